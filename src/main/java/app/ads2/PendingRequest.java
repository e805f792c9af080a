package app.ads2;

/**
 * A request that is waiting for its result.
 */
public final class PendingRequest {
    public boolean done;
    public Owner owner;

    /**
     * Whoever made the request, and the callback told of its result.
     */
    public static final class Owner {
        public Callback callback;
    }

    public interface Callback {
        void onRequestFailed(RequestHandle handle, Throwable error);

        void onRequestSucceeded(RequestHandle handle);
    }

    /**
     * Only sets the flag. The owner's callback is not called here.
     */
    public static void markDone(PendingRequest request) {
        request.done = true;
    }
}
