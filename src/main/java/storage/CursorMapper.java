package storage;

import android.database.Cursor;

/**
 * Maps a cursor to whether it holds any row.
 */
public final class CursorMapper implements EventStore.EventStoreWriter {
    public static final CursorMapper INSTANCE = new CursorMapper();

    @Override
    public Object apply(Object cursor) {
        // Returns a Boolean; the cursor is neither moved nor closed here.
        return ((Cursor) cursor).getCount() > 0;
    }
}
