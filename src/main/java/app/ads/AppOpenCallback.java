/*
 * Load callback for an app-open ad. On success it writes the ad into the owning AdCache and
 * reports true. On failure it reports false through AdCache.deliverFailure and leaves the cache's
 * ad unchanged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdCache owner;
    public final Function1<Boolean, Unit> callback;

    public AppOpenCallback(AdCache owner, Function1<? super Boolean, Unit> callback) {
        this.owner = owner;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onAdLoaded(AppOpenAd o) {
        AppOpenAd ad = (AppOpenAd) o;
        AdCache adCache = owner;
        Function1<? super Boolean, Unit> resultCallback = callback;
        // Stored before the callback fires, so code reacting to true already finds the ad in the
        // cache.
        adCache.ad = ad;
        resultCallback.invoke(Boolean.TRUE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdCache adCache = owner;
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        AdCache.deliverFailure(adCache, message, callback);
    }
}
