package app.ui;

import qd.l_2;

import rd.k_2;

/**
 * The boolean from onItemLongClick is returned unchanged to the adapter.
 */
public final class ItemLongClickHandler extends k_2 implements l_2 {
	public final StatusListFragment fragment;
	public ItemLongClickHandler(StatusListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public Object a(Object t) {
		int position = ((Number) t).intValue();
		return fragment.onItemLongClick(position);
	}
}
