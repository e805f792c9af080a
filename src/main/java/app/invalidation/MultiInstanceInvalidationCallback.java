/*
 * Defines a one-way Binder callback that carries invalidated table names between processes. Stub
 * is the receiving side: it unpacks transaction code 1 and calls onTablesInvalidated. Proxy is the
 * sending side: it writes the interface token and the string array into a Parcel and sends them
 * with code 1. asInterface chooses between them, using a same-process object directly and wrapping
 * any other binder in a Proxy. Both sides must use the same descriptor and the same write and read
 * order.
 */
package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onTablesInvalidated(String[] strArr) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 carries the table names that a Proxy sends.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks the token that the Proxy wrote before the array is read, so a parcel written
            // for another interface is rejected.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            onTablesInvalidated(data.createStringArray());
            return true;
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // A local implementation found under the descriptor is returned as is, so calls within
            // one process skip parceling; otherwise calls go through a Proxy.
            return (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof MultiInstanceInvalidationCallback)) ? new Proxy(iBinder) : (MultiInstanceInvalidationCallback) iInterfaceQueryLocalInterface;
        }

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void onTablesInvalidated(String[] strArr) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcelObtain.writeStringArray(strArr);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact does not wait for the receiver
                    // and no reply parcel is needed, which is why it is null.
                    this.remote.transact(1, parcelObtain, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    parcelObtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
