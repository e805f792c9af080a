/*
 * Static helpers for density scaling, a null-or-empty string test and hex decoding.
 */
package app.ads2;

import android.util.DisplayMetrics;

public final class MiscUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Rounds to the nearest whole pixel: a value of 10 at density 2.75 gives 27.5, which rounds to
     * 28.
     */
    public static long dpToPx(double value, DisplayMetrics displayMetrics) {
        return Math.round(value * (double) displayMetrics.density);
    }

    /**
     * A string made only of spaces is not blank here.
     */
    public static boolean isBlank(String str) {
        return str == null || str.isEmpty();
    }

    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("String must be of even-length");
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of digits forms one byte with the high digit first: "1f" gives 16 + 15 =
            // 31, and "ff" gives 255, which wraps to -1.
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }
}
