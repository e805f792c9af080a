package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IInterface {
    public MultiInstanceInvalidationServiceStub() {
        // Registering the descriptor lets queryLocalInterface hand this same object to callers in
        // this process.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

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
                ((MultiInstanceInvalidationService$b) this).B(iReadInt, parcel.createStringArray());
                return true;
            }
            parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            MultiInstanceInvalidationCallback multiInstanceInvalidationCallbackAsInterface2 = MultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
            int iReadInt2 = parcel.readInt();
            ((MultiInstanceInvalidationService$b) this).m0(multiInstanceInvalidationCallbackAsInterface2, iReadInt2);
            parcel2.writeNoException();
            return true;
        }
        // Code 1 writes the exception header before the int result, and the caller reads them in
        // that order.
        parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        MultiInstanceInvalidationCallback multiInstanceInvalidationCallbackAsInterface3 = MultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
        String string = parcel.readString();
        int result = ((MultiInstanceInvalidationService$b) this).X(multiInstanceInvalidationCallbackAsInterface3, string);
        parcel2.writeNoException();
        parcel2.writeInt(result);
        return true;
    }
}
