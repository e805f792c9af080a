package app.ads2;

/**
 * Supplies an instance of T.
 */
public interface InstanceProvider<T> {
    T get();
}
