// Stand-in for Google Play services' Wrappers (not served here): wraps a Context for package-manager calls.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class Wrappers {
    public static PackageManagerWrapper packageManager(Context context) {
        return new PackageManagerWrapper(context);
    }
}
