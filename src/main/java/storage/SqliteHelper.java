package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the event database and creates its tables.
 */
public class SqliteHelper extends SQLiteOpenHelper {
    public SqliteHelper(Context context) {
        // Version 1 with no cursor factory; raising the version makes the platform call onUpgrade.
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // backend_name is UNIQUE, so each backend has at most one transport context row.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL UNIQUE,"
            + " next_request_ms INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload TEXT,"
            + " num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
            + " name TEXT NOT NULL, value TEXT NOT NULL)");
        // The composite key keeps one dropped-count row per log source and reason pair.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
            + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The first call creates the file and runs onCreate.
     */
    public Object open() {
        return getWritableDatabase();
    }
}
