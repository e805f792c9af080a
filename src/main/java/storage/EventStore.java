package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.events.DroppedEventsTask;
import app.transport.ActionAdapter;

import execution.ExecutionLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metrics.DropReason;

import transaction.TransactionRunner;

import transport.TransportContext;

/**
 * SQLite store of events per transport context, with their metadata, each context's next call
 * time and the dropped-event counts.
 */
public class EventStore implements TransactionRunner {
    public static final ExecutionLog executionLog = new ExecutionLog();

    private final SqliteHelper helper;

    public EventStore(SqliteHelper helper) {
        this.helper = helper;
    }

    /** A function over a database or a cursor. */
    public interface EventStoreWriter {
        Object apply(Object input);
    }

    /** One metadata name/value pair of an event; equal pairs count once. */
    public static final class Entry {
        public final String name;
        public final String value;
        public final Object owner;

        public Entry(String name, String value, Object owner) {
            this.name = name;
            this.value = value;
            this.owner = owner;
        }

        @Override
        public boolean equals(Object other) {
            // owner is left out, so a set keeps one pair per name and value whatever the owner.
            // name must not be null.
            return other instanceof Entry && name.equals(((Entry) other).name) && value.equals(((Entry) other).value);
        }

        @Override
        public int hashCode() {
            // Matches equals: owner stays out of the hash too. A null name or value throws
            // NullPointerException.
            return name.hashCode() * 31 + value.hashCode();
        }
    }

    /** A stored event. */
    public static final class Event {
        public final long id;
        public final String payload;
        public final Set<Entry> metadata;

        public Event(long id, String payload, Set<Entry> metadata) {
            this.id = id;
            this.payload = payload;
            this.metadata = metadata;
        }
    }

    public SQLiteDatabase getDatabase() {
        return (SQLiteDatabase) helper.open();
    }

    public static Object withCursor(Cursor cursor, EventStoreWriter mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            // The cursor is closed even when the mapper throws.
            cursor.close();
        }
    }

    public Object inTransaction(EventStoreWriter writer) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = writer.apply(db);
            // Success is marked only when the writer returns; if it throws, endTransaction rolls
            // back everything it wrote.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object run(TransactionCallback callback) {
        // The callback runs inside one database transaction; a throw rolls back what it wrote.
        return inTransaction(db -> callback.execute());
    }

    public Long findContextId(SQLiteDatabase db, TransportContext context) {
        // Null when no row has the backend name; only the first match is read.
        return (Long) withCursor(
            db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", new String[] {context.backendName}),
            cursor -> ((Cursor) cursor).moveToNext() ? ((Cursor) cursor).getLong(0) : null);
    }

    /** The context's events in stored order, each with its metadata. */
    public List<Event> loadBatch(TransportContext context) {
        SQLiteDatabase db = getDatabase();
        Long contextId = findContextId(db, context);
        List<Event> events = new ArrayList<>();
        // An unknown context gives an empty list, and no context row is created.
        if (contextId == null) {
            return events;
        }
        String[] args = {contextId.toString()};
        Map<Long, Set<Entry>> metadata = new HashMap<>();
        // Runs before the events query; each event below takes its set from this map by id.
        withCursor(
            db.rawQuery("SELECT m.event_id, m.name, m.value FROM event_metadata m JOIN events e ON e._id = m.event_id"
                + " WHERE e.context_id = ?", args),
            new ActionAdapter(metadata));
        withCursor(db.rawQuery("SELECT _id, payload FROM events WHERE context_id = ? ORDER BY _id", args), input -> {
            Cursor cursor = (Cursor) input;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set<Entry> entries = metadata.get(id);
                // Events without metadata get a shared immutable empty set.
                events.add(new Event(id, cursor.getString(1), entries == null ? Collections.emptySet() : entries));
            }
            return null;
        });
        return events;
    }

    public void markSent(Iterable events) {
        // Per event, the metadata rows go before the event row, all in one transaction.
        forEach(events, "DELETE FROM event_metadata WHERE event_id = ?", "DELETE FROM events WHERE _id = ?");
    }

    public void markFailed(Iterable events) {
        // Failed events stay stored; only their attempt count rises by one.
        forEach(events, "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id = ?");
    }

    private void forEach(Iterable events, String... statements) {
        // All statements for all events commit together or not at all.
        inTransaction(db -> {
            for (Object event : events) {
                for (String sql : statements) {
                    ((SQLiteDatabase) db).execSQL(sql, new Object[] {((Event) event).id});
                }
            }
            return null;
        });
    }

    public void setNextCallTime(TransportContext context, long timeMillis) {
        inTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            ContentValues values = new ContentValues();
            values.put("next_request_ms", timeMillis);
            // Update first; when no row has this backend name, insert one carrying the time. The
            // transaction keeps the two steps together.
            if (db.update("transport_contexts", values, "backend_name = ?", new String[] {context.backendName}) == 0) {
                values.put("backend_name", context.backendName);
                db.insert("transport_contexts", null, values);
            }
            return null;
        });
    }

    public void clear() {
        inTransaction(db -> {
            ((SQLiteDatabase) db).execSQL("DELETE FROM event_metadata");
            ((SQLiteDatabase) db).execSQL("DELETE FROM events");
            return null;
        });
    }

    /** Contexts that have stored events. */
    public List<TransportContext> loadActiveContexts() {
        List<TransportContext> contexts = new ArrayList<>();
        withCursor(
            getDatabase().rawQuery("SELECT backend_name FROM transport_contexts WHERE _id IN (SELECT context_id FROM events)", null),
            input -> {
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    contexts.add(new TransportContext(cursor.getString(0)));
                }
                return null;
            });
        return contexts;
    }

    public void recordDropped(long count, DropReason.DropReasonCode reason, String logSource) {
        // DroppedEventsTask runs as the transaction's writer with the source, reason and count.
        inTransaction(new DroppedEventsTask(logSource, reason, count));
    }
}
