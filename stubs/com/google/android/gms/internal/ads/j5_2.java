// Stand-in for a Google Mobile Ads internal class (ad load specification).
package com.google.android.gms.internal.ads;

public final class j5_2 {
}
