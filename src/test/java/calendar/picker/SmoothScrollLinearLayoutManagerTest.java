package calendar.picker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmoothScrollLinearLayoutManagerTest {
    @Test
    public void smoothScrollTargetsThePositionAtAFixedSpeedPerDensityPixel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView.SmoothScroller[] started = new RecyclerView.SmoothScroller[1];
        // The anonymous subclass keeps the scroller instead of starting it, so the scroller can be
        // inspected without laying out the list.
        LinearLayoutManager manager = new SmoothScrollLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
                started[0] = smoothScroller;
            }
        };
        manager.smoothScrollToPosition(new RecyclerView(context), null, 7);
        assertEquals(7, started[0].getTargetPosition());
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.densityDpi = 480;
        // getMethod finds public methods only, so this call needs the scroller's
        // calculateSpeedPerPixel override to be public.
        Object speed = started[0].getClass().getMethod("calculateSpeedPerPixel", DisplayMetrics.class)
                .invoke(started[0], metrics);
        // 100 ms per inch: at 480 dpi that is 100 / 480, about 0.208 ms per pixel.
        assertEquals(100f / 480, (Float) speed, 1e-6f);
    }
}
