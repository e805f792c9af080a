package app.adsutil;

import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

/**
 * Schedules the upload of buffered offline pings in the ad service's process.
 */
public interface RemoteScheduler {
    /**
     * Throws RemoteException when the call into the other process fails.
     */
    void schedule(ObjectWrapper<?> context) throws RemoteException;
}
