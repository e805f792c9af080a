/*
 * Coroutine body that binds the cached native ad into a container view. It first makes the
 * caller's callback the cache's onResult. If ad is null or not a NativeAd, it fails the cache with
 * purging. Otherwise it inflates the ad layout, finds its child views, fills them from the ad's
 * assets, registers them on the NativeAdView and swaps that view into the container. The success
 * path itself does not invoke the callback.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvavex.whatsappstatus.download.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.helper.ViewUtils;

@DebugMetadata(c = "com.pelvavex.whatsappstatus.download.advert.AdCache$showNativeAd$2", f = "AdCache.kt", l = {}, m = "invokeSuspend")
public final class BindNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Boolean, Unit> onResult;
    public final AdCache owner;
    public final ViewGroup container;

    public BindNativeAdCoroutine(AdCache owner, Function1<? super Boolean, Unit> onResult, ViewGroup container, Continuation<? super BindNativeAdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.container = container;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance with the same owner, callback and container and runs its body
        // immediately with Unit as the prior result.
        return new BindNativeAdCoroutine(owner, onResult, container, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BindNativeAdCoroutine(owner, onResult, container, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdCache adCache = owner;
        Function1<Boolean, Unit> callback = onResult;
        // Set first so the failure branch below reports through this callback.
        adCache.onResult = callback;
        Object loadedAd = adCache.ad;
        if (!(loadedAd instanceof NativeAd)) {
            adCache.fail(loadedAd == null ? "Ad is null" : "Ad type is error", true);
        } else {
            ViewGroup viewGroup = this.container;
            NativeAd ad = (NativeAd) loadedAd;
            // The container supplies layout parameters, but the view is not attached yet (false);
            // it is added after binding.
            View adLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_admob, viewGroup, false);
            // missingId always names the view being looked up, so a null lookup reports that view
            // below. Example: action found but body missing leaves missingId at R.id.body.
            int missingId = R.id.action;
            TextView action = (TextView) ViewBindings.findChildViewById(adLayout, R.id.action);
            if (action != null) {
                missingId = R.id.body;
                TextView body = (TextView) ViewBindings.findChildViewById(adLayout, R.id.body);
                if (body != null) {
                    missingId = R.id.flag;
                    TextView flag = (TextView) ViewBindings.findChildViewById(adLayout, R.id.flag);
                    if (flag != null) {
                        missingId = R.id.headline;
                        TextView headline = (TextView) ViewBindings.findChildViewById(adLayout, R.id.headline);
                        if (headline != null) {
                            missingId = R.id.icon;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(adLayout, R.id.icon);
                            if (iconView != null) {
                                // The layout's root must itself be a NativeAdView, or this cast
                                // throws ClassCastException.
                                NativeAdView nativeAdView = (NativeAdView) adLayout;
                                ViewUtils.roundCorners(iconView, 8);
                                ViewUtils.roundCorners(action, 16);
                                // The flag view is only styled; it gets no text and is not
                                // registered with the NativeAdView.
                                ViewUtils.roundCorners(flag, 3);
                                NativeAd.Image icon = (NativeAd.Image) ad.getIcon();
                                // The icon view is made visible only when both the icon and its
                                // drawable exist; otherwise it keeps the visibility set in the
                                // layout.
                                if (icon != null) {
                                    Drawable drawable = icon.getDrawable();
                                    if (drawable != null) {
                                        iconView.setVisibility(View.VISIBLE);
                                        iconView.setImageDrawable(drawable);
                                    }
                                }

                                // The call-to-action button is only shown when it has text
                                String callToAction = ad.getCallToAction();
                                if (callToAction != null && !StringsKt.isBlank(callToAction)) {
                                    action.setVisibility(View.VISIBLE);
                                    action.setText(ad.getCallToAction());
                                }

                                // Set unconditionally; a null headline or body shows as empty
                                // text.
                                headline.setText(ad.getHeadline());
                                body.setText(ad.getBody());

                                // Asset views are registered before setNativeAd so the ad view
                                // already knows which view carries each asset when the ad is
                                // attached.
                                nativeAdView.setIconView(iconView);
                                nativeAdView.setCallToActionView(action);
                                nativeAdView.setHeadlineView(headline);
                                nativeAdView.setBodyView(body);
                                nativeAdView.setNativeAd(ad);

                                // The container may have been hidden, so it is made visible before
                                // the ad view goes in.
                                if (viewGroup.getVisibility() != View.VISIBLE) {
                                    viewGroup.setVisibility(View.VISIBLE);
                                }

                                // Clearing first keeps exactly one ad view in the container across
                                // repeated binds.
                                viewGroup.removeAllViews();
                                viewGroup.addView(nativeAdView);

                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
            // Reached only when one of the five lookups returned null; the exception names that
            // view's resource.
            String resourceName = adLayout.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached after the branch that failed the cache for a missing or non-native ad.
        return Unit.INSTANCE;
    }
}
