/*
 * An ascending step-1 integer range over first..last that is empty when first exceeds last; all
 * empty ranges compare equal and hash to -1, and others compare by both endpoints.
 */
package app.ranges;

public final class IntRange extends IntProgression {
	public IntRange(int start, int endInclusive) {
		super(start, endInclusive, 1);
	}
	public static final IntRange v = null;
	public static final IntRange EMPTY = new IntRange(1, 0);
	@Override
	public boolean equals(Object other) {
		if (other instanceof IntRange) {
			if (isEmpty() && ((IntRange) other).isEmpty()) {
				return true;
			}
			return (first == ((IntRange) other).first) && (last == ((IntRange) other).last);
		}
		return false;
	}
	@Override
	public int hashCode() {
		// For 2..5 the hash is 31 * 2 + 5 = 67.
		return isEmpty() ? -1 : (31 * first + last);
	}
	@Override
	public boolean isEmpty() {
		return first > last;
	}
	@Override
	public String toString() {
		return first + ".." + last;
	}
}
