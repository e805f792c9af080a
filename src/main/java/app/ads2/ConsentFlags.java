/*
 * Holds one boolean flag registered under a consent key, defaulting to true.
 */
package app.ads2;

public final class ConsentFlags {
    public static final com.google.android.gms.internal.ads.o_2<Boolean> DSID_ENABLED =
            FlagRegistry.booleanFlag("gads:consent:gmscore:dsid:enabled", true);
}
