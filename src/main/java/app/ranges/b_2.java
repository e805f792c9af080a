package app.ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

/**
 * This steps from first to last; with step 1 it yields 1, 2, 3 for 1..3, and when first is already
 * past last it yields nothing.
 */
public final class b_2 extends IntIterator {
	public final int s;
	public final int t;
	public boolean u;
	public int v;
	public b_2(int first, int last, int step) {
		this.s = step;
		this.t = last;
		u = (step > 0) ? (first <= last) : (first >= last);
		v = u ? first : last;
	}
	@Override
	public boolean hasNext() {
		return u;
	}
	@Override
	public int nextInt() {
		int value = v;
		// The sequence stops only when v lands exactly on last, so last must be reachable from
		// first in whole steps.
		if (value == t) {
			if (!u) {
				throw new NoSuchElementException();
			}
			u = false;
		} else {
			v += s;
		}
		return value;
	}
}
