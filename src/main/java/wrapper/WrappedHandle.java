package wrapper;

/**
 * A wrapped handle to a session.
 */
public interface WrappedHandle extends Wrapped {
}
