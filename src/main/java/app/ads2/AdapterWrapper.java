package app.ads2;

import android.os.RemoteException;

import wrapper.WrappedValue;

/**
 * A mediation adapter and whether it shows immersively.
 */
public final class AdapterWrapper {
    public final Delegate delegate;
    /**
     * False until setEnabled is called.
     */
    public boolean enabled;

    public AdapterWrapper(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface Delegate {
        void show() throws RemoteException;

        void showWithContext(WrappedValue<?> context) throws RemoteException;
    }
}
