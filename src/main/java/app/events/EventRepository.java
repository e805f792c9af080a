package app.events;

import android.content.Context;

import clock.Clock;

import java.util.concurrent.Executor;

import storage.EventStore;
import storage.SchemaConfig;
import storage.SqliteHelper;

import time.TimeSource;

import transaction.TransactionRunner;

/**
 * Holds what the upload callbacks use: the event store (also the dropped-event metrics), the clock
 * and the scheduler.
 */
public final class EventRepository {
    public final EventStore store;
    public final EventStore metrics;
    public final Clock clock;
    public final Config scheduler;

    public EventRepository(Context context, Clock clock, SqliteHelper helper, Config scheduler, Executor executor,
            TransactionRunner transactionRunner, TimeSource uptime, TimeSource monotonic, SchemaConfig schemaConfig) {
        this.store = new EventStore(helper);
        // metrics is the same object as store, so dropped-event counts live in the same database.
        this.metrics = store;
        this.clock = clock;
        this.scheduler = scheduler;
    }
}
