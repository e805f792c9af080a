/*
 * On failure the error message is read and the callback receives false through
 * AdCache.deliverFailure. The cache's previously held ad, if any, stays in place.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores a loaded interstitial ad in its cache and reports the load result.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final AdCache owner;
    public final Function1<Boolean, Unit> callback;

    public InterstitialCallback(AdCache owner, Function1<? super Boolean, Unit> callback) {
        this.owner = owner;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd o) {
        InterstitialAd ad = (InterstitialAd) o;
        AdCache adCache = owner;
        Function1<? super Boolean, Unit> resultCallback = callback;
        // The ad is written before the callback runs, so a true result always finds it in the
        // cache.
        adCache.ad = ad;
        resultCallback.invoke(Boolean.TRUE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdCache adCache = owner;
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        // Only the callback is invoked here; onResult on the cache is not involved in load
        // failures.
        AdCache.deliverFailure(adCache, message, callback);
    }
}
