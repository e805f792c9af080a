package app.helper;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import model.StatusFile;

import com.pelvavex.whatsappstatus.download.SaverApp;

/**
 * Downloads the items marked selected. onComplete runs first, and only when at least one item is
 * selected. Each item gets a DownloadFilesAction bound to this coroutine's scope.
 */
@DebugMetadata(c = "com.pelvavex.whatsappstatus.download.helper.FilesKt$downloadFiles$1", f = "Files.kt", l = {}, m = "invokeSuspend")
public final class DownloadFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final List<StatusFile> items;
    public final Function0<Unit> onComplete;

    // Builds a copy bound to the given scope and runs it at once; b builds the same copy without
    // running it.
    @Override
    public Object invoke(Object scope, Object completion) {
        DownloadFilesCoroutine coroutine = new DownloadFilesCoroutine(items, onComplete, (Continuation) completion);
        coroutine.scope = scope;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ArrayList<StatusFile> selected = new ArrayList<>();
        for (StatusFile item : this.items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        if (!selected.isEmpty()) {
            this.onComplete.invoke();
        }
        if (selected.isEmpty()) {
            UiHelper.showToast(SaverApp.instance, "No item selected");
            return Unit.INSTANCE;
        }
        for (StatusFile item : selected) {
            FilesKt.downloadFile(item, new DownloadFilesAction(coroutineScope));
        }
        // Shown after the loop whatever the outcome, even when a download logged failure.
        UiHelper.showToast(SaverApp.instance, "Download success");
        return Unit.INSTANCE;
    }

    public DownloadFilesCoroutine(List<StatusFile> items, Function0<Unit> onComplete, Continuation<? super DownloadFilesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.items = items;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DownloadFilesCoroutine coroutine = new DownloadFilesCoroutine(items, onComplete, (Continuation) completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
