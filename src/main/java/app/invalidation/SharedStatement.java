package app.invalidation;

import app.sqlitedb.FrameworkStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One compiled statement shared by its callers: a caller that finds it in use gets a new one.
 */
public abstract class SharedStatement {
    final AtomicBoolean inUse = new AtomicBoolean(false);
    final Database database;
    volatile FrameworkStatement cachedStatement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    /**
     * The SQL that each statement is compiled from.
     */
    protected abstract String createQuery();

    /**
     * Returns the shared statement, marked in use, when it is free; else a new statement.
     */
    public FrameworkStatement acquire() {
        // The shared statement is taken, so hand out a new one; two callers never hold the same
        // one at once.
        if (!inUse.compareAndSet(false, true)) {
            return compile();
        }
        // Compiled lazily, and only by the caller that now holds inUse.
        if (cachedStatement == null) {
            cachedStatement = compile();
        }
        return cachedStatement;
    }

    public void release(FrameworkStatement statement) {
        // Only the shared statement frees inUse; releasing a newly compiled one changes nothing.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }

    private FrameworkStatement compile() {
        return new FrameworkStatement(database.database.compileStatement(createQuery()));
    }
}
