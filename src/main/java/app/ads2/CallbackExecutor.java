package app.ads2;

import java.util.concurrent.Executor;

/**
 * Runs callbacks.
 */
public interface CallbackExecutor extends Executor {
}
