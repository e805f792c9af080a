package app.ads2;

/**
 * Creates flags.
 */
public final class FlagRegistry {
    public static com.google.android.gms.internal.ads.o_2<Boolean> booleanFlag(String key, boolean defaultValue) {
        // Creates a new flag on each call, so two calls with one key give two flags.
        return new com.google.android.gms.internal.ads.o_2<>(key, defaultValue);
    }
}
