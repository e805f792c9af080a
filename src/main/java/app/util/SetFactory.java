/*
 * Chooses ArraySet for small sizes and HashSet beyond; e.g. size 200 with true exceeds 128, giving
 * HashSet(200, 0.75).
 */
package app.util;

import androidx.collection.ArraySet;

import java.util.HashSet;
import java.util.Set;

public final class SetFactory {
    public static <T> Set<T> createSet(int expectedSize, boolean useMoreMemoryByDefault) {
        float loadFactor = useMoreMemoryByDefault ? 0.75F : 1.0F;
        int maxArraySetSize = useMoreMemoryByDefault ? 128 : 256;
        return (Set)(expectedSize <= maxArraySetSize ? new ArraySet(expectedSize) : new HashSet(expectedSize, loadFactor));
    }
}
