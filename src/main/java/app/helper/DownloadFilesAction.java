package app.helper;

import zd.x_2;

/**
 * Callback given to downloadFile. Each call hands a new DownloadCacheCoroutine to h.b_2.c with the
 * stored scope.
 */
public final class DownloadFilesAction extends rd.k_2 implements qd.a_2 {
    public final x_2 scope;

    @Override
    public Object c() {
        h.b_2.c(scope, null, 0, new DownloadCacheCoroutine(null), 3, null);
        return fd.l_2.a;
    }

    public DownloadFilesAction(x_2 scope) {
        super(0);
        this.scope = scope;
    }
}
