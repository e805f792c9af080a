package app.ads2;

import android.os.IInterface;

/**
 * Binder interface of an app install ad.
 */
public interface NativeAppInstallAd extends IInterface {}
