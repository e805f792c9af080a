package app.ads2;

import java.util.Set;

/**
 * The listeners of one component.
 */
public final class ListenerSet {
    public final Set listeners;

    public ListenerSet(Set listeners) {
        // Kept as given, not copied.
        this.listeners = listeners;
    }
}
