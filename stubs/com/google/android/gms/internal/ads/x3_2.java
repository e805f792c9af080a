// Stand-in for a Google Mobile Ads internal script engine.
package com.google.android.gms.internal.ads;

public interface x3_2 {
}
