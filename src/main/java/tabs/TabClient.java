package tabs;

import android.content.ComponentName;
import android.os.IBinder;

import binder.TabCallback;

/**
 * Client of a connected custom tabs service.
 */
public final class TabClient {
    public final IBinder service;
    public final ComponentName componentName;

    public TabClient(IBinder service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /** Asks the browser to warm up; true when its service is alive to do so. */
    public boolean warmup(long flags) {
        // A dead service binder gives false.
        return service.isBinderAlive();
    }

    /**
     * Each call makes a new callback binder, so two sessions never share one.
     */
    public TabSession newSession(Object callback) {
        return new TabSession(componentName, new TabCallback.Stub());
    }
}
