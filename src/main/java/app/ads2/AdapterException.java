package app.ads2;

public final class AdapterException extends Exception {
    /**
     * The message becomes the cause's toString, or null when the cause is null.
     */
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
