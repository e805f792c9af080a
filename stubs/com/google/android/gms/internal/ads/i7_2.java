// Stand-in for a Google Mobile Ads internal copy of an immutable collection (its empty instance).
package com.google.android.gms.internal.ads;

public final class i7_2 {
    public static final i7_2 y = new i7_2();
}
