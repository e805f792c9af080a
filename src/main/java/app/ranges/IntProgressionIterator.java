package app.ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

/**
 * This steps from first to last; with step 1 it yields 1, 2, 3 for 1..3, and when first is already
 * past last it yields nothing.
 */
public final class IntProgressionIterator extends IntIterator {
	public final int step;
	public final int finalElement;
	public boolean hasNext;
	public int next;
	public IntProgressionIterator(int first, int last, int step) {
		this.step = step;
		this.finalElement = last;
		hasNext = (step > 0) ? (first <= last) : (first >= last);
		// When empty, next holds last, so the first nextInt call throws NoSuchElementException.
		next = hasNext ? first : last;
	}
	@Override
	public boolean hasNext() {
		return hasNext;
	}
	@Override
	public int nextInt() {
		int value = next;
		// The sequence stops only when next lands exactly on last, so last must be reachable from
		// first in whole steps.
		if (value == finalElement) {
			if (!hasNext) {
				throw new NoSuchElementException();
			}
			hasNext = false;
		} else {
			next += step;
		}
		return value;
	}
}
