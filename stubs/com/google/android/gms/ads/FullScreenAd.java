// Stand-in part shared by the app-open and interstitial ad stand-ins: a placeholder shown once in AdActivity.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public abstract class FullScreenAd {
    private final ResponseInfo responseInfo = new ResponseInfo(UUID.randomUUID().toString());
    private FullScreenContentCallback callback;
    private boolean shown;

    /** Delivers a new ad for a unit id, or a load error for an empty one, on the main thread. */
    protected static <T> void deliver(String unitId, T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId.isEmpty()) callback.onAdFailedToLoad(new LoadAdError("Invalid ad unit id"));
            else callback.onAdLoaded(ad);
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
            return;
        }
        shown = true;
        AdActivity.open(activity, callback);
    }
}
