// Stand-in for Google Play services' PackageManagerWrapper (not served here): holds the Context it wraps.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }
}
