package app.invalidation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.sqlitedb.FrameworkStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvalidationTest {
    /**
     * Records every table name it is told about, in arrival order, so a test can check exactly
     * what was delivered.
     */
    static class Recorder extends MultiInstanceInvalidationCallback.Stub {
        final List<String> tables = new ArrayList<>();

        @Override
        public void onTablesInvalidated(String[] strArr) {
            for (String table : strArr) {
                tables.add(table);
            }
        }
    }

    /**
     * Writes the service interface token, then each argument by its runtime type. Anything that is
     * not a binder, Integer or String is cast to String[], so any other type throws
     * ClassCastException. Only the request parcel is recycled; the caller owns the returned reply.
     */
    private static Parcel call(IBinder binder, int code, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
        for (Object arg : args) {
            if (arg instanceof IBinder) {
                data.writeStrongBinder((IBinder) arg);
            } else if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else if (arg instanceof String) {
                data.writeString((String) arg);
            } else {
                data.writeStringArray((String[]) arg);
            }
        }
        binder.transact(code, data, reply, 0);
        data.recycle();
        // Rewinds the reply so reads start at its first byte, not where transact left the
        // position.
        reply.setDataPosition(0);
        return reply;
    }

    /**
     * Code 1 is registerCallback. readException rethrows any exception the stub wrote, and must
     * run before the int result is read.
     */
    private static int register(IBinder service, Recorder callback, String name) throws RemoteException {
        Parcel reply = call(service, 1, callback, name);
        reply.readException();
        return reply.readInt();
    }

    @Test
    public void isWithinLimitRefusesDowngradeWhenMigrationIsRequired() {
        DatabaseConfiguration config = new DatabaseConfiguration(null, "db", null, null, null, false, 0,
                null, null, false, true, true, null, null, null);
        // Under this configuration, going from 3 to 2 is refused and going from 2 to 3 is allowed.
        assertFalse(config.isWithinLimit(3, 2));
        assertTrue(config.isWithinLimit(2, 3));
    }

    @Test
    public void insertBindsAndInsertsRowsAndFreesTheStatementOnFailure() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE item (name TEXT NOT NULL)");
        EntityInsertionAdapter<String> adapter = new EntityInsertionAdapter<String>(new Database(db)) {
            @Override
            protected String createQuery() {
                return "INSERT INTO item (name) VALUES (?)";
            }

            @Override
            public void bind(FrameworkStatement statement, String entity) {
                statement.delegate.bindString(1, entity);
            }
        };
        adapter.insert("a");
        try {
            // Binding null makes bindString throw IllegalArgumentException. The exception is
            // swallowed so the test can check that the statement was still released.
            adapter.insert(null);
        } catch (IllegalArgumentException expected) {
        }
        // The failed insert must still free the shared statement, or the next insert could not use
        // it.
        assertFalse(adapter.inUse.get());
        adapter.insert("b");
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "item"));
        // "b" has rowid 2 because the failed null insert added no row.
        assertEquals("b", DatabaseUtils.stringForQuery(db, "SELECT name FROM item WHERE rowid = 2", null));
    }

    @Test
    public void proxySendsTableNamesOneWay() throws RemoteException {
        List<Object> sent = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
                sent.add(code);
                sent.add(flags);
                sent.add(data.createStringArray());
                return true;
            }
        };
        MultiInstanceInvalidationCallback proxy = MultiInstanceInvalidationCallback.Stub.asInterface(remote);
        proxy.onTablesInvalidated(new String[] {"item", "tag"});
        assertEquals(1, sent.get(0));
        // Flags 1 is IBinder.FLAG_ONEWAY, so the caller does not wait for a reply.
        assertEquals(1, sent.get(1));
        assertArrayEquals(new String[] {"item", "tag"}, (String[]) sent.get(2));
    }

    @Test
    public void serviceBinderReadsEachCallsArgumentsAndWritesItsReply() throws RemoteException {
        List<Object> calls = new ArrayList<>();
        Recorder callback = new Recorder();
        MultiInstanceInvalidationServiceStub service = new MultiInstanceInvalidationServiceStub() {
            @Override
            public int registerCallback(MultiInstanceInvalidationCallback c, String name) {
                calls.add(c == callback);
                calls.add(name);
                return 7;
            }

            @Override
            public void unregisterCallback(MultiInstanceInvalidationCallback c, int clientId) {
                calls.add(c == callback);
                calls.add(clientId);
            }

            @Override
            public void broadcastInvalidation(int clientId, String[] tables) {
                calls.add(clientId);
                calls.add(List.of(tables));
            }
        };
        assertEquals(7, register(service, callback, "app.db"));
        // Code 2 is unregisterCallback. It returns nothing, so only the exception header is read.
        call(service, 2, callback, 7).readException();
        // Code 3 must write no reply at all, not even an exception header.
        assertEquals(0, call(service, 3, 7, new String[] {"item"}).dataSize());
        assertEquals(List.of(true, "app.db", true, 7, 7, List.of("item")), calls);
        // This code is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor
        // string.
        assertEquals("androidx.room.IMultiInstanceInvalidationService", call(service, 1598968902).readString());
    }

    @Test
    public void appendAllAppendsInOrderWithNullAsText() {
        StringBuilder builder = new StringBuilder("x");
        // A null argument is appended as the text "null" and does not break the sequence.
        StringBuilderHelper.appendAll(builder, "a", null, "b", "c");
        assertEquals("xanullbc", builder.toString());
    }
}
