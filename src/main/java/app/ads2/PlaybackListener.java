package app.ads2;

/**
 * Receives playback events on its handler's thread.
 */
public interface PlaybackListener {
    void onPlaybackEvent(PlaybackEvent event);
}
