package storage;

import android.database.Cursor;

/**
 * Maps a cursor to whether it has a next row.
 */
public final class RowFilter implements EventStore.EventStoreWriter {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final RowFilter INSTANCE = new RowFilter();

    @Override
    public Object apply(Object cursor) {
        // Advances the cursor, so calling this twice in a row skips a row.
        return ((Cursor) cursor).moveToNext();
    }
}
