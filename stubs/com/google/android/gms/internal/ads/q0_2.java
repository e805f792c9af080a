// Stand-in for a Google Mobile Ads internal custom tabs helper: its session, client, connection and pending launch.
package com.google.android.gms.internal.ads;

import app.ads2.TabConnectionCallback;
import tabs.TabClient;
import tabs.TabServiceConnection;
import tabs.TabSession;

public class q0_2 {
    public TabSession a;
    public TabClient b;
    public TabServiceConnection c;
    public TabConnectionCallback d;
}
