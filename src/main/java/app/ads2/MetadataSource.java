package app.ads2;

import android.os.RemoteException;

public interface MetadataSource {
    String getMetadata() throws RemoteException;
}
