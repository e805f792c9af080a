/*
 * Holds a target, a reason and a long amount whose meaning depends on which method runs. apply
 * upserts a dropped-event counter per log source and reason. execute sets a context's next call
 * time to now plus amount. accept sends a timed-object notification to a worker.
 */
package app.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import transport.TransportContext;

import metrics.DropReason;

import storage.CursorMapper;
import storage.EventStore;

import transaction.TransactionRunner;

import util.Scheduler;

import worker.EventWorker;

public final class DroppedEventsTask implements
    TransactionRunner.TransactionCallback,
    EventStore.EventStoreWriter,
    Scheduler.SchedulerCallback {
    /**
     * Depending on the constructor, this is a log source String, an EventRepository or an
     * EventInfo.
     */
    public final Object target;
    public final Object reason;
    /**
     * A dropped-event count for apply, and a delay added to the repository clock for execute.
     */
    public final long amount;

    @Override
    public void accept(Object receiver) {
        ((EventWorker) receiver).onTimedObject();
    }

    @Override
    public Object apply(Object db) { // SQLiteDatabase
        SQLiteDatabase database = (SQLiteDatabase) db;
        String logSource = (String) target;
        DropReason.DropReasonCode dropReason = (DropReason.DropReasonCode) reason;
        // Checks whether a row exists for this log source and numeric reason code. CursorMapper
        // turns the cursor into the Boolean.
        Cursor cursor =
            database.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[] {logSource, Integer.toString(dropReason.code)});
        Boolean alreadyDropped = (Boolean) EventStore.withCursor(cursor, CursorMapper.INSTANCE);
        // The first drop for a pair inserts a row with amount as the count. Later drops add to
        // that row, so 3 then 2 leaves 5.
        if (!alreadyDropped) {
            ContentValues cv = new ContentValues();
            cv.put("log_source", logSource);
            cv.put("reason", dropReason.code);
            cv.put("events_dropped_count", amount);
            database.insert("log_event_dropped", null, cv);
            return null;
        }
        // Update the existing row
        database.execSQL(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + "
                + amount
                + " WHERE log_source = ? AND reason = ?",
            new String[] {logSource, Integer.toString(dropReason.code)});
        return null;
    }

    @Override
    public Object execute() {
        EventRepository repository = (EventRepository) target;
        // Stores an absolute time: with the clock at 1000 and amount 500, the stored value is
        // 1500.
        repository.store.setNextCallTime((TransportContext) reason, amount + repository.clock.getTime());
        return null;
    }

    public DroppedEventsTask(EventRepository target, TransportContext reason, long amount) {
        this.target = target;
        this.reason = reason;
        this.amount = amount;
    }

    public DroppedEventsTask(String target, DropReason.DropReasonCode reason, long amount) {
        this.target = target;
        this.reason = reason;
        this.amount = amount;
    }

    public DroppedEventsTask(EventWorker.EventInfo target, Object reason, long amount) {
        this.target = target;
        this.reason = reason;
        this.amount = amount;
    }
}
