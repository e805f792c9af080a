package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores a loaded native ad in its cache and reports the load; failures reach NativeAdListener.
 */
public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdCache owner;
    public final Function1<Boolean, Unit> callback;

    public NativeAdLoadCallback(AdCache owner, Function1<? super Boolean, Unit> callback) {
        this.owner = owner;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        owner.ad = ad;
        callback.invoke(Boolean.TRUE);
    }
}
