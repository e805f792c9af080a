package app.ads2;

import android.content.Context;

/**
 * Request handler bound to an application context.
 */
public final class ContextRequestHandler extends RequestHandler {
    public final Context context;
    public final RequestHandler delegate;

    public ContextRequestHandler(Context context, RequestHandler delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
