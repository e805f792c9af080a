package app.ads2;

/**
 * Receives the tracks that an extractor finds.
 */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
