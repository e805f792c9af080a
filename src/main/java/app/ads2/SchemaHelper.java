package app.ads2;

/**
 * Shared schema constants.
 */
public final class SchemaHelper {
    public static final Class<?> messageClass = GeneratedMessage.class;
}
