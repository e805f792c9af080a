/*
 * Holds one Android context, set at construction and never replaced.
 */
package app.ads2;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}
