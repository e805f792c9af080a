/*
 * Click callback for a status grid item. Given the position, it calls the fragment's onItemClick
 * directly when no CLICK ad config is cached. Otherwise it hands the fragment, the config and the
 * position to ClickAdCoroutine, launched on the IO dispatcher.
 */
package app.ui;

import java.util.Objects;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdCache;
import app.ads.AdHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ItemClickHandler extends Lambda implements Function1 {
	public final StatusListFragment fragment;
	public ItemClickHandler(StatusListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public Object invoke(Object t) {
		int position = ((Number) t).intValue();

		StatusListFragment fragment = this.fragment;

		final int firstPage = StatusListFragment.firstPage;
		Objects.requireNonNull(fragment);

		AdCache adCache = AdHolder.INSTANCE.getConfig(AdHolder.Placement.CLICK);
		if (adCache == null) {
			fragment.onItemClick(position);
		} else {
			// The coroutine runs in the fragment's lifecycle scope, so it is cancelled once that
			// lifecycle is destroyed.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClickAdCoroutine(fragment, adCache, position, null));
		}
		return Unit.INSTANCE;
	}
}
