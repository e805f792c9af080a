package app.ads2;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Callback for a future's result. onSuccess and dispatch are two names for the success call, and
 * onFailure and onError for the failure call: an implementer overrides one of each pair.
 */
public interface ResultCallback extends FutureCallback<Object> {
    /**
     * onSuccess and dispatch call each other. An implementer that overrides neither gets a
     * StackOverflowError; the same holds for onFailure and onError.
     */
    @Override
    default void onSuccess(Object result) {
        dispatch(result);
    }

    @Override
    default void onFailure(Throwable error) {
        onError(error);
    }

    default void dispatch(Object result) {
        onSuccess(result);
    }

    default void onError(Throwable error) {
        onFailure(error);
    }
}
