package app.ads2;

/**
 * A pool that keeps up to maxSize items.
 */
public final class SizedPool {
    public final int maxSize;

    public SizedPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
