package app.ads2;

/**
 * Trims nothing from tokens.
 */
public final class TokenTrimmer {
    public static final TokenTrimmer INSTANCE = new TokenTrimmer();
}
