package source;

import batch.Resolution;

/**
 * The variants of one track group.
 */
public final class Candidates {
    public final int count;
    public final Resolution[] items;

    public Candidates(Resolution... items) {
        // count is fixed from the array length; the array is kept as passed, not copied.
        this.count = items.length;
        this.items = items;
    }
}
