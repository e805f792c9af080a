package app.ranges;

public final class IntRange extends a_2 {
	public IntRange(int start, int endInclusive) {
		super(start, endInclusive, 1);
	}
	public static final IntRange v = null;
	/**
	 * 1..0 is the usual empty range.
	 */
	public static final IntRange w = new IntRange(1, 0);
	@Override
	public boolean equals(Object other) {
		if (other instanceof IntRange) {
			// All empty ranges count as equal and share the hash -1, whatever their bounds; for
			// example, 5..2 equals 1..0.
			if (isEmpty() && ((IntRange) other).isEmpty()) {
				return true;
			}
			return (s == ((IntRange) other).s) && (t == ((IntRange) other).t);
		}
		return false;
	}
	@Override
	public int hashCode() {
		return isEmpty() ? -1 : (31 * s + t);
	}
	@Override
	public boolean isEmpty() {
		return s > t;
	}
	@Override
	public String toString() {
		return s + ".." + t;
	}
}
