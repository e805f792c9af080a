package app.ads;

import qd.l_2;

import r7.k_2;

import rd.j_2;

/**
 * Handles full-screen events for one cache, where display, click and close update its counters and
 * result.
 */
public final class InterstitialCallback extends r7.b_2 {
    public final AdCache owner;
    public final l_2<Boolean, fd.l_2> callback;


    public InterstitialCallback(AdCache owner, l_2<? super Boolean, fd.l_2> callback) {
        this.owner = owner;
        this.callback = (l_2<Boolean, fd.l_2>) callback;
    }

    @Override // r7.b_2
    public void d() {
        AdCache.onAdDisplayed(owner);
    }

    @Override // r7.b_2
    public void s() {
        AdCache.recordClick(owner);
    }

    @Override // r7.b_2
    public void b() {
        AdCache adCache = owner;
        j_2.j("Close ", adCache.pos.place);
        // Dismissal reports false through onResult, apart from the displayed event.
        adCache.onResult.a(Boolean.FALSE);
    }

    @Override // r7.b_2
    public void c(k_2 error) {
        // Fails fast on a null error before its message is read.
        j_2.e(error, "error");
        AdCache adCache = owner;
        String str = error.b;
        j_2.d(str, "error.message");
        // Errors are sent to the callback given at construction rather than to onResult.
        AdCache.deliverFailure(adCache, str, callback);
    }
}
