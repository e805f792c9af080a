package app.tracks;

/**
 * Hands out track ids: firstTrackId, then one step further on each call to generateNewId.
 */
public final class TrackIdGenerator {
    /**
     * MIN_VALUE means unset, so firstTrackId must not be Integer.MIN_VALUE.
     */
    private static final int UNSET = Integer.MIN_VALUE;
    private final int firstTrackId;
    private final int step;
    public int trackId = UNSET;

    public TrackIdGenerator(int firstTrackId, int step) {
        this.firstTrackId = firstTrackId;
        this.step = step;
    }

    public void generateNewId() {
        // Example: first 1 and step 2 give 1, then 3, then 5.
        trackId = trackId == UNSET ? firstTrackId : trackId + step;
    }

    public void ensureInitialized() {
        if (trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }

    /**
     * Throws IllegalStateException until generateNewId has run at least once.
     */
    public String formatId() {
        ensureInitialized();
        return String.valueOf(trackId);
    }
}
