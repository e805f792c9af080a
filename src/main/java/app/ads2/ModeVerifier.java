package app.ads2;

/**
 * Verifier of ProtoMessage's enum field values.
 */
public final class ModeVerifier {
    /**
     * Single shared instance. The class holds no state.
     */
    public static final ModeVerifier INSTANCE = new ModeVerifier();
}
