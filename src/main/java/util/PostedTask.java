package util;

import app.ads2.MultiTypeHolder;
import app.ads2.PlaybackEvent;
import app.ads2.PlaybackListener;

/**
 * Delivers a playback event to the holder's listener.
 */
public final class PostedTask implements Runnable {
    /**
     * The holder's second slot must be a PlaybackListener, or run throws ClassCastException.
     */
    public final MultiTypeHolder<?> holder;
    public final PlaybackEvent event;

    public PostedTask(MultiTypeHolder<?> holder, PlaybackEvent event) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public void run() {
        ((PlaybackListener) holder.second).onPlaybackEvent(event);
    }
}
