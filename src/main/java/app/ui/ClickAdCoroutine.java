package app.ui;

import app.ads.AdCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the cached CLICK ad, then opens the tapped item once the ad reports false (closed, or not
 * shown).
 */
public final class ClickAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final StatusListFragment fragment;
	public final AdCache adCache;
	public final int position;
	private int label;

	public ClickAdCoroutine(StatusListFragment fragment, AdCache adCache, int position, Continuation<? super ClickAdCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = fragment;
		this.adCache = adCache;
		this.position = position;
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		return new ClickAdCoroutine(fragment, adCache, position, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new ClickAdCoroutine(fragment, adCache, position, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failure passed in on resume before any step runs.
		ResultKt.throwOnFailure(result);
		// label lets a resumed call skip showing the ad again and just finish.
		if (label == 0) {
			label = 1;
			// requireActivity throws IllegalStateException when the fragment is not attached.
			Object shown = adCache.showActivityAd((BaseActivity) fragment.requireActivity(), (Boolean success) -> {
				// A true result leaves the item unopened.
				if (!success) fragment.onItemClick(position);
				return Unit.INSTANCE;
			}, this);
			// On suspension, return the marker; the coroutine resumes here with label already 1.
			if (shown == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return shown;
		}
		return Unit.INSTANCE;
	}
}
