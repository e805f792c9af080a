package app.dynamic;

/**
 * Carries an object across a binder call.
 */
public final class ObjectWrapper<T> {
    /**
     * Stored as passed; the wrapper makes no copy of it.
     */
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
