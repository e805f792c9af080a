package binder;

import android.os.Binder;

/**
 * Callback of a custom tabs session.
 */
public interface TabCallback {
    /** Binder side of the callback; it identifies the session to the browser. */
    class Stub extends Binder implements TabCallback {
    }
}
