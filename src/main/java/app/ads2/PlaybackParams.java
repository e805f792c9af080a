package app.ads2;

/**
 * Parameters of playback.
 */
public final class PlaybackParams {
    /**
     * Shared default instance. The class holds no state.
     */
    public static final PlaybackParams DEFAULT = new PlaybackParams();
}
