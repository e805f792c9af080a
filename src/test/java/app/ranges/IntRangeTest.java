package app.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class IntRangeTest {
    @Test
    public void iteratesInclusiveAndEmptyRangesYieldNothing() {
        List<Integer> seen = new ArrayList<>();
        for (int i : new IntRange(1, 3)) {
            seen.add(i);
        }
        assertEquals(List.of(1, 2, 3), seen);
        // A start greater than the end gives a range that yields nothing.
        assertFalse(new IntRange(5, 2).iterator().hasNext());
    }

    @Test
    public void emptyRangesAreEqualWhateverTheirBounds() {
        // Every empty range equals EMPTY and hashes to -1, whatever its bounds.
        assertEquals(IntRange.EMPTY, new IntRange(5, 2));
        assertEquals(-1, new IntRange(5, 2).hashCode());
        assertNotEquals(new IntRange(1, 3), new IntRange(1, 4));
        assertEquals("1..3", new IntRange(1, 3).toString());
    }
}
