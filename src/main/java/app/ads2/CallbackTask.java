package app.ads2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands an ad response to one event listener; or, made for a holder, counts its future's failures.
 */
public final class CallbackTask extends NotifyTask implements ResultCallback {
    public CallbackTask(AdLoadRequest<?, ?> request) {
        // Only the response becomes the event. The request itself is not kept.
        super(request.response);
    }

    public CallbackTask(MultiTypeHolder<?> holder) {
        super(holder);
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        ((AtomicInteger) ((MultiTypeHolder<?>) event).second).incrementAndGet();
    }
}
