/*
 * Relays full-screen ad events to an AdCache. Clicks add to the click count and impressions run
 * the display bookkeeping. Dismissal or a failed show reports false through the cache's current
 * onResult.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityAdCallback extends FullScreenContentCallback {
    public final AdCache adCache;

    public ActivityAdCallback(AdCache adCache) {
        this.adCache = adCache;
        
    }

    @Override
    public void onAdClicked() {
        AdCache.recordClick(adCache);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdCache adCache = this.adCache;
        adCache.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdCache adCache = this.adCache;
        String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        // Flag 2 overrides the false passed here, so a failed show also removes this placement's
        // selected config.
        AdCache.failQuietly(adCache, message, false, 2);
    }

    @Override
    public void onAdImpression() {
        AdCache.onAdDisplayed(adCache);
    }
}
