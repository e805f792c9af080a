// Stand-in for a Google Mobile Ads internal class: a set of listeners, each called on its own executor.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import app.ads2.ListenerEntry;

public class v2_2<T> {
    private final Map<T, Executor> listeners = new LinkedHashMap<>();

    public v2_2(Set<ListenerEntry<T>> entries) {
        for (ListenerEntry<T> entry : entries) {
            listeners.put(entry.listener, entry.executor);
        }
    }

    /** Runs task for each listener on that listener's executor. */
    public final synchronized void W(Consumer<T> task) {
        for (Map.Entry<T, Executor> entry : listeners.entrySet()) {
            T listener = entry.getKey();
            entry.getValue().execute(() -> task.accept(listener));
        }
    }
}
