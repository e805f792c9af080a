package logging;

import android.util.Log;

/**
 * Debug logging for the transport code.
 */
public final class Logging {
    public static void debug(String tag, String format, Object arg) {
        // format takes exactly one argument; the message is built even when the tag isn't
        // loggable.
        Log.d(tag, String.format(format, arg));
    }

    public static boolean trace(String tag) {
        return Log.isLoggable(tag, Log.VERBOSE);
    }
}
