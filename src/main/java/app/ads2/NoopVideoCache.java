/*
 * A video stream cache whose s call caches nothing. It registers itself with its host when it can,
 * reports a noop outcome through j and returns false, while h does nothing.
 */
package app.ads2;

import util.AdLog;

public final class NoopVideoCache extends com.google.android.gms.internal.ads.d2_2 {
    public NoopVideoCache(StreamHost muxer) {
        super(muxer);
    }

    @Override
    public final boolean s(String str) {
        String key = CacheKeys.normalize(str);
        StreamHost muxer = u.get();
        // Registration is skipped when either the host from u.get() or the normalized key is null.
        // The j report and the false result happen either way.
        if (!(muxer == null || key == null)) {
            muxer.registerCache(key, this);
        }
        AdLog.verbose("VideoStreamNoopCache is doing nothing.");
        j(str, key, "noop", "Noop cache is a noop.");
        return false;
    }

    @Override
    public final void h() {
        // Do nothing.
    }
}
