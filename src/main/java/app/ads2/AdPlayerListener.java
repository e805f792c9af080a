/*
 * Video event listener extended with player callbacks for errors, playing state, video and surface
 * size, state changes, the first rendered frame and volume.
 */
package app.ads2;

public interface AdPlayerListener extends VideoEventListener {
    void onPlayerError(PlaybackError exception);

    void onIsPlayingChanged(boolean isPlayingAd);

    void onVideoSizeChanged(VideoSize videoSize);

    void onStateChanged(int playWhenReady, boolean reason);

    void onRenderedFirstFrame();

    void onVolumeChanged(float playbackRate);

    void onSurfaceSizeChanged(int width, int height);
}
