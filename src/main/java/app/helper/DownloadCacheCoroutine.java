package app.helper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Calls clearDownloadFolder after each downloaded file. If firstOpen is still true, that call
 * wipes the folder, including the file just copied.
 */
@DebugMetadata(c = "com.pelvavex.whatsappstatus.download.helper.FilesKt$downloadFiles$1$3$1$1", f = "Files.kt", l = {}, m = "invokeSuspend")
public final class DownloadCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object scope, Object completion) {
        return new DownloadCacheCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    public DownloadCacheCoroutine(Continuation<? super DownloadCacheCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadCacheCoroutine((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FilesKt.clearDownloadFolder();
        return Unit.INSTANCE;
    }
}
