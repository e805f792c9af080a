package app.ads2;

public final class ShowException extends Exception {
    /**
     * Only a cause is given, so the detail message comes from the cause's toString.
     */
    public ShowException(Throwable cause) {
        super(cause);
    }
}
