/*
 * Long-click callback that unboxes the item position and returns the fragment's onItemLongClick
 * result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemLongClickHandler extends Lambda implements Function1 {
	public final StatusListFragment fragment;
	public ItemLongClickHandler(StatusListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public Object invoke(Object t) {
		// The position arrives boxed as a Number.
		int position = ((Number) t).intValue();
		return fragment.onItemLongClick(position);
	}
}
