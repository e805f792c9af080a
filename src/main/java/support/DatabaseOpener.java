package support;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;

/**
 * Opens a helper's database for writing.
 */
public final class DatabaseOpener implements Callable<SQLiteDatabase> {
    public final SQLiteOpenHelper helper;

    public DatabaseOpener(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public SQLiteDatabase call() {
        // Runs on whatever thread calls this; the first open may create the database.
        return helper.getWritableDatabase();
    }
}
