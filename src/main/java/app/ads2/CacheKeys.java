package app.ads2;

import android.text.TextUtils;

/**
 * Cache keys of video URLs.
 */
public final class CacheKeys {
    /** The trimmed URL, or null for an empty one. */
    public static String normalize(String url) {
        // A URL of only spaces, such as " ", is not empty, so it becomes "" rather than null.
        return TextUtils.isEmpty(url) ? null : url.trim();
    }
}
