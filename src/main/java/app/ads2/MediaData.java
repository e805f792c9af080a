package app.ads2;

/**
 * Media data loaded for a track type.
 */
public final class MediaData {
    public final int trackType;

    public MediaData(int trackType) {
        this.trackType = trackType;
    }
}
