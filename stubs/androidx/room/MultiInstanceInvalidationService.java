// Stand-in for Room's MultiInstanceInvalidationService: the service whose binder links the instances of one database across processes.
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.invalidation.MultiInstanceInvalidationCallback;
import app.invalidation.MultiInstanceInvalidationServiceStub;

import java.util.HashMap;
import java.util.Map;

public class MultiInstanceInvalidationService extends Service {
    int lastClientId = 0;
    final Map<Integer, String> clientNames = new HashMap<>();
    final RemoteCallbackList<MultiInstanceInvalidationCallback> callbacks = new RemoteCallbackList<>();

    final MultiInstanceInvalidationServiceStub binder = new MultiInstanceInvalidationServiceStub() {
        @Override
        public int registerCallback(MultiInstanceInvalidationCallback callback, String name) {
            if (name == null) {
                return 0;
            }
            synchronized (callbacks) {
                int clientId = lastClientId + 1;
                if (!callbacks.register(callback, clientId)) {
                    return 0;
                }
                lastClientId = clientId;
                clientNames.put(clientId, name);
                return clientId;
            }
        }

        @Override
        public void unregisterCallback(MultiInstanceInvalidationCallback callback, int clientId) {
            synchronized (callbacks) {
                callbacks.unregister(callback);
                clientNames.remove(clientId);
            }
        }

        /**
         * Tells every other client of the same database name which tables changed.
         */
        @Override
        public void broadcastInvalidation(int clientId, String[] tables) {
            synchronized (callbacks) {
                String name = clientNames.get(clientId);
                if (name == null) {
                    return;
                }
                int count = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < count; i++) {
                        Integer otherId = (Integer) callbacks.getBroadcastCookie(i);
                        if (otherId != clientId && name.equals(clientNames.get(otherId))) {
                            try {
                                callbacks.getBroadcastItem(i).onTablesInvalidated(tables);
                            } catch (RemoteException ignored) {
                                // that client is gone
                            }
                        }
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
