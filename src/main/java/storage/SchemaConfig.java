package storage;

/**
 * Handed in by the caller; create() builds what it configures.
 */
public interface SchemaConfig {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object create();
}
