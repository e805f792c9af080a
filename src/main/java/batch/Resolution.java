package batch;

/**
 * A variant's size in pixels; -1 when unknown.
 */
public final class Resolution {
    /**
     * -1 marks an unknown dimension, so check for it before scaling or dividing.
     */
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
