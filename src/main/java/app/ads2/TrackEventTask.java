package app.ads2;

public interface TrackEventTask {
    void handleTrack(Object listener);
}
