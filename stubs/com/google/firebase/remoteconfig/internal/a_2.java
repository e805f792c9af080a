// Stand-in for a Remote Config internal class (short name kept): its code table j and its nested a_3.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static final int[] j = {};

    public static final class a_3 {
    }
}
