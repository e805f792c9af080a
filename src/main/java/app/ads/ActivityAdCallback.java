package app.ads;

import r7.j_2;

/**
 * Routes full-screen show events for an ad to its cache.
 */
public final class ActivityAdCallback extends j_2 {
    public final AdCache adCache;

    public ActivityAdCallback(AdCache adCache) {
        this.adCache = adCache;
        
    }

    @Override
    public void a() {
        AdCache.recordClick(adCache);
    }

    @Override
    public void b() {
        AdCache adCache = this.adCache;
        rd.j_2.j("Close ", adCache.pos.place);
        // Closing reports false, so only the displayed event yields true.
        adCache.onResult.a(Boolean.FALSE);
    }

    @Override
    public void c(r7.a_2 error) {
        AdCache adCache = this.adCache;
        String str = error.b;
        rd.j_2.d(str, "error.message");
        // Flag 2 forces a purge, so an ad that failed to show is dropped from the cache.
        AdCache.failQuietly(adCache, str, false, 2);
    }

    @Override
    public void d() {
        AdCache.onAdDisplayed(adCache);
    }
}
