package tabs;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * A custom tabs session: the browser's service and the binder that identifies the session.
 */
public final class TabSession {
    public final ComponentName componentName;
    /**
     * This binder identifies the session, so keep the same instance for it.
     */
    public final IBinder callback;

    public TabSession(ComponentName componentName, IBinder callback) {
        this.componentName = componentName;
        this.callback = callback;
    }
}
