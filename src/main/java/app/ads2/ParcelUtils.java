package app.ads2;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes binders and nullable parcelables to parcels, and reads them back.
 */
public final class ParcelUtils {
    public static void writeBinder(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Writes 0 for null, else 1 and then the value. */
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // No parcelable write flags are passed.
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        // Must mirror writeTyped. A 0 flag means null and no value bytes follow it.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
