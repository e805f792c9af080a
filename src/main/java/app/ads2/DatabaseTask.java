/*
 * Opens a database on a listening executor and hands the result to a callback wrapping the given
 * operation.
 */
package app.ads2;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import support.DatabaseOpener;
import util.FutureListener;

public final class DatabaseTask {
    public final DatabaseHelper database;
    public final ListeningExecutorService executor;

    public final void execute(DatabaseOperation<SQLiteDatabase, Void> query) {
        ListenableFuture future = this.executor.submit(new DatabaseOpener(this.database));
        DatabaseCallback listener = new DatabaseCallback(query, 0);
        // The listener is registered on the same executor and fires once the open future
        // completes, whether it succeeded or failed.
        future.addListener(new FutureListener(future, listener), this.executor);
    }

    public DatabaseTask(DatabaseHelper database, ListeningExecutorService executor) {
        this.database = database;
        this.executor = executor;
    }
}
