// Stand-in for a Google Mobile Ads internal class (script engine failure).
package com.google.android.gms.internal.ads;

public final class p0_2 {
}
