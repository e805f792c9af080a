package app.component;

/**
 * Hands out an instance of T on request.
 */
public interface Provider<T> {
    /**
     * Called once per request; whether each call gives a new instance is up to the implementation.
     */
    T get();
}
