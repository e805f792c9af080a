package app.ads2;

import android.content.Context;

/**
 * Where pings wait while offline.
 */
public final class OfflinePingStore {
    public final Context context;

    public OfflinePingStore(Context context) {
        this.context = context;
    }
}
