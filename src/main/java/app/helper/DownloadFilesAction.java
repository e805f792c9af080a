package app.helper;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Callback given to downloadFile. Each call launches a new DownloadCacheCoroutine in the
 * stored scope.
 */
public final class DownloadFilesAction extends Lambda implements Function0 {
    public final CoroutineScope scope;

    @Override
    public Object invoke() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadCacheCoroutine(null));
        return Unit.INSTANCE;
    }

    public DownloadFilesAction(CoroutineScope scope) {
        super(0);
        this.scope = scope;
    }
}
