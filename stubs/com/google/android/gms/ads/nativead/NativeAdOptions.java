// Stand-in for Google Mobile Ads' NativeAdOptions: no options are read here.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
