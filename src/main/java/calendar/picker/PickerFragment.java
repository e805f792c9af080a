/*
 * Base fragment that keeps selection listeners in insertion order, without duplicates.
 */
package calendar.picker;

import java.util.LinkedHashSet;

public abstract class PickerFragment<S> extends androidx.fragment.app.Fragment {
    public final LinkedHashSet<OnSelectionChangedListener<S>> onSelectionChangedListeners =
            new LinkedHashSet<>();

    public boolean addOnSelectionChangedListener(OnSelectionChangedListener<S> listener) {
        // Returns false when the listener is already registered, and its position stays unchanged.
        return onSelectionChangedListeners.add(listener);
    }
}
