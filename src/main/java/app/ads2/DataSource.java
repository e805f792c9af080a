package app.ads2;

/**
 * Readable source of box data with a movable position.
 */
public interface DataSource {
    long position();

    void seek(long position);
}
