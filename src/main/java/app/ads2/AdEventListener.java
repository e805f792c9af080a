/*
 * Binder interface that handles one wrapped ad event and returns a boolean result.
 */
package app.ads2;

import android.os.IInterface;

import wrapper.Wrapped;

public interface AdEventListener extends IInterface {
    boolean handleEvent(Wrapped adEventListener);
}
