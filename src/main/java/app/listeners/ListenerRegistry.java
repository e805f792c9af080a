package app.listeners;

import app.tasks.TaskSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The task sources whose completion is still awaited.
 */
public final class ListenerRegistry {
    /**
     * A HashSet, so a source added twice is held only once.
     */
    public final Set<TaskSource> sources = new HashSet<>();
}
