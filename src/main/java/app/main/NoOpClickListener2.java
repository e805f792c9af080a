package app.main;

import android.view.View;

/**
 * A listener for views that must take clicks but do nothing.
 */
public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
