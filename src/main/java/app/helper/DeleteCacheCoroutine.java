package app.helper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Calls clearDownloadFolder after a deleted file so the download list is refreshed. No state is
 * kept; i and b build a new instance each time.
 */
@DebugMetadata(c = "com.pelvavex.whatsappstatus.download.helper.FilesKt$deleteFiles$1$3$1$1", f = "Files.kt", l = {}, m = "invokeSuspend")
public final class DeleteCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object scope, Object completion) {
        return new DeleteCacheCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteCacheCoroutine(Continuation<? super DeleteCacheCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteCacheCoroutine((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FilesKt.clearDownloadFolder();
        return Unit.INSTANCE;
    }
}
