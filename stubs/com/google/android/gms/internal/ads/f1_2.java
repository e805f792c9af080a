// Stand-in for a Google Mobile Ads internal enum (measurement creative type).
package com.google.android.gms.internal.ads;

public enum f1_2 {
}
