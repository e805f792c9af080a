package listeners;

/**
 * Told when a reader has finished.
 */
public interface CompletionListener {
}
