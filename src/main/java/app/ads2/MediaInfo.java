package app.ads2;

/**
 * Information about the media being played.
 */
public final class MediaInfo {
    /**
     * Shared instance. The class holds no state, so one instance serves every caller.
     */
    public static final MediaInfo DEFAULT = new MediaInfo();
}
