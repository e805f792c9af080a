// Stand-in for a Google Mobile Ads internal ad web view: its context, version info and host view.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads2.HostView;
import app.ads2.ResponseContext;
import app.ads2.ResponseInfo;

public interface f2_2 {
    Context getContext();

    a_3 o();

    HostView p();

    void S0(ResponseInfo response, ResponseContext context);

    void X0(String name, app.ads2.MessageHandler handler);

    /** Version info: s is the ad library version. */
    final class a_3 {
        public final String s;

        public a_3(String s) {
            this.s = s;
        }
    }
}
