package app.ui;

import java.util.Objects;

import app.ads.AdCache;
import ads.AdManager;

import qd.l_2;

import rd.k_2;

import zd.e0_2;

/**
 * When a CLICK ad is cached, the click is handed to a coroutine started in the fragment's
 * lifecycle scope; otherwise the item opens right away.
 */
public final class ItemClickHandler extends k_2 implements l_2 {
	public final StatusListFragment fragment;
	public ItemClickHandler(StatusListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public Object a(Object t) {
		int position = ((Number) t).intValue();

		StatusListFragment fragment = this.fragment;

		final int firstPage = StatusListFragment.firstPage;
		Objects.requireNonNull(fragment);

		AdCache adCache = AdManager.instance.getAd(AdManager.Kind.CLICK);
		if (adCache == null) {
			fragment.onItemClick(position);
		} else {
			// The position is passed along, so the item can still be opened after the ad.
			h.b_2.c(f0.b_2.b(fragment), e0_2.b, 0, new AppPrefs(fragment, adCache, position, null), 2, null);
		}
		return fd.l_2.a;
	}
}
