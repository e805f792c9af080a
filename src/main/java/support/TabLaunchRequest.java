package support;

import android.content.Context;
import android.net.Uri;

import app.ads2.TabConnectionCallback;

/**
 * A URL waiting to open in a custom tab once the tabs service connects.
 */
public final class TabLaunchRequest implements TabConnectionCallback {
    public final com.google.android.gms.internal.ads.q0_2 connection;
    public final Context context;
    public final Uri uri;

    /**
     * Only holds what a later launch needs; nothing here starts the tab.
     */
    public TabLaunchRequest(com.google.android.gms.internal.ads.q0_2 connection, Context context, Uri uri) {
        this.connection = connection;
        this.context = context;
        this.uri = uri;
    }
}
