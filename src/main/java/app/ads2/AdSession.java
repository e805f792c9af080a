/*
 * Builds an ad session through a component's builder, supplying the context, a new ad size and the
 * ad unit id, then forwards load, detach and destroy to that session. The constructor registers a
 * load listener tied to this handle, so load can only run after it is in place.
 */
package app.ads2;

import android.content.Context;

import java.util.Objects;

import wrapper.WrappedObject;

public final class AdSession implements AdSessionHandle {
    public final com.google.android.gms.internal.ads.h4_2 session;
    public final long sessionId;

    public AdSession(long sessionId, Context context, AdLoadListener listener,
                     com.google.android.gms.internal.ads.l2_2 component, String createRequest) {
        this.sessionId = sessionId;
        SessionComponentBuilder overrideContainer = component.y();
        // A null builder, context or ad unit id throws NullPointerException before anything is
        // built.
        Objects.requireNonNull(overrideContainer);
        Objects.requireNonNull(context);
        overrideContainer.context = context;
        overrideContainer.adSize = new AdSizeInfo();
        Objects.requireNonNull(createRequest);
        overrideContainer.adUnitId = createRequest;
        this.session = (com.google.android.gms.internal.ads.h4_2) ((InstanceProvider) (overrideContainer.build()).sessionProvider).get();
        session.t3(new SessionLoadListener(this, listener));
    }

    @Override
    public final void detach() {
        // Detaching passes a wrapper holding null, not a null reference.
        session.z2(new WrappedObject<>(null));
    }

    @Override
    public final void load(AdRequestData request) {
        this.session.C2(request);
    }

    @Override
    public final void destroy() {
        session.E();
    }
}
