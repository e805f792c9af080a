package app.ads2;

/**
 * Wraps the host of a video stream.
 */
public final class StreamWrapper {
    public final StreamHost host;

    public StreamWrapper(StreamHost host) {
        this.host = host;
    }
}
