package encoding;

/**
 * Checked, so every caller of encode must handle a value type with no encoder.
 */
public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
