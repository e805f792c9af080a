package util;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs when a future is done and hands its value or its failure to a callback.
 */
public final class FutureListener<V> implements Runnable {
    public final Future<V> future;
    public final FutureCallback<? super V> callback;

    public FutureListener(Future<V> future, FutureCallback<? super V> callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        V value;
        try {
            // getDone never blocks; an unfinished future's exception goes to onFailure below.
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            // Unwraps so the callback sees the task's own exception.
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        // Outside the try, so an exception from onSuccess is never reported as a failure.
        callback.onSuccess(value);
    }
}
