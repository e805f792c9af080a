package drm;

public final class DrmEvents {
    public interface Listener {
        /**
         * Told of a failure through the exception that describes it.
         */
        void onError(Exception error);
    }
}
