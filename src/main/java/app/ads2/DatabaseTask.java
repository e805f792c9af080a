package app.ads2;

import android.database.sqlite.SQLiteDatabase;

import support.CallbackRunner;
import support.DatabaseOpener;

public final class DatabaseTask {
    public final DatabaseHelper database;
    public final TaskExecutor executor;

    /**
     * Opens the database on the executor, then passes the result to DatabaseCallback. The listener
     * runs on the same executor.
     */
    public final void execute(DatabaseOperation<SQLiteDatabase, Void> query) {
        PendingResult future = this.executor.submit(new DatabaseOpener(this.database));
        DatabaseCallback listener = new DatabaseCallback(query, 0);
        future.addListener(new CallbackRunner(future, listener), this.executor);
    }

    public DatabaseTask(DatabaseHelper database, TaskExecutor executor) {
        this.database = database;
        this.executor = executor;
    }
}
