package transport;

/**
 * Names the backend that a group of stored events is uploaded to.
 */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        // Set once; equals is not overridden, so two contexts compare by identity.
        this.backendName = backendName;
    }
}
