package app.ads2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database of pings buffered while offline.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name) {
        // Version 1 with the default cursor factory. Raising the version calls onUpgrade.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With timestamp as the primary key, an insert with a timestamp already stored conflicts
        // with the existing row.
        db.execSQL("CREATE TABLE offline_buffered_pings (timestamp INTEGER PRIMARY KEY, gws_query_id TEXT, url TEXT, event_state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
