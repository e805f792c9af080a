package app.ads2;

import android.util.SparseArray;

/**
 * Transport stream extractor state: a section reader per packet id and the number of program
 * tables still to read.
 */
public final class StreamExtractor {
    public final SparseArray<Object> readers = new SparseArray<>();
    public int pendingCount;
}
