package app.ads2;

/**
 * Receives track loading events.
 */
public interface TrackListener {
    void onLoadInfo(TrackEventTime time, LoadInfo info);

    void onMediaData(TrackEventTime time, MediaData data);
}
