/*
 * A linear layout manager whose smooth scrolls run at a fixed speed scaled by screen density.
 */
package calendar.picker;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * LinearLayoutManager does not use the context; only orientation and reverse layout matter.
     */
    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a new scroller, sets it to the requested position and hands it to
        // startSmoothScroll.
        RecyclerView.SmoothScroller smoothScroller =
                new androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Gives 100 divided by densityDpi milliseconds per pixel, four times the
                        // library default of 25. For example, at 320 dpi this is about 0.31 ms per
                        // pixel, so 1000 pixels take roughly 312 ms.
                        return 100f / displayMetrics.densityDpi;
                    }
                };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
