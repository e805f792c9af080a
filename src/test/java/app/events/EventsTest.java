package app.events;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import batch.Resolution;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import config.ThrottledException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selection.Variants;

import source.Candidates;

import storage.EventStore;
import storage.SqliteHelper;

import transport.TransportContext;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class EventsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> scheduled = new ArrayList<>();
    /**
     * The clock is fixed at 1000 ms, so the next-call times below are 1000 plus a delay. The
     * scheduler records "backend:attempt".
     */
    private final EventRepository repository = new EventRepository(context, () -> 1000L, new SqliteHelper(context),
        (ctx, attempt) -> scheduled.add(ctx.backendName + ":" + attempt), null, null, null, null, null);
    private final EventStore store = repository.store;
    private final SQLiteDatabase db = store.getDatabase();
    private final TransportContext ctx = new TransportContext("cct");

    private long addEvent(TransportContext target, String payload) {
        // This registers the context first, so the inserted event has a context_id to point at.
        store.setNextCallTime(target, 0);
        long contextId = store.findContextId(db, target);
        db.execSQL("INSERT INTO events (context_id, payload) VALUES (?, ?)", new Object[] {contextId, payload});
        // This returns the id of the row just inserted.
        return (Long) EventStore.withCursor(db.rawQuery("SELECT max(_id) FROM events", null),
            c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    private long queryLong(String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            // Every query used here must return a row.
            assertTrue(cursor.moveToNext());
            return cursor.getLong(0);
        }
    }

    @Test
    public void droppedEventsAreInsertedThenIncremented() {
        store.run(new BatchCallback(repository, Collections.singletonMap("src", 3)));
        store.run(new BatchCallback(repository, Collections.singletonMap("src", 2)));
        // The second batch adds to the existing row for the same source and reason: 3 + 2 = 5, and
        // there is still one row.
        assertEquals(5, queryLong("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = 5", "src"));
        assertEquals(1, queryLong("SELECT count(*) FROM log_event_dropped"));
    }

    @Test
    public void videoCandidatesKeepVariantsUpToTheSmallestThatCoversTheViewport() {
        Candidates candidates = new Candidates(new Resolution(3840, 1920), new Resolution(1882, 941),
            new Resolution(1280, 640), new Resolution(-1, -1), new Resolution(941, 1882));
        int[] sizes = {4, 4, 4, 4, 4};
        List<Variants.ScoredVariant> tasks =
            new BatchCallback(new Variants.Params(1920, 1080, false), new int[] {7}).createTasks(0, candidates, sizes);
        boolean[] expected = {false, true, true, false, true};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("variant " + i, expected[i], tasks.get(i).selected);
            // Every task carries the limit it was given, whether or not it is selected.
            assertEquals(7, tasks.get(i).limit);
        }
        // A portrait viewport bounds landscape variants rotated when allowed, so 1280x720 no longer covers it.
        Candidates landscape = new Candidates(new Resolution(1280, 720), new Resolution(1920, 1080));
        assertFalse(((Variants.ScoredVariant) new BatchCallback(new Variants.Params(1080, 1920, false), new int[] {7})
            .createTasks(0, landscape, sizes).get(1)).selected);
        assertTrue(((Variants.ScoredVariant) new BatchCallback(new Variants.Params(1080, 1920, true), new int[] {7})
            .createTasks(0, landscape, sizes).get(1)).selected);
        tasks = new BatchCallback(new Variants.Params(Integer.MAX_VALUE, Integer.MAX_VALUE, false), new int[] {7})
            .createTasks(0, candidates, sizes);
        // With an unbounded viewport, the largest variant and the unknown-size (-1) variant are
        // both selected.
        assertTrue(tasks.get(0).selected && tasks.get(3).selected);
    }

    @Test
    public void chainedHandlersBothHearTheComponentInOrder() {
        List<Object> heard = new ArrayList<>();
        app.component.Provider<String> provider = () -> "component";
        // Both handlers receive the same provider, the first before the second.
        new BatchCallback(p -> heard.add("first " + p.get()), p -> heard.add("second " + p.get())).onCreated(provider);
        assertEquals(List.of("first component", "second component"), heard);
    }

    @Test
    public void pendingEventsCheckLooksAtTheContextsOwnEvents() {
        store.setNextCallTime(ctx, 0);
        // A context with no events answers false, and so does a context that has no row at all.
        assertEquals(Boolean.FALSE, new DeferredAction(store, ctx).apply(db));
        assertEquals(Boolean.FALSE, new DeferredAction(store, new TransportContext("none")).apply(db));
        addEvent(ctx, "a");
        assertEquals(Boolean.TRUE, new DeferredAction(store, ctx).apply(db));
    }

    @Test
    public void batchLoadReturnsTheContextsEventsWithTheirMetadata() {
        long first = addEvent(ctx, "a");
        long second = addEvent(ctx, "b");
        addEvent(new TransportContext("other"), "c");
        // All three rows belong to the first event. One of them repeats ('k', 'v'), and the first
        // event ends up with two entries.
        db.execSQL("INSERT INTO event_metadata (event_id, name, value) VALUES (?, 'k', 'v'), (?, 'k2', 'v2'), (?, 'k', 'v')",
            new Object[] {first, first, first});
        // The other context's "c" is left out, and the events come back in insertion order.
        List<EventStore.Event> events = (List<EventStore.Event>) store.run(new DeferredAction(repository, ctx));
        assertEquals(2, events.size());
        assertEquals("a", events.get(0).payload);
        assertEquals(2, events.get(0).metadata.size());
        assertEquals(second, events.get(1).id);
        assertTrue(events.get(1).metadata.isEmpty());
    }

    @Test
    public void fetchResultStoresStatusAndTime() {
        SharedPreferences prefs = context.getSharedPreferences("fetch", Context.MODE_PRIVATE);
        ConfigFetchHandler handler = new ConfigFetchHandler(new ConfigMetadataClient(prefs));
        Task success = new Task<>("ok", null);
        assertSame(success, new DeferredAction(handler, new Date(5000)).then(success));
        // Success stores status -1 along with the fetch time.
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(5000, prefs.getLong("last_fetch_time_in_millis", 0));
        new DeferredAction(handler, new Date(6000)).then(new Task<>(null, new ThrottledException()));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        new DeferredAction(handler, new Date(6000)).then(new Task<>(null, new IllegalStateException()));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
        // A throttled failure stores 2 and any other failure stores 1. Neither failure touches the
        // stored time.
        assertEquals(5000, prefs.getLong("last_fetch_time_in_millis", 0));
    }

    @Test
    public void failedSendMarksAttemptsAndPushesNextCallTime() {
        addEvent(ctx, "a");
        List<EventStore.Event> events = store.loadBatch(ctx);
        store.run(new ScheduledSend(repository, events, ctx, 30000));
        assertEquals(1, queryLong("SELECT num_attempts FROM events"));
        // The clock's 1000 plus the 30000 backoff gives 31000, and the attempt count rises to 1.
        assertEquals(31000, queryLong("SELECT next_request_ms FROM transport_contexts WHERE backend_name = 'cct'"));
        store.run(new DroppedEventsTask(repository, ctx, 500));
        // The next-call time is set from the clock, 1000 + 500, not added to the earlier 31000.
        assertEquals(1500, queryLong("SELECT next_request_ms FROM transport_contexts WHERE backend_name = 'cct'"));
    }

    @Test
    public void rescheduleAsksForTheNextAttempt() {
        store.run(new ProcessingStep(repository, ctx, 2));
        // Given attempt 2, the scheduler is asked for attempt 3.
        assertEquals(List.of("cct:3"), scheduled);
    }

    @Test
    public void sentEventsAreRemoved() {
        addEvent(ctx, "a");
        addEvent(ctx, "b");
        List<EventStore.Event> events = store.loadBatch(ctx);
        store.run(new TaskBatch(repository, events.subList(0, 1)));
        // Only the event that was sent is removed.
        assertEquals(1, store.loadBatch(ctx).size());
        assertEquals("b", store.loadBatch(ctx).get(0).payload);
    }

    @Test
    public void textCandidatesCarryTheLanguageForEveryTrack() {
        Candidates candidates = new Candidates(new Resolution(-1, -1), new Resolution(-1, -1));
        List<Variants.Tracking> tasks =
            new TaskBatch(new Variants.Params(1, 1, false), "en").createTasks(3, candidates, new int[] {4, 0});
        assertEquals(2, tasks.size());
        assertEquals("en", tasks.get(1).language);
        assertEquals(1, tasks.get(1).trackIndex);
        assertEquals(0, tasks.get(1).support);
    }

    @Test
    public void factoryBuildsAFreshRepositoryFromItsProviders() {
        List<String> calls = new ArrayList<>();
        Config config = (c, a) -> {};
        clock.Clock clock = () -> 7L;
        EventStoreFactory factory = new EventStoreFactory(() -> context, () -> clock,
            () -> new SqliteHelper(context), () -> config, () -> null, () -> null,
            () -> { calls.add("uptime"); return null; }, () -> { calls.add("monotonic"); return null; }, () -> null);
        EventRepository built = (EventRepository) factory.get();
        // Each get builds a new repository and calls the uptime and monotonic providers once.
        assertNotSame(built, factory.get());
        assertEquals(List.of("uptime", "monotonic", "uptime", "monotonic"), calls);
        assertTrue(built.store.loadBatch(ctx).isEmpty());
    }
}
