package app.ads2;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Told of a load's result.
 */
public interface LoadCallback<T> extends FutureCallback<T> {
}
