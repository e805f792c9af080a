/*
 * Receiving side of a Binder service. Clients use it to register an invalidation callback under a
 * name, unregister it by client id, and broadcast the names of invalidated tables. onTransact
 * sends code 1 to registerCallback, code 2 to unregisterCallback and code 3 to
 * broadcastInvalidation. It answers the standard interface query with the descriptor and passes
 * any other code to Binder. Subclasses supply the three abstract methods.
 */
package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IInterface {
    public MultiInstanceInvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    /**
     * Returns the new client's id, or 0 when it is not registered.
     */
    public abstract int registerCallback(MultiInstanceInvalidationCallback callback, String name) throws RemoteException;

    public abstract void unregisterCallback(MultiInstanceInvalidationCallback callback, int clientId) throws RemoteException;

    public abstract void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Each code reads its arguments in exactly the order the caller wrote them. Any difference
     * misreads the data.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // The descriptor goes back in the reply so the caller can check which
                    // interface it reached.
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int clientId = data.readInt();
                // Code 3 writes nothing to the reply, unlike codes 1 and 2.
                broadcastInvalidation(clientId, data.createStringArray());
                return true;
            }
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // The binder passes through asInterface, so a same-process callback is used directly
            // and a remote one through a Proxy; a null binder yields a null callback.
            MultiInstanceInvalidationCallback callback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
            int clientId = data.readInt();
            unregisterCallback(callback, clientId);
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        MultiInstanceInvalidationCallback callback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
        String name = data.readString();
        int result = registerCallback(callback, name);
        // The status header goes first, so the caller reads it before the registration result.
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }
}
