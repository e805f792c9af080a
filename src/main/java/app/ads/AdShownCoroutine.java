package app.ads;

import android.util.Log;

import com.google.android.gms.ads.ResponseInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reports a shown ad: its placement, unit and the response that delivered it.
 */
public final class AdShownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResponseInfo info;
    public final AdCache adCache;

    /**
     * Arity 2 matches invoke, which takes a scope and a continuation.
     */
    public AdShownCoroutine(ResponseInfo info, AdCache adCache, Continuation<? super AdShownCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.info = info;
        this.adCache = adCache;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance, so every run has its own continuation state. It then
        // runs the body at once with Unit as the resume value.
        return new AdShownCoroutine(info, adCache, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored. Only info and adCache are carried into the new instance.
        return (Continuation<Unit>) (Continuation) new AdShownCoroutine(info, adCache, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, this rethrows it before anything is logged.
        ResultKt.throwOnFailure(result);
        // With no response info the log shows "null" as the id. adCache.pos must not be null, or
        // this line throws.
        Log.i("AdCache", "Shown " + adCache.pos.key + " " + adCache.adId + " response " + (info == null ? null : info.getResponseId()));
        return Unit.INSTANCE;
    }
}
