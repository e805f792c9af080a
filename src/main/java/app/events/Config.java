package app.events;

import transport.TransportContext;

/**
 * Handed in by the caller: schedules the next upload attempt for a transport context.
 */
public interface Config {
    /**
     * Called with one transport context and the number of the attempt to schedule.
     */
    void schedule(TransportContext context, int attemptNumber);
}
