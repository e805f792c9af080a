package wrapper;

/**
 * Binder that carries a local value.
 */
public final class WrappedValue<T> extends WrappedObject<T> {
    /**
     * Adds nothing to WrappedObject; it is a distinct type for the same value.
     */
    public WrappedValue(T value) {
        super(value);
    }
}
