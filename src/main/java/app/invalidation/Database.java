package app.invalidation;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open SQLite database that the statements of its adapters are compiled against.
 */
public class Database {
    /**
     * Statements are compiled against this handle; it is neither opened nor closed here.
     */
    public final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }

    public static class MigrationContainer {
    }

    public abstract static class Callback {
    }
}
