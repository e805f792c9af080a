package app.helper;

import qd.p_2;

/**
 * Calls clearDownloadFolder after each downloaded file. If firstOpen is still true, that call
 * wipes the folder, including the file just copied.
 */
@kd.e_2(c = "com.pelvavex.whatsappstatus.download.helper.FilesKt$downloadFiles$1$3$1$1", f = "Files.kt", l = {}, m = "invokeSuspend")
public final class DownloadCacheCoroutine extends kd.h_2 implements p_2 {
    @Override
    public Object i(Object scope, Object completion) {
        return new DownloadCacheCoroutine((id.d_2) completion).j(fd.l_2.a);
    }

    public DownloadCacheCoroutine(id.d_2<? super DownloadCacheCoroutine> completion) {
        super(2, (id.d_2) completion);
    }

    @Override
    public final id.d_2<fd.l_2> b(Object value, id.d_2<?> completion) {
        return (id.d_2<fd.l_2>) (id.d_2) new DownloadCacheCoroutine((id.d_2) completion);
    }

    @Override
    public final Object j(Object result) {
        s.b_2.h(result);
        FilesKt.clearDownloadFolder();
        return fd.l_2.a;
    }
}
