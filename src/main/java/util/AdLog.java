package util;

import android.util.Log;

/**
 * Logs ad messages under one tag.
 */
public final class AdLog {
    /**
     * One tag, so all ad messages filter together in logcat.
     */
    private static final String TAG = "Ads";

    /**
     * The text is fixed; only the priority, such as Log.WARN, varies.
     */
    public static void log(int priority) {
        Log.println(priority, TAG, "Exception caught");
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warning() {
        Log.w(TAG, "Exception caught");
    }
}
