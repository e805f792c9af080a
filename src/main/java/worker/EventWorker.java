package worker;

/**
 * Receives analytics events; each callback does nothing unless overridden.
 */
public interface EventWorker {
    /**
     * Empty defaults let an implementation override only the callbacks it needs, and adding a
     * callback keeps existing implementations compiling.
     */
    default void onAttempt() {}
    default void onFlush() {}
    default void onItems() {}
    default void onOptions() {}
    default void onStringReported() {}
    default void onBatchPart() {}
    default void onResponse() {}
    default void onError() {}
    default void beforeFrame() {}
    default void onFrame() {}
    default void onTimedObject() {}
    default void onEntry() {}
    default void onFailure() {}
    default void onException() {}
    default void onEvents() {}

    /** Where and when an event happened. */
    final class EventInfo {
    }
}
