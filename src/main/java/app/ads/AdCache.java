package app.ads;

import qd.l_2;
import qd.p_2;

import rd.j_2;

import app.helper.AppPrefs;
import app.ui.BaseActivity;

import zd.e0_2;
import zd.p0_2;
import zd.v_2;

/**
 * Holds one loaded ad for a placement along with the callback that receives its show result.
 */
public final class AdCache {
    public Object ad;

    public final AdManager.Placement pos;

    /**
     * Starts as a no-op, so results reported before any show call are dropped.
     */
    public l_2<? super Boolean, fd.l_2> onResult = NoOpCallback.INSTANCE;

    public String errorMessage = "";

    public String logTag = "";

    public AdCache(AdManager.Placement pos) {
        this.pos = pos;
    }

    /**
     * Only the native ad type needs explicit destruction; an object of an unknown type keeps its
     * reference.
     */
    public final void release() {
        Object obj = ad;
        if (obj instanceof e8.c_2) {
            ((e8.c_2) obj).a();
        } else if (!(obj instanceof a8.a_2) && !(obj instanceof t7.a_2)) {
            return;
        }
        ad = null;
    }


    /**
     * Reports false to the loader's callback, leaving onResult untouched.
     */
    public static final void deliverFailure(AdCache cache, String message, l_2<? super Boolean, fd.l_2> callback) {
        String str = cache.pos.place;
        callback.a(Boolean.FALSE);
    }


    /**
     * Removing the cache entry first keeps a shown ad from being shown again, and the show count
     * is raised before the caller hears true.
     */
    public static final void onAdDisplayed(AdCache adCache) {
        AdManager adManager = AdManager.INSTANCE;
        String str = adCache.pos.place;
        rd.j_2.e(str, "place");
        AdManager.caches.remove(str);

        AppPrefs appPrefs = AppPrefs.INSTANCE;
        AppPrefs.showCountDelegate.setValue(appPrefs, AppPrefs.delegatedProperties[9], appPrefs.getShowCount() + 1);

        adCache.onResult.a(Boolean.TRUE);


        r7.o_2 info = null;
        Object obj = adCache.ad;
        if (obj instanceof a8.a_2) {
            info = ((a8.a_2) obj).a();
        } else if (obj instanceof t7.a_2) {
            info = ((t7.a_2) obj).a();
        } else if (obj instanceof e8.c_2) {
            info = ((e8.c_2) obj).f();
        }
        // The impression info is null when the ad object is of none of the known types.
        h.b_2.c(p0_2.s, null, 0, new AdShownCoroutine(info, adCache, null), 3, null);
    }


    public static final void recordClick(AdCache adCache) {
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        AppPrefs.clickCountDelegate.setValue(appPrefs, AppPrefs.delegatedProperties[10], appPrefs.getClickCount() + 1);
        j_2.j("Click ", adCache.pos.s);
    }

    public final void loadFailed(String message, l_2<? super Boolean, fd.l_2> callback) {
        String str = pos.place;
        callback.a(Boolean.FALSE);
    }


    // Default-argument bridge: bit 2 of flag means alsoPurge takes its default (true)
    public static void failQuietly(AdCache adCache, String message, boolean alsoPurge, int flag) {
        // With bit 2 set, the caller's alsoPurge is overridden to true.
        if ((flag & 2) != 0) {
            alsoPurge = true;
        }
        adCache.fail(message, alsoPurge);
    }


    /**
     * Purging drops this placement from the manager's cache so that a fresh ad gets loaded.
     */
    public final void fail(String message, boolean alsoPurge) {
        if (alsoPurge) {
            AdManager adManager = AdManager.INSTANCE;
            String str = pos.place;
            rd.j_2.e(str, "place");
            AdManager.caches.remove(str);
        }
        onResult.a(Boolean.FALSE);
    }


    /**
     * Switches to a dispatcher before showing; onResult is replaced first so that every later
     * event reaches this caller.
     */
    public final Object showActivityAd(final BaseActivity activity, final l_2<? super Boolean, fd.l_2> callback, id.d_2<? super fd.l_2> continuation) {
        v_2 dispatcher = e0_2.a;
        @kd.e_2(c = "com.pelvavex.whatsappstatus.download.advert.AdCache$showActivityAd$2", f = "AdCache.kt", l = {}, m = "invokeSuspend")
        final class ShowActivityAdCoroutine extends kd.h_2 implements p_2 {
            ShowActivityAdCoroutine(id.d_2<? super ShowActivityAdCoroutine> completion) {
                super(2, (id.d_2) completion);
            }

            @Override
            public final Object j(Object obj) {
                s.b_2.h(obj);
                AdCache adCache = AdCache.this;
                adCache.onResult = callback;
                ActivityAdCallback activityAdCallback = new ActivityAdCallback(adCache);
                // Showing from a paused activity is refused, while the cached ad is kept for a
                // later try.
                if (!activity.resumed) {
                    adCache.fail("Activity is not resumed", false);
                    return fd.l_2.a;
                }
                Object obj2 = adCache.ad;
                if (obj2 instanceof t7.a_2) {
                    ((t7.a_2) obj2).b(activityAdCallback);
                    ((t7.a_2) obj2).c(activity);
                } else if (obj2 instanceof a8.a_2) {
                    ((a8.a_2) obj2).c(activityAdCallback);
                    ((a8.a_2) obj2).e(activity);
                } else {
                    // A missing or native ad cannot be shown full-screen, so the entry is purged.
                    adCache.fail(obj2 == null ? "Ad is null" : "Ad type is error", true);
                }
                return fd.l_2.a;
            }

            @Override // qd.p_2
            public Object i(Object scope, Object completion) {
                return new ShowActivityAdCoroutine((id.d_2) completion).j(fd.l_2.a);
            }

            @Override
            public final id.d_2<fd.l_2> b(Object obj, id.d_2<?> completion) {
                return (id.d_2<fd.l_2>) (id.d_2) new ShowActivityAdCoroutine((id.d_2) completion);
            }
        }
        // Passes the suspension marker through unchanged when the switch has not yet completed.
        Object e = h.b_2.e(be.j_2.a, new ShowActivityAdCoroutine(null), continuation);
        if (e == jd.a_2.COROUTINE_SUSPENDED) {
            return e;
        }
        return fd.l_2.a;
    }
}
