package app.ads2;

import android.view.MotionEvent;

public interface ClickHandler {
    void onMotionEvent(MotionEvent event);

    void checkClickTargets();
}
