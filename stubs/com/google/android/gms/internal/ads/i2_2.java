// Stand-in for a Google Mobile Ads internal proto class (display settings field constant).
package com.google.android.gms.internal.ads;

public final class i2_2 {
    public static final int s0 = 1;
}
