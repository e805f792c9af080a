package worker;

import android.util.SparseArray;

/**
 * The latest event info for each event flag.
 */
public final class WorkerRegistry {
    /**
     * Keyed by event flag; a put replaces that flag's earlier info.
     */
    public final SparseArray<EventWorker.EventInfo> eventInfos = new SparseArray<>();
}
