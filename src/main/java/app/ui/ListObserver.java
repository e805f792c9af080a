/*
 * LiveData observer that forwards a changed string list to the fragment: kind 0 goes to showItems
 * and any other kind to updateSelection.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
	public final StatusListFragment fragment;
	public final int kind;
	public ListObserver(StatusListFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
	@Override
	public final void onChanged(Object it) {
		switch (kind) {
			case 0: {
				StatusListFragment statusListFragment = fragment;

				// The value is cast unchecked, so it must be an ArrayList of strings or null;
				// showItems treats null as the empty state.
				ArrayList<String> arrayList = (ArrayList<String>) it;
				int firstPage = StatusListFragment.firstPage;
				Intrinsics.checkNotNullParameter(statusListFragment, "this$0");
				statusListFragment.showItems(arrayList);
				return;
			}
			default: {
				StatusListFragment statusListFragment = fragment;

				// updateSelection treats null as clearing the downloaded names.
				ArrayList<String> arrayList = (ArrayList<String>) it;
				int firstPage = StatusListFragment.firstPage;
				Intrinsics.checkNotNullParameter(statusListFragment, "this$0");
				statusListFragment.updateSelection(arrayList);
				return;
			}
		}
	}
}
