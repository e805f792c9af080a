// Stand-in for a Google Mobile Ads internal class (native ad request).
package com.google.android.gms.internal.ads;

public final class g1_2 {
}
