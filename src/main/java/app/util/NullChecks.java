/*
 * Checks both arguments for null, swallows any resulting exception and returns false in every
 * case.
 */
package app.util;

import android.content.Context;

import java.util.Objects;

public final class NullChecks {
    public static boolean tryRequireNonNull(Context context, Throwable exception) {
        try {
            Objects.requireNonNull(context, "null reference");

            Objects.requireNonNull(exception, "null reference");
        } catch (Exception e) {
            // Missing arguments are ignored
        }
        return false;
    }
}
