package calendar.picker;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scrolls run at a fixed speed per pixel of density.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * The context is not used; only orientation and reverse layout reach the superclass.
     */
    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public void J0(RecyclerView recyclerView, RecyclerView.y_2 state, int position) {
        RecyclerView.x_2 smoothScroller =
                new androidx.recyclerview.widget.v_2(recyclerView.getContext()) {
                    @Override
                    public float e(DisplayMetrics displayMetrics) {
                        // The per-pixel time scales inversely with screen density, e.g. 100 / 160
                        // dpi = 0.625 and 100 / 480 dpi is about 0.208.
                        return 100f / displayMetrics.densityDpi;
                    }
                };
        // The target position must be set before the scroller is started.
        smoothScroller.a = position;
        K0(smoothScroller);
    }
}
