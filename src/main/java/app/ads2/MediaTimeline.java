package app.ads2;

/**
 * Timeline of the media being played.
 */
public class MediaTimeline {
    /**
     * Shared instance of the base class, which itself holds no state.
     */
    public static final MediaTimeline EMPTY = new MediaTimeline();
}
