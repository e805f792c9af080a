package wrapper;

import android.os.Binder;
import android.os.IBinder;

/**
 * Binder that carries a local object.
 */
public class WrappedObject<T> extends Binder implements WrappedHandle {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        // The object is its own binder, so no separate stub is needed.
        return this;
    }
}
