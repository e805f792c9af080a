package app.helper;

import java.util.ArrayList;
import java.util.List;

import qd.p_2;

import zd.x_2;

/**
 * Downloads the items marked selected. onComplete runs first, and only when at least one item is
 * selected. Each item gets a DownloadFilesAction bound to this coroutine's scope.
 */
@kd.e_2(c = "com.pelvavex.whatsappstatus.download.helper.FilesKt$downloadFiles$1", f = "Files.kt", l = {}, m = "invokeSuspend")
public final class DownloadFilesCoroutine extends kd.h_2 implements p_2 {
    public Object scope;
    public final List<xc.StatusItem> items;
    public final qd.a_2<fd.l_2> onComplete;

    // Builds a copy bound to the given scope and runs it at once; b builds the same copy without
    // running it.
    @Override
    public Object i(Object scope, Object completion) {
        DownloadFilesCoroutine coroutine = new DownloadFilesCoroutine(items, onComplete, (id.d_2) completion);
        coroutine.scope = scope;
        fd.l_2 unit = fd.l_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        s.b_2.h(result);
        x_2 coroutineScope = (x_2) this.scope;
        ArrayList<xc.StatusItem> selected = new ArrayList<>();
        for (xc.StatusItem item : this.items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        if (!selected.isEmpty()) {
            this.onComplete.c();
        }
        if (selected.isEmpty()) {
            Toasts.show(s.AppKt.getSApp(), "No item selected");
        }
        for (xc.StatusItem item : selected) {
            FilesKt.downloadFile(item, new DownloadFilesAction(coroutineScope));
        }
        // Shown after the loop whatever the outcome, even when nothing was selected or a download
        // logged failure.
        Toasts.show(s.AppKt.getSApp(), "Download success");
        return fd.l_2.a;
    }

    public DownloadFilesCoroutine(List<xc.StatusItem> items, qd.a_2<fd.l_2> onComplete, id.d_2<? super DownloadFilesCoroutine> completion) {
        super(2, (id.d_2) completion);
        this.items = items;
        this.onComplete = onComplete;
    }

    @Override
    public final id.d_2<fd.l_2> b(Object value, id.d_2<?> completion) {
        DownloadFilesCoroutine coroutine = new DownloadFilesCoroutine(items, onComplete, (id.d_2) completion);
        coroutine.scope = value;
        return (id.d_2<fd.l_2>) (id.d_2) coroutine;
    }
}
