package video;

import android.view.Display;

/**
 * Vsync timing of the display that frames are released to.
 */
public final class FrameReleaseHelper {
    /**
     * Both are in nanoseconds and stay zero until assigned.
     */
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public static final class DisplayHelper {
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
