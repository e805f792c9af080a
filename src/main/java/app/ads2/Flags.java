package app.ads2;

/**
 * Flags read by the ad code.
 */
public final class Flags {
    /** Lowest adapter API version that is shown with a context. */
    public static final Flag<Integer> contextShowMinVersion =
            new com.google.android.gms.internal.ads.o_2<>("gads:interstitial:context_show_min_version", 0);
    /** Whether measurement sessions use the first of two delegates. */
    public static final Flag<Boolean> preferFirstDelegate = FlagRegistry.booleanFlag("gads:session:prefer_first_delegate", true);
}
