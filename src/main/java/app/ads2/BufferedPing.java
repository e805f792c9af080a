package app.ads2;

/**
 * A ping kept while offline, to be sent later.
 */
public final class BufferedPing {
    /**
     * This is also the primary key in DatabaseHelper, so two pings with the same timestamp cannot
     * both be stored.
     */
    public final long timestamp;
    public final String queryId;
    public final String url;
    public final int eventState;

    public BufferedPing(long timestamp, String queryId, String url, int eventState) {
        this.timestamp = timestamp;
        this.queryId = queryId;
        this.url = url;
        this.eventState = eventState;
    }
}
