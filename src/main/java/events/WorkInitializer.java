package events;

import app.events.Config;

import storage.EventStore;

/**
 * Schedules every context that still has stored events.
 */
public final class WorkInitializer {
    public final EventStore eventStore;
    public final Config scheduler;

    /**
     * Only keeps the store and scheduler; nothing is scheduled at construction.
     */
    public WorkInitializer(EventStore eventStore, Config scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
