// Stand-in for a Google Mobile Ads internal player analytics collector: its event times by window.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.ads2.TrackInfo;

public class g9_2 {
    public final SparseArray<TrackInfo> v = new SparseArray<>();
}
