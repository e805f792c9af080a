package transaction;

/**
 * Runs a callback inside one database transaction and returns what it returns.
 */
public interface TransactionRunner {
    /**
     * Returns the callback's result as Object; callers cast it.
     */
    Object run(TransactionCallback callback);

    interface TransactionCallback {
        Object execute();
    }
}
