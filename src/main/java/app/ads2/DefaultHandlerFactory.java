package app.ads2;

/**
 * Makes plain request handlers.
 */
public final class DefaultHandlerFactory implements HandlerFactory {
    @Override
    public RequestHandler create() {
        // Creates a new handler on each call. None are shared.
        return new RequestHandler();
    }
}
