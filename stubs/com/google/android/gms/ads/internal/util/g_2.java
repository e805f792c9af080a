// Stand-in for Google Mobile Ads' internal utilities: no remote scheduler of offline pings runs here.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import app.adsutil.RemoteScheduler;

public class g_2 {
    public static RemoteScheduler d(Context context) {
        return null;
    }
}
