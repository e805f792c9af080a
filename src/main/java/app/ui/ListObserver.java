package app.ui;

import h1.n_2;

import java.util.ArrayList;

import rd.j_2;

/**
 * A single observer class serves two LiveData sources; kind 0 sends the status list to showItems,
 * and any other value sends the selection to updateSelection.
 */
public final class ListObserver implements n_2 {
	public final StatusListFragment fragment;
	public final int kind;
	public ListObserver(StatusListFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
	@Override
	public final void b(Object it) {
		switch (kind) {
			case 0: {
				StatusListFragment statusListFragment = fragment;

				// The cast is unchecked, so the observed LiveData must hold an ArrayList of
				// strings.
				ArrayList<String> arrayList = (ArrayList<String>) it;
				int firstPage = StatusListFragment.firstPage;
				j_2.e(statusListFragment, "this$0");
				statusListFragment.showItems(arrayList);
				return;
			}
			default: {
				StatusListFragment statusListFragment = fragment;

				ArrayList<String> arrayList = (ArrayList<String>) it;
				int firstPage = StatusListFragment.firstPage;
				j_2.e(statusListFragment, "this$0");
				statusListFragment.updateSelection(arrayList);
				return;
			}
		}
	}
}
