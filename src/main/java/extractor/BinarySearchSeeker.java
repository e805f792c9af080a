package extractor;

public final class BinarySearchSeeker {
    public interface TimestampConverter {
        /**
         * Converts timeUs, in microseconds, to the position the seeker searches for.
         */
        long getPositionUs(long timeUs);
    }
}
