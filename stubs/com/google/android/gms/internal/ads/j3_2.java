// Stand-in for a Google Mobile Ads internal argument check.
package com.google.android.gms.internal.ads;

public final class j3_2 {
    public static void k(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
