/*
 * Inserts one entity with a statement borrowed from SharedStatement: bind fills in the statement,
 * executeInsert runs it, and the statement is handed back one way on failure and another way on
 * success.
 */
package app.invalidation;

import app.sqlitedb.FrameworkStatement;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {
    public abstract void bind(FrameworkStatement statement, T entity);

    public EntityInsertionAdapter(Database database) {
        super(database);
    }

    public final void insert(T entity) {
        FrameworkStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.delegate.executeInsert();
        } catch (Throwable e) {
            // release runs before the throwable is rethrown, so a failed bind or insert still
            // gives the statement back.
            release(stmt);
            throw e;
        }
        // On success only the shared statement is handed back
        if (stmt == cachedStatement) {
            inUse.set(false);
        }
    }
}
