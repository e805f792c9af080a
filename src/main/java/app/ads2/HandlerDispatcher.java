package app.ads2;

import android.os.Handler;

/**
 * Posts an owner's events to a listener on a handler.
 */
public final class HandlerDispatcher {
    public final Object owner;
    public final Handler handler;
    public final DispatchListener listener;

    public HandlerDispatcher(Object owner, Handler handler, DispatchListener listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
