package app.ads;

import qd.l_2;

import r7.k_2;

import rd.j_2;

/**
 * Stores a loaded app-open ad in its cache and reports the load result.
 */
public final class AppOpenCallback extends t7.a_2.a_3 {
    public final AdCache owner;
    public final l_2<Boolean, fd.l_2> callback;

    public AppOpenCallback(AdCache owner, l_2<? super Boolean, fd.l_2> callback) {
        this.owner = owner;
        this.callback = (l_2<Boolean, fd.l_2>) callback;
    }

    @Override
    public void b(Object o) {
        t7.a_2 ad = (t7.a_2) o;
        AdCache adCache = owner;
        l_2<? super Boolean, fd.l_2> resultCallback = callback;
        // The ad is stored before true is reported, so the callback can show it straight away.
        adCache.ad = ad;
        resultCallback.a(Boolean.TRUE);
    }

    @Override
    public void a(k_2 error) {
        AdCache adCache = owner;
        String str = error.b;
        j_2.d(str, "error.message");
        // On failure any ad already cached is kept and only false is reported.
        AdCache.deliverFailure(adCache, str, callback);
    }
}
