package util;

public interface FailureCallback {
    /**
     * Typed Object, so implementations cast to the listener they expect.
     */
    void onFailure(Object listener);
}
