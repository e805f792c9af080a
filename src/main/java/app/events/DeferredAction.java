/*
 * Bundles small deferred operations behind one class: a kind tag plus owner and value slots that
 * are cast according to the method called. accept routes worker notifications, apply tests whether
 * a transport context has stored events, execute loads a batch, then records a config fetch
 * outcome, and buildSparseArray resolves event flags before notifying a worker. The two kind 0
 * constructors differ only in owner type, so the method called must match the owner the instance
 * was built with. A mismatch throws ClassCastException.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import transport.TransportContext;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import config.ThrottledException;

import network.Response;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Objects;

import storage.EventStore;
import storage.RowFilter;

import transaction.TransactionRunner;

import util.Scheduler;
import util.SparseEventMap;

import batch.BatchBuilder;
import batch.BatchPart;

import frames.Frame;

import worker.EventWorker;
import worker.WorkerRegistry;

public final class DeferredAction implements
    TransactionRunner.TransactionCallback,
    EventStore.EventStoreWriter,
    Scheduler.SchedulerCallback,
    Scheduler.SchedulerListener,
    Continuation {
    public final int kind;
    public final Object owner;
    public final Object value;

    @Override
    public void accept(Object receiver) {
        // Kinds 2, 3, 4 and 6 each map to one worker call. The default branch, reached by kind 7
        // (Frame), calls beforeFrame before onFrame.
        switch (kind) {
            case 2: ((EventWorker) receiver).onStringReported(); return;
            case 3: ((EventWorker) receiver).onBatchPart(); return;
            case 4: ((EventWorker) receiver).onResponse(); return;
            case 6: ((EventWorker) receiver).onError(); return;
            default: {
                EventWorker worker = (EventWorker) receiver;
                worker.beforeFrame();
                worker.onFrame();
                return;
            }
        }
    }

    /**
     * Returns Boolean.FALSE without querying when the context has no id. Otherwise the LIMIT 1
     * query only tests whether a row exists, and RowFilter turns the cursor into the Boolean.
     */
    @Override
    public Object apply(Object db) { // SQLiteDatabase
        EventStore store = (EventStore) owner;
        Long contextId = store.findContextId((SQLiteDatabase) db, (TransportContext) value);
        Boolean hasEvents =
            contextId == null
                ? Boolean.FALSE :
                (Boolean) EventStore.withCursor(
                    store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                        new String[] {contextId.toString()}),
                    RowFilter.INSTANCE);
        return hasEvents;
    }

    /**
     * Loads the stored batch for the transport context through the repository's store and returns
     * it as the transaction result.
     */
    @Override
    public Object execute() {
        EventRepository repository = (EventRepository) owner;
        return repository.store.loadBatch((TransportContext) value);
    }

    /**
     * Records the fetch outcome and returns the input task in every branch, so later continuations
     * see the original result or failure.
     */
    @Override
    public Object then(Task task) {
        ConfigFetchHandler handler = (ConfigFetchHandler) owner;
        Date fetchTime = (Date) value;
        // On success, the status -1 and the captured fetch time are written in one edit.
        if (task.isSuccessful()) {
            ConfigMetadataClient metadataClient = handler.g;
            // Every branch writes to metadataClient.a while holding metadataClient.b's monitor.
            synchronized (metadataClient.b) {
                metadataClient.a
                    .edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                    .apply();
            }
            return task;
        }

        Exception ex = task.getException();
        // A failed task with no exception leaves the stored status untouched.
        if (ex == null) {
            return task;
        }
        // ThrottledException stores status 2; any other exception stores 1.
        if (ex instanceof ThrottledException) {
            ConfigMetadataClient metadataClient = handler.g;
            synchronized (metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", 2).apply();
            }
        } else {
            ConfigMetadataClient metadataClient = handler.g;
            synchronized (metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", 1).apply();
            }
        }
        return task;
    }

    @Override
    public void buildSparseArray(Object receiver, SparseEventMap events) {
        WorkerRegistry registry = (WorkerRegistry) owner;
        EventWorker worker = (EventWorker) receiver;
        SparseArray<EventWorker.EventInfo> eventInfos = registry.eventInfos;
        // The array's capacity equals the number of flags, and entries are appended in the order
        // the flags are read.
        SparseArray<EventWorker.EventInfo> array = new SparseArray<>(events.size());
        for (int i = 0; i < events.size(); i++) {
            int flag = events.get(i);
            EventWorker.EventInfo info = eventInfos.get(flag);
            // Every flag must have a registered EventInfo. A missing one throws
            // NullPointerException before onEvents runs.
            Objects.requireNonNull(info);
            array.append(flag, info);
        }
        worker.onEvents();
    }

    public DeferredAction(ConfigFetchHandler owner, Date value) {
        kind = 8;
        this.owner = owner;
        this.value = value;
    }

    /**
     * execute casts owner to EventRepository, while the EventStore constructor below serves apply.
     */
    public DeferredAction(EventRepository owner, TransportContext value) {
        kind = 0;
        this.owner = owner;
        this.value = value;
    }

    public DeferredAction(EventStore owner, TransportContext value) {
        kind = 0;
        this.owner = owner;
        this.value = value;
    }

    public DeferredAction(EventWorker.EventInfo owner, Response value) {
        kind = 4;
        this.owner = owner;
        this.value = value;
    }

    public DeferredAction(EventWorker.EventInfo owner, Exception value) {
        kind = 6;
        this.owner = owner;
        this.value = value;
    }

    public DeferredAction(EventWorker.EventInfo owner, String value) {
        kind = 2;
        this.owner = owner;
        this.value = value;
    }

    public DeferredAction(EventWorker.EventInfo owner, BatchPart value) {
        kind = 3;
        this.owner = owner;
        this.value = value;
    }

    public DeferredAction(EventWorker.EventInfo owner, Frame value) {
        kind = 7;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Kind 5 carries the registry whose eventInfos buildSparseArray reads.
     */
    public DeferredAction(WorkerRegistry owner, BatchBuilder value) {
        kind = 5;
        this.owner = owner;
        this.value = value;
    }

}
