package execution;

/**
 * Marker for the event store's execution log.
 */
public final class ExecutionLog {
}
