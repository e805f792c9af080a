package errors;

import android.os.Bundle;

/**
 * Why an ad failed to load.
 */
public final class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error as a Bundle to send across a binder. */
    public Bundle toInfo() {
        // Keys are code, message and domain; a reader must use the same names. A null message or
        // domain is stored as null.
        Bundle info = new Bundle();
        info.putInt("code", code);
        info.putString("message", message);
        info.putString("domain", domain);
        return info;
    }
}
