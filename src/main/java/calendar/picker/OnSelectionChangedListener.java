/*
 * Callback type that receives the current selection whenever it changes.
 */
package calendar.picker;

public abstract class OnSelectionChangedListener<S> {
    public abstract void onSelectionChanged(S selection);
}
