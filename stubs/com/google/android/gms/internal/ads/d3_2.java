// Stand-in for a Google Mobile Ads internal native ad class: names of the assets that take clicks.
package com.google.android.gms.internal.ads;

public final class d3_2 {
    public static final t6_2<String> F = new d7_2<>(new Object[]{"headline", "body", "call_to_action", "icon", "image"});
}
