package app.ads2;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Mediation load callback told of a failure.
 */
public interface MediationLoadCallback {
    void onLoadFailed(Bundle error) throws RemoteException;
}
