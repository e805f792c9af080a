package wrapper;

import android.os.IInterface;

/**
 * An object handed across a binder interface.
 */
public interface Wrapped extends IInterface {
}
