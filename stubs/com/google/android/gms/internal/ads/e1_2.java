// Stand-in for a Google Mobile Ads internal enum (measurement impression type).
package com.google.android.gms.internal.ads;

public enum e1_2 {
}
