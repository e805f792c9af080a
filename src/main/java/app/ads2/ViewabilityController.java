package app.ads2;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Tracks whether an ad's view is visible in its activity.
 */
public final class ViewabilityController {
    public final Executor executor;
    public final Context context;
    /**
     * Only a weak reference to the activity is kept, so get() may return null once the activity is
     * collected.
     */
    public final WeakReference activityRef;
    public final ListeningExecutorService backgroundExecutor;
    public final ViewTracker viewTracker;
    public final ScheduledExecutorService scheduler;
    public final EventDispatcher dispatcher;
    public final TimeSource timeSource;
    public final ListenerSet listeners;

    /**
     * Stores all nine collaborators as given. None is copied or checked for null.
     */
    public ViewabilityController(Executor executor, Context context, WeakReference activityRef,
                                 ListeningExecutorService backgroundExecutor, ViewTracker viewTracker,
                                 ScheduledExecutorService scheduler, EventDispatcher dispatcher, TimeSource timeSource,
                                 ListenerSet listeners) {
        this.executor = executor;
        this.context = context;
        this.activityRef = activityRef;
        this.backgroundExecutor = backgroundExecutor;
        this.viewTracker = viewTracker;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.timeSource = timeSource;
        this.listeners = listeners;
    }
}
