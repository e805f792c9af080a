package app.ranges;

/**
 * An int progression from first (s) to last (t) by step (u); IntRange is the step-1 kind.
 */
public class a_2 implements Iterable<Integer> {
	public final int s;
	public final int t;
	public final int u;
	public a_2(int first, int last, int step) {
		this.s = first;
		this.t = last;
		this.u = step;
	}
	public boolean isEmpty() {
		return u > 0 ? s > t : s < t;
	}
	@Override
	public b_2 iterator() {
		return new b_2(s, t, u);
	}
}
