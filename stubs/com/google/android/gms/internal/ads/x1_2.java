// Stand-in for a Google Mobile Ads internal settable future.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

public class x1_2<V> extends AbstractFuture<V> {
    /** The future that listeners are added to: this one. */
    public final x1_2<V> s = this;

    public void b(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    public boolean c(Throwable error) {
        return setException(error);
    }
}
