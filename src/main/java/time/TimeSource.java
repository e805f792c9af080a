package time;

/**
 * A time source handed in by the caller (uptime or monotonic).
 */
public interface TimeSource {
}
