package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IInterface {
    public MultiInstanceInvalidationServiceStub() {
        // Registering the descriptor lets queryLocalInterface hand this same object to callers in
        // this process.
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
     * misreads the parcel.
     */
    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // For this code only the descriptor is written back. Unknown codes go to
                    // Binder's default handling.
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                // Code 3 writes nothing to the reply, not even the exception header.
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int iReadInt = parcel.readInt();
                ((MultiInstanceInvalidationServiceStub) this).broadcastInvalidation(iReadInt, parcel.createStringArray());
                return true;
            }
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            MultiInstanceInvalidationCallback multiInstanceInvalidationCallbackAsInterface2 = MultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
            int iReadInt2 = parcel.readInt();
            ((MultiInstanceInvalidationServiceStub) this).unregisterCallback(multiInstanceInvalidationCallbackAsInterface2, iReadInt2);
            parcel2.writeNoException();
            return true;
        }
        // Code 1 writes the exception header before the int result, and the caller reads them in
        // that order.
        parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        MultiInstanceInvalidationCallback multiInstanceInvalidationCallbackAsInterface3 = MultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
        String string = parcel.readString();
        int result = ((MultiInstanceInvalidationServiceStub) this).registerCallback(multiInstanceInvalidationCallbackAsInterface3, string);
        parcel2.writeNoException();
        parcel2.writeInt(result);
        return true;
    }
}
