package app.ads2;

/**
 * Receives one track's format and samples.
 */
public interface TrackOutput {
    void format(MediaFormat format);

    /**
     * Reads length bytes of sample data from data.
     */
    void sampleData(ParsableBytes data, int length);

    void sampleMetadata(long timeUs, int flags, int size);
}
