package batch;

import java.util.List;

import metadata.Metadata;

import player.DeviceInfo;
import player.MediaInfo;

import selection.Chunk;

import video.VideoSize;

/**
 * Player events and the listener that hears them; each callback does nothing unless overridden.
 */
public final class BatchBuilder {
    public static final class Options {
    }

    public static final class Position {
    }

    /**
     * A method added here needs a default body, or existing implementers stop compiling.
     */
    public interface Listener {
        default void onReason(int reason) {}
        default void onPositionChanged(Position oldPosition, Position newPosition, int reason) {}
        default void onChunk(Object content, Chunk chunk) {}
        default void onMediaInfoChanged(MediaInfo mediaInfo) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onMetadata(Metadata metadata) {}
        default void onCues(List cues) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
    }
}
