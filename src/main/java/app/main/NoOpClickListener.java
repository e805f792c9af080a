package app.main;

import android.view.View;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

/**
 * Shared listener that consumes clicks without doing anything.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final View view) {
        final int flag = MainActivity.INIT_FLAG;
    }
}
