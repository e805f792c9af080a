// Stand-in for a Google Mobile Ads internal class (options message source).
package com.google.android.gms.internal.ads;

public final class v_2 {
}
