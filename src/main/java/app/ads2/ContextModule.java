package app.ads2;

import android.content.Context;

/**
 * Provides the context.
 */
public final class ContextModule implements InstanceProvider<Context> {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    /**
     * Returns the stored context every time. get goes through here.
     */
    public Context provide() {
        return context;
    }

    @Override
    public Context get() {
        return provide();
    }
}
