package app.ads2;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Mediation ad listener told of load failures.
 */
public interface MediationListener {
    /**
     * A failure is reported in one of three forms: a bundle, a code with a message, or a code
     * alone.
     */
    void reportError(Bundle error) throws RemoteException;

    void reportErrorMessage(int code, String message) throws RemoteException;

    void reportErrorCode(int code) throws RemoteException;
}
