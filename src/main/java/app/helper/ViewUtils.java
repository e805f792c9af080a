package app.helper;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** View helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Clips the view to a rectangle whose corners are rounded by the given dp. */
    public static void roundCorners(View view, int dp) {
        // Example: 8 dp at density 2.0 gives a 16 px radius.
        final float radius = dp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The size is read at each outline request, so the rounding follows later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipping, the outline shapes only the shadow, and content still draws past the
        // corners.
        view.setClipToOutline(true);
    }
}
