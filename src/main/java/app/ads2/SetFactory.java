package app.ads2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides a new set holding one element from each of its providers.
 */
public final class SetFactory<T> implements InstanceProvider<Set<T>> {
    public final List<InstanceProvider<T>> providers;

    public SetFactory(List<InstanceProvider<T>> providers) {
        this.providers = providers;
    }

    @Override
    public Set<T> get() {
        // LinkedHashSet keeps the providers' order. An element equal to an earlier one is dropped,
        // so the set can hold fewer entries than there are providers.
        Set<T> set = new LinkedHashSet<>();
        for (InstanceProvider<T> provider : providers) {
            set.add(provider.get());
        }
        return set;
    }
}
