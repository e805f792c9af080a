package callbacks;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Executor;

/**
 * A callback and the executor it is called on.
 */
public final class CallbackPair<V> implements FutureCallback<V> {
    public final FutureCallback<V> callback;
    public final Executor executor;

    public CallbackPair(FutureCallback<V> callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onSuccess(V value) {
        // The result reaches callback only when the executor runs the task, maybe on another
        // thread.
        executor.execute(() -> callback.onSuccess(value));
    }

    @Override
    public void onFailure(Throwable error) {
        executor.execute(() -> callback.onFailure(error));
    }
}
