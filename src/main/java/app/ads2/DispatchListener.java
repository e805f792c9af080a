package app.ads2;

/**
 * Told of the events that a HandlerDispatcher posts.
 */
public interface DispatchListener {
}
