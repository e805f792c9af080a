// Stand-in for a Google Mobile Ads internal ad loader: a non-empty ad unit id loads a placeholder ad, an empty one fails.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads2.AdRequestData;
import app.ads2.SessionLoadListener;
import wrapper.WrappedObject;

public class h4_2 {
    public final Context context;
    public final String adUnitId;
    public SessionLoadListener listener;
    public Object view;
    public boolean destroyed;

    public h4_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void t3(SessionLoadListener listener) {
        this.listener = listener;
    }

    /** Attaches the wrapped view; a wrapped null detaches. */
    public void z2(WrappedObject<?> view) {
        this.view = view.value;
    }

    public void C2(AdRequestData request) {
        if (destroyed) {
            throw new IllegalStateException("The ad session is destroyed.");
        }
        if (adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(new IllegalArgumentException("Invalid ad unit id."));
        } else {
            listener.onAdLoaded("Placeholder ad for " + adUnitId);
        }
    }

    public void E() {
        destroyed = true;
        listener = null;
        view = null;
    }
}
