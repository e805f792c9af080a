package app.ads2;

import android.content.Context;

/**
 * Collects what an ad session needs; build() sets sessionProvider, which makes the session.
 */
public final class SessionComponentBuilder {
    public Context context;
    public AdSizeInfo adSize;
    public String adUnitId;
    public InstanceProvider<com.google.android.gms.internal.ads.h4_2> sessionProvider;

    public SessionComponentBuilder build() {
        // Copied into locals so the provider keeps this build's values even if the fields change
        // afterwards.
        Context context = this.context;
        String adUnitId = this.adUnitId;
        // Each get() on the provider makes a new session from the captured context and ad unit id.
        sessionProvider = () -> new com.google.android.gms.internal.ads.h4_2(context, adUnitId);
        return this;
    }
}
