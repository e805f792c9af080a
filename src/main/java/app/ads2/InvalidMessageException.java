package app.ads2;

import java.io.IOException;

/**
 * Thrown when input is not a well-formed message.
 */
public final class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }

    public static InvalidMessageException invalidEndTag() {
        // A new exception on each call, so each one has its own stack trace.
        return new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
    }
}
