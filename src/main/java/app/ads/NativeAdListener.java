package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the events of a native ad for one cache, where impression, click and close update its
 * counters and result.
 */
public final class NativeAdListener extends AdListener {
    public final AdCache owner;
    public final Function1<Boolean, Unit> callback;


    /**
     * The cast holds because a function that accepts any supertype of Boolean also accepts a
     * Boolean.
     */
    public NativeAdListener(AdCache owner, Function1<? super Boolean, Unit> callback) {
        this.owner = owner;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onAdImpression() {
        // An impression is what counts the ad as displayed for the owning cache.
        AdCache.onAdDisplayed(owner);
    }

    @Override
    public void onAdClicked() {
        // Each click event is counted on the owner. Nothing here removes repeated clicks.
        AdCache.recordClick(owner);
    }

    @Override
    public void onAdClosed() {
        AdCache adCache = owner;
        // Dismissal reports false through onResult, apart from the displayed event.
        adCache.onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Fails fast on a null error before its message is read.
        Intrinsics.checkNotNullParameter(error, "error");
        AdCache adCache = owner;
        String message = error.getMessage();
        // getMessage comes from the library, so a null message throws here instead of being passed
        // on.
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        // Errors are sent to the callback given at construction rather than to onResult.
        AdCache.deliverFailure(adCache, message, callback);
    }
}
