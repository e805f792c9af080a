package clock;

/**
 * Wall-clock time in milliseconds, handed in by the caller.
 */
public interface Clock {
    /**
     * Wall time, so it can jump when the device clock is changed.
     */
    long getTime();
}
