package extractor;

/**
 * Stream sample rate, for turning times into sample indices.
 */
public final class StreamMetadata {
    public final int sampleRate;

    public StreamMetadata(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long getSampleIndex(long timeUs) {
        // Multiplying first keeps precision: 1500000 µs at 44100 Hz gives 66150.
        return timeUs * sampleRate / 1000000L;
    }
}
