package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Context calls across API levels.
 */
public final class ContextHelper {
    public static final Object lock = new Object();

    public static final class Impl {
        public static void startActivity(Context context, Intent intent, Bundle options) {
            // ContextCompat starts the activity with the options Bundle as given.
            ContextCompat.startActivity(context, intent, options);
        }
    }
}
