package app.ads2;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.util.concurrent.FutureCallback;

import util.AdLog;

/**
 * Runs an operation on the database once it is open.
 */
public final class DatabaseCallback implements FutureCallback<SQLiteDatabase> {
    public final DatabaseOperation<SQLiteDatabase, ?> operation;

    public DatabaseCallback(DatabaseOperation<SQLiteDatabase, ?> operation, int kind) {
        this.operation = operation;
    }

    @Override
    public void onSuccess(SQLiteDatabase database) {
        // The operation's result is discarded.
        operation.apply(database);
    }

    @Override
    public void onFailure(Throwable error) {
        // On failure the error is only logged and the operation never runs.
        AdLog.error("Could not open the database: " + error);
    }
}
