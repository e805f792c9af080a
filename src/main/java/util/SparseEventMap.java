package util;

/**
 * The event flags that occurred, in order.
 */
public final class SparseEventMap {
    private final int[] flags;

    public SparseEventMap(int... flags) {
        // Stores the array as given, so a caller's later writes to it show here.
        this.flags = flags;
    }

    public int size() {
        return flags.length;
    }

    public int get(int index) {
        return flags[index];
    }
}
