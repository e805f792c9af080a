// Stand-in for Google Mobile Ads' NativeAdView: the root of a native ad; reports its impression and action taps.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setNativeAd(NativeAd ad) {
        if (ad.destroyed || ad.listener == null) return;
        if (callToActionView != null) callToActionView.setOnClickListener(v -> ad.listener.onAdClicked());
        // Reported at once here; the real SDK waits until the ad is on screen.
        ad.listener.onAdImpression();
    }
}
