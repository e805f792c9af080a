package app.sqlite;

/**
 * Opens the database that a DatabaseConfiguration names; a Factory makes one for each
 * configuration.
 */
public interface OpenHelper {
    /**
     * Declares no methods of its own here.
     */
    interface Factory {
    }
}
