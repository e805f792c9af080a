// Stand-in for a Google Mobile Ads internal component that makes ad session builders.
package com.google.android.gms.internal.ads;

import app.ads2.SessionComponentBuilder;

public class l2_2 {
    public SessionComponentBuilder y() {
        return new SessionComponentBuilder();
    }
}
