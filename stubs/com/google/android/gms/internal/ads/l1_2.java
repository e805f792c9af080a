// Stand-in for a Google Mobile Ads internal class (ad fetch request).
package com.google.android.gms.internal.ads;

public final class l1_2 {
}
