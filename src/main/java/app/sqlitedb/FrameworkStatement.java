package app.sqlitedb;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement of a framework SQLite database; callers bind and run it through delegate.
 */
public class FrameworkStatement {
    public final SQLiteStatement delegate;

    public FrameworkStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
