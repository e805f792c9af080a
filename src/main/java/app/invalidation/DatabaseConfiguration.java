/*
 * Holds one set of database settings, fixed at construction, and uses two of its flags in
 * isWithinLimit to decide whether a step from one integer version to another is accepted.
 */
package app.invalidation;

import android.content.Context;

import app.sqlite.OpenHelper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {
    public final OpenHelper.Factory queryCallbackExecutor;
    public final Context context;
    public final String name;
    public final Database.MigrationContainer sqliteOpenHelperFactory;
    /**
     * The constructor assigns this typed list from a raw List, so element types are not checked
     * there; an element that is not a Database.Callback fails only when it is read as one.
     */
    public final List<Database.Callback> migrationContainer;
    public final boolean allowMainThreadQueries;
    public final int journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean multiInstanceInvalidation;
    public final boolean requireMigration;

    public DatabaseConfiguration(
            Context context,
            String name,
            OpenHelper.Factory queryCallbackExecutor,
            Database.MigrationContainer sqliteOpenHelperFactory,
            List migrationContainer,
            boolean allowMainThreadQueries,
            int journalMode,
            Executor queryExecutor,
            Executor transactionExecutor,
            boolean allowDestructiveMigration,
            boolean multiInstanceInvalidation,
            boolean requireMigration,
            Set typeConverters,
            String copyFromAssetPath,
            File copyFromFile) {
        this.queryCallbackExecutor = queryCallbackExecutor;
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.migrationContainer = migrationContainer;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.requireMigration = requireMigration;
    }

    /**
     * Returns false when from is above to and requireMigration is set; otherwise it returns
     * multiInstanceInvalidation. For example, from 3 to 2 with requireMigration true gives false
     * even if multiInstanceInvalidation is true, while from 2 to 3 with multiInstanceInvalidation
     * true gives true.
     */
    public boolean isWithinLimit(int from, int to) {
        boolean result = false;
        if (from > to && requireMigration) {
            return false;
        }
        if (multiInstanceInvalidation) {
            result = true;
        }
        return result;
    }
}
