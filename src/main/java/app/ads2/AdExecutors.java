package app.ads2;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * Shared executors: a background pool and one that runs tasks on the calling thread.
 */
public final class AdExecutors {
    /**
     * The cached pool adds a thread when none is idle and reuses idle threads.
     */
    public static final ListeningExecutorService background =
            MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
    /**
     * Runs each task on the submitting thread before submit returns.
     */
    public static final ListeningExecutorService defaultExecutor = MoreExecutors.newDirectExecutorService();
}
