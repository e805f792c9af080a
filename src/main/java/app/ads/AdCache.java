/*
 * Holds one loaded ad for a placement and sends its outcome to an onResult callback that callers
 * can replace. The load callbacks fill ad. showActivityAd and showNativeAd run on the main
 * dispatcher, install the caller's callback into onResult and then display the ad. After that,
 * ActivityAdCallback events drive onAdDisplayed, recordClick and fail. fail and onAdDisplayed can
 * remove the placement's entry from AdHolder.selectedConfigs, and onAdDisplayed also increments
 * the stored show count.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.helper.Settings;
import app.ui.BaseActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AdCache {
    /**
     * Typed as Object because it may hold an interstitial, app-open or native ad; the show paths
     * branch on its runtime type, and null means nothing is loaded.
     */
    public Object ad;

    public final AdHolder.Placement pos;

    public String adId = "";

    public String adType = "";

    /**
     * Starts as NoOpCallback, so results reported before a show call installs a real callback are
     * dropped instead of hitting null.
     */
    public Function1<? super Boolean, Unit> onResult = NoOpCallback.INSTANCE;

    public String errorMessage = "";

    public String logTag = "";

    public AdCache(AdHolder.Placement pos) {
        this.pos = pos;
    }

    /**
     * Native ads are destroyed before being dropped; interstitial and app-open ads are only
     * dereferenced. Any other value, including null, returns early and leaves ad as it is.
     */
    public final void release() {
        Object loadedAd = ad;
        if (loadedAd instanceof NativeAd) {
            ((NativeAd) loadedAd).destroy();
        } else if (!(loadedAd instanceof InterstitialAd) && !(loadedAd instanceof AppOpenAd)) {
            return;
        }
        ad = null;
    }


    /**
     * Only invokes the given callback with false; it does not write to onResult or ad.
     */
    public static final void deliverFailure(AdCache cache, String message, Function1<? super Boolean, Unit> callback) {
        callback.invoke(Boolean.FALSE);
    }


    /**
     * Runs on impression: clears the placement's selected config, adds one to the stored show
     * count and reports true before gathering ResponseInfo.
     */
    public static final void onAdDisplayed(AdCache adCache) {
        String place = adCache.pos.key;
        Intrinsics.checkNotNullParameter(place, "place");
        AdHolder.selectedConfigs.remove(place);

        Settings appPrefs = Settings.instance;
        Settings.adShow.setValue(appPrefs, Settings.$$delegatedProperties[9], appPrefs.getAdShow() + 1);

        adCache.onResult.invoke(Boolean.TRUE);


        // ResponseInfo stays null when ad is none of the three known types, and that null is still
        // handed to AdShownCoroutine.
        ResponseInfo info = null;
        Object loadedAd = adCache.ad;
        if (loadedAd instanceof InterstitialAd) {
            info = ((InterstitialAd) loadedAd).getResponseInfo();
        } else if (loadedAd instanceof AppOpenAd) {
            info = ((AppOpenAd) loadedAd).getResponseInfo();
        } else if (loadedAd instanceof NativeAd) {
            info = ((NativeAd) loadedAd).getResponseInfo();
        }
        // Launched in GlobalScope, so the coroutine is not tied to any activity and this method
        // returns without waiting for it.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdShownCoroutine(info, adCache, null));
    }


    /**
     * Reads the stored click count and writes it back plus one.
     */
    public static final void recordClick(AdCache adCache) {
        Settings appPrefs = Settings.instance;
        Settings.adClick.setValue(appPrefs, Settings.$$delegatedProperties[10], appPrefs.getAdClick() + 1);
    }

    public final void loadFailed(String message, Function1<? super Boolean, Unit> callback) {
        callback.invoke(Boolean.FALSE);
    }


    // Default-argument bridge: bit 2 of flag means alsoPurge takes its default (true)
    public static void failQuietly(AdCache adCache, String message, boolean alsoPurge, int flag) {
        // Example: ActivityAdCallback passes false with flag 2; 2 & 2 is nonzero, so fail runs
        // with alsoPurge true.
        if ((flag & 2) != 0) {
            alsoPurge = true;
        }
        adCache.fail(message, alsoPurge);
    }


    /**
     * The result is always false through whatever callback onResult holds at this moment;
     * alsoPurge only decides whether the placement's config entry is removed first.
     */
    public final void fail(String message, boolean alsoPurge) {
        if (alsoPurge) {
            String place = pos.key;
            Intrinsics.checkNotNullParameter(place, "place");
            AdHolder.selectedConfigs.remove(place);
        }
        onResult.invoke(Boolean.FALSE);
    }


    public final Object showActivityAd(final BaseActivity activity, final Function1<? super Boolean, Unit> callback, Continuation<? super Unit> continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        @DebugMetadata(c = "com.pelvavex.whatsappstatus.download.advert.AdCache$showActivityAd$2", f = "AdCache.kt", l = {}, m = "invokeSuspend")
        final class ShowActivityAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            ShowActivityAdCoroutine(Continuation<? super ShowActivityAdCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                AdCache adCache = AdCache.this;
                // Installed before any check, so both the not-resumed failure and later
                // full-screen events reach this caller.
                adCache.onResult = callback;
                ActivityAdCallback activityAdCallback = new ActivityAdCallback(adCache);
                // A non-resumed activity fails without purging, so the placement's selected config
                // is kept.
                if (!activity.resumed) {
                    adCache.fail("Activity is not resumed", false);
                    return Unit.INSTANCE;
                }
                Object shownAd = adCache.ad;
                if (shownAd instanceof AppOpenAd) {
                    ((AppOpenAd) shownAd).setFullScreenContentCallback(activityAdCallback);
                    ((AppOpenAd) shownAd).show(activity);
                } else if (shownAd instanceof InterstitialAd) {
                    ((InterstitialAd) shownAd).setFullScreenContentCallback(activityAdCallback);
                    ((InterstitialAd) shownAd).show(activity);
                } else {
                    // Null and native ads both fail with purging, since only app-open and
                    // interstitial ads have a full-screen show here.
                    adCache.fail(shownAd == null ? "Ad is null" : "Ad type is error", true);
                }
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                // Builds a fresh instance and runs its body at once with Unit as the prior result.
                return new ShowActivityAdCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ShowActivityAdCoroutine((Continuation) completion);
            }
        }
        // withContext runs the body on the main thread and resumes the caller after it finishes.
        Object e = BuildersKt.withContext(Dispatchers.getMain(), new ShowActivityAdCoroutine(null), continuation);
        // The suspension marker is passed up so the caller waits; otherwise the body already
        // completed inline.
        if (e == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return e;
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the cached native ad into the container on the main thread (BindNativeAdCoroutine).
     */
    public final Object showNativeAd(ViewGroup container, Function1<? super Boolean, Unit> onResult, Continuation<? super Unit> continuation) {
        return BuildersKt.withContext(Dispatchers.getMain(), new BindNativeAdCoroutine(this, onResult, container, null), continuation);
    }
}
