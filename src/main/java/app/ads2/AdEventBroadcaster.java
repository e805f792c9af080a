/*
 * Turns four ad-load callbacks into task objects and hands each one to the inherited W. Load,
 * request and response events wrap only the request, while a failure also carries its Throwable.
 * The listener entries passed to the constructor go unchanged to the superclass.
 */
package app.ads2;

import java.util.Set;

public final class AdEventBroadcaster extends com.google.android.gms.internal.ads.v2_2<AdEventListener>
        implements AdLoadListener<com.google.android.gms.internal.ads.j5_2> {
    public AdEventBroadcaster(Set<ListenerEntry<AdEventListener>> set) {
        super(set);
    }

    @Override
    public final void onLoadEvent(AdLoadRequest<com.google.android.gms.internal.ads.j5_2, ?> request) {
        W(new NotifyTask(request));
    }

    @Override
    public final void onRequestEvent(AdLoadRequest<com.google.android.gms.internal.ads.j5_2, ?> request) {
        W(new NotifyAction(request));
    }

    @Override
    public final void onLoadFailed(AdLoadRequest<com.google.android.gms.internal.ads.j5_2, ?> request, Throwable th) {
        W(new ErrorNotifyTask(request, th));
    }

    @Override
    public final void onResponseEvent(AdLoadRequest<com.google.android.gms.internal.ads.j5_2, ?> request) {
        W(new CallbackTask(request));
    }
}
