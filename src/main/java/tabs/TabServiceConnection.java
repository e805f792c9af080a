package tabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to a browser's custom tabs service that hands on a client for it.
 */
public abstract class TabServiceConnection implements ServiceConnection {
    public abstract void onServiceConnected(ComponentName name, TabClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Final so subclasses always get the wrapped client; the component name fills both
        // arguments.
        onServiceConnected(name, new TabClient(service, name));
    }
}
