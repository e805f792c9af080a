// Stand-in for a Google Mobile Ads internal video stream cache base: it reports precache events to its host.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.ads2.StreamHost;

public abstract class d2_2 {
    public final WeakReference<StreamHost> u;

    public d2_2(StreamHost host) {
        this.u = new WeakReference<>(host);
    }

    /** Caches the stream at url; returns whether it was cached. */
    public abstract boolean s(String url);

    /** Stops caching. */
    public abstract void h();

    /** Reports a precache event for src, cached under cachedSrc, to the host. */
    public final void j(String src, String cachedSrc, String type, String message) {
        StreamHost host = u.get();
        if (host != null) {
            Map<String, String> event = new HashMap<>();
            event.put("src", src);
            event.put("cachedSrc", cachedSrc);
            event.put("type", type);
            event.put("message", message);
            host.onPrecacheEvent(event);
        }
    }
}
