package edge;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import metrics.Anchor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EdgeAnchorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void frameLayoutEndAndTopStripsCloseOpenAndAreReused() {
        FrameLayout frame = new FrameLayout(context);
        // true makes the end strip a right-hand column sized by width; false, in the next test,
        // makes a bottom row sized by height.
        EdgeAnchor anchor = new EdgeAnchor(frame, new AnchorTag("bars"), true);
        // true attaches the strip closed, pushed outside the edge by a negative margin equal to
        // its thickness; false opens it with margin 0.
        View end = anchor.attachEnd(context, true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) end.getLayoutParams();
        assertTrue(Anchor.thickness() > 0);
        assertEquals(Gravity.RIGHT, lp.gravity);
        assertEquals(Anchor.thickness(), lp.width);
        assertEquals(-Anchor.thickness(), lp.rightMargin);
        // A second attach returns the same view and only changes its margin, so the frame still
        // ends with two children.
        assertSame(end, anchor.attachEnd(context, false));
        assertEquals(0, ((FrameLayout.LayoutParams) end.getLayoutParams()).rightMargin);

        View top = anchor.attachTop(context, true);
        lp = (FrameLayout.LayoutParams) top.getLayoutParams();
        assertEquals(Gravity.TOP, lp.gravity);
        assertEquals(-Anchor.topHeight(), lp.topMargin);
        assertSame(top, anchor.attachTop(context, false));
        // The earlier lp is read again, so the margin is changed on the same params object.
        assertEquals(0, lp.topMargin);
        assertEquals(2, frame.getChildCount());
    }

    @Test
    public void relativeLayoutBottomAndTopStripsCloseOpenAndAreReused() {
        RelativeLayout relative = new RelativeLayout(context);
        EdgeAnchor anchor = new EdgeAnchor(relative, new AnchorTag("bars"), false);
        View bottom = anchor.attachEnd(context, true);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(Anchor.thickness(), lp.height);
        assertEquals(-Anchor.thickness(), lp.bottomMargin);
        assertSame(bottom, anchor.attachEnd(context, false));
        assertEquals(0, lp.bottomMargin);

        View top = anchor.attachTop(context, true);
        lp = (RelativeLayout.LayoutParams) top.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertTrue(Anchor.topHeight() > 0);
        assertEquals(-Anchor.topHeight(), lp.topMargin);
        anchor.attachTop(context, false);
        assertEquals(0, lp.topMargin);
        assertEquals(2, relative.getChildCount());
    }
}
