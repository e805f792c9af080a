package util;

/**
 * Listener events: each is delivered to every receiver, then the listeners hear which events ran.
 */
public final class Scheduler {
    public interface SchedulerCallback {
        void accept(Object receiver);
    }

    public interface SchedulerListener {
        /**
         * Gets the flags of every event delivered in this round, in order.
         */
        void buildSparseArray(Object receiver, SparseEventMap events);
    }
}
