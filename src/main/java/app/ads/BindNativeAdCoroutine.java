package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import kd.h_2;

import qd.l_2;
import qd.p_2;

import app.helper.ViewUtils;

import v8.bz;

@kd.e_2(c = "com.pelvavex.whatsappstatus.download.advert.AdCache$showNativeAd$2", f = "AdCache.kt", l = {}, m = "invokeSuspend")
public final class BindNativeAdCoroutine extends h_2 implements p_2 {
    public final l_2<Boolean, fd.l_2> onResult;
    public final AdCache owner;
    public final ViewGroup container;

    public BindNativeAdCoroutine(AdCache owner, l_2<? super Boolean, fd.l_2> onResult, ViewGroup container, id.d_2<? super BindNativeAdCoroutine> continuation) {
        super(2, (id.d_2) continuation);
        this.owner = owner;
        this.onResult = (l_2<Boolean, fd.l_2>) onResult;
        this.container = container;
    }

    @Override // qd.p_2
    public Object i(Object scope, Object continuation) {
        return new BindNativeAdCoroutine(owner, onResult, container, (id.d_2) continuation).j(fd.l_2.a);
    }

    @Override
    public final id.d_2<fd.l_2> b(Object obj, id.d_2<?> continuation) {
        return (id.d_2<fd.l_2>) (id.d_2) new BindNativeAdCoroutine(owner, onResult, container, (id.d_2) continuation);
    }

    // Inflates the native ad layout into the container and binds the ad, replacing whatever the
    // container showed before.
    @Override
    public final Object j(Object result) {
        s.b_2.h(result);
        AdCache adCache = owner;
        l_2<Boolean, fd.l_2> callback = onResult;
        adCache.onResult = callback;
        Object obj = adCache.ad;
        // Anything other than a native ad is failed and purged so that a new one gets loaded.
        if (!(obj instanceof e8.c_2)) {
            adCache.fail(obj == null ? "Ad is null" : "Ad type is error", true);
        } else {
            ViewGroup viewGroup = this.container;
            e8.c_2 ad = (e8.c_2) obj;
            android.view.View inflate = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(com.pelvavex.whatsappstatus.download.R.layout.ad_admob, viewGroup, false);
            // missingId keeps track of the view currently being looked up, so the error names the
            // first view that is absent.
            int missingId = com.pelvavex.whatsappstatus.download.R.id.action;
            TextView textView = (TextView) b0.b_2.b(inflate, com.pelvavex.whatsappstatus.download.R.id.action);
            if (textView != null) {
                missingId = com.pelvavex.whatsappstatus.download.R.id.body;
                TextView textView2 = (TextView) b0.b_2.b(inflate, com.pelvavex.whatsappstatus.download.R.id.body);
                if (textView2 != null) {
                    missingId = com.pelvavex.whatsappstatus.download.R.id.flag;
                    TextView textView3 = (TextView) b0.b_2.b(inflate, com.pelvavex.whatsappstatus.download.R.id.flag);
                    if (textView3 != null) {
                        missingId = com.pelvavex.whatsappstatus.download.R.id.headline;
                        TextView textView4 = (TextView) b0.b_2.b(inflate, com.pelvavex.whatsappstatus.download.R.id.headline);
                        if (textView4 != null) {
                            missingId = com.pelvavex.whatsappstatus.download.R.id.icon;
                            ImageView imageView = (ImageView) b0.b_2.b(inflate, com.pelvavex.whatsappstatus.download.R.id.icon);
                            if (imageView != null) {
                                NativeAdView nativeAdView = (NativeAdView) inflate;
                                // The corner radii are 8 for the icon, 16 for the action button
                                // and 3 for the flag label.
                                ViewUtils.roundCorners(imageView, 8);
                                ViewUtils.roundCorners(textView, 16);
                                ViewUtils.roundCorners(textView3, 3);
                                bz icon = (bz) ad.e();
                                if (icon != null) {
                                    Drawable drawable = icon.b;
                                    // The icon view is made visible only when a drawable exists;
                                    // otherwise it keeps its layout visibility.
                                    if (drawable != null) {
                                        imageView.setVisibility(android.view.View.VISIBLE);
                                        imageView.setImageDrawable(drawable);
                                    }
                                }

                                // The call-to-action button is only shown when it has text
                                String callToAction = ad.c();
                                if (callToAction != null && !yd.h_2.m(callToAction)) {
                                    textView.setVisibility(android.view.View.VISIBLE);
                                    textView.setText(ad.c());
                                }

                                // Headline and body are set without a null check, unlike the icon
                                // and action.
                                textView4.setText(ad.d());
                                textView2.setText(ad.b());

                                nativeAdView.setIconView(imageView);
                                nativeAdView.setCallToActionView(textView);
                                nativeAdView.setHeadlineView(textView4);
                                nativeAdView.setBodyView(textView2);
                                // The native ad is attached only after every asset view is
                                // registered.
                                nativeAdView.setNativeAd(ad);

                                if (viewGroup.getVisibility() != android.view.View.VISIBLE) {
                                    viewGroup.setVisibility(android.view.View.VISIBLE);
                                }

                                // Clearing first means that repeated binds never stack several ads
                                // in the container.
                                viewGroup.removeAllViews();
                                viewGroup.addView(nativeAdView);

                                return fd.l_2.a;
                            }
                        }
                    }
                }
            }
            // Any missing view in the layout raises a NullPointerException naming its resource.
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return fd.l_2.a;
    }
}
