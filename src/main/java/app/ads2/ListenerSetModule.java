package app.ads2;

import java.util.Set;

/**
 * Provides the listener set through its factory.
 */
public final class ListenerSetModule implements InstanceProvider<Set<?>> {
    public final SetFactory<?> delegate;

    public ListenerSetModule(SetFactory<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set<?> get() {
        // Asks the factory on every call. Whether the sets are shared depends on the factory.
        return delegate.get();
    }
}
