/*
 * A click listener that does nothing when invoked.
 */
package app.main;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final View view) {
        // Intentionally does nothing.
    }
}
