package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.common.util.concurrent.MoreExecutors;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import wrapper.Wrapped;
import wrapper.WrappedObject;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsComponentsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every fake appends here, so tests can assert on the order of calls.
     */
    private final List<Object> events = new ArrayList<>();

    /** Records what a stream host is told. */
    private final StreamHost host = new StreamHost() {
        // Records as active@position, for example true@5.
        public void updateState(boolean active, long position) { events.add(active + "@" + position); }
        public void registerCache(String key, NoopVideoCache cache) { events.add(key); }
        public void onPrecacheEvent(Map<String, String> event) { events.add(event.get("type")); }
    };

    private final AdLoadListener<Object> listener = new AdLoadListener<Object>() {
        public void onLoadEvent(AdLoadRequest<Object, ?> request) { events.add(request); }
        public void onRequestEvent(AdLoadRequest<Object, ?> request) { events.add(request); }
        public void onResponseEvent(AdLoadRequest<Object, ?> request) { events.add(request.response); }
        public void onLoadFailed(AdLoadRequest<Object, ?> request, Throwable error) { events.add(error); }
    };

    @Test
    public void adSessionLoadsAndDetaches() {
        AdSession session = new AdSession(1L, context, listener, new l2_2(), "unit-1");
        // Attaches a view before loading, so detach has something to clear.
        session.session.z2(new WrappedObject<>("view"));
        session.load(new AdRequestData());
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof String);
        session.detach();
        assertNull(session.session.view);

        // An empty ad unit id makes the load fail with a Throwable.
        new AdSession(2L, context, listener, new l2_2(), "").load(new AdRequestData());
        assertTrue(events.get(1) instanceof Throwable);
    }

    @Test
    public void componentFactoryBuildsPresenterOrViewabilityController() {
        AdConfiguration configuration = new AdConfiguration() { };
        // Runs tasks inline, so results are ready as soon as get returns.
        Executor executor = Runnable::run;
        NativeAssets assets = new NativeAssets() { };
        // The last argument 0 gives the presenter; 1 below gives the viewability controller.
        AdsComponentFactory presenterFactory = new AdsComponentFactory(new ConfigurationModule(configuration),
                () -> executor, () -> assets, () -> context, () -> null, () -> null, () -> null, () -> null, () -> null, 0);
        assertTrue(presenterFactory.get() instanceof NativeAdPresenter);

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A real scheduler, shut down at the end so its thread does not linger.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        TimeSource time = new TimeSource() { };
        // One provider returning "listener"; the controller must hold exactly that set.
        SetFactory<Object> listeners = new SetFactory<>(Collections.singletonList(() -> "listener"));
        AdsComponentFactory controllerFactory = new AdsComponentFactory(() -> executor, new ContextModule(context),
                new ActivityModule(activity), () -> null, () -> null, () -> scheduler, () -> null,
                new TimeSourceModule(time), new ListenerSetModule(listeners), 1);
        ViewabilityController controller = (ViewabilityController) controllerFactory.get();
        assertEquals(Collections.singleton("listener"), controller.listeners.listeners);
        scheduler.shutdown();
    }

    @Test
    public void databaseTaskRunsTheOperationOnTheOpenedDatabase() {
        DatabaseHelper helper = new DatabaseHelper(context, "pings.db");
        // The direct executor runs the operation before execute returns, so the row can be read
        // right after.
        new DatabaseTask(helper, MoreExecutors.newDirectExecutorService()).execute(db -> {
            db.execSQL("INSERT INTO offline_buffered_pings (timestamp, url) VALUES (?, ?)", new Object[] {1L, "u"});
            return null;
        });
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT url FROM offline_buffered_pings", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("u", cursor.getString(0));
        }
    }

    @Test
    public void videoHostTasksAndNoopCacheReachTheHost() {
        // Updates pass through the wrapper, so both reach the host: true@5, then false@7.
        new TaskRunnable(new StreamWrapper(host), true, 5L).run();
        new TaskRunnable(host, false, 7L).run();
        NoopVideoCache cache = new NoopVideoCache(host);
        assertFalse(cache.s(" http://video "));
        // Order matters: the two state updates, then the trimmed URL key, then the noop event.
        assertEquals(List.of("true@5", "false@7", "http://video", "noop"), events);
    }

    @Test
    public void textSubmitterPingsTheResultUrl() throws Exception {
        // Port 0 picks a free port; getAddress reads it back.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/ping", exchange -> {
            events.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            // 204 with length -1 sends no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        f2_2 webView = new f2_2() {
            public Context getContext() { return context; }
            public a_3 o() { return new a_3("21.0"); }
            public HostView p() { return null; }
            public void S0(ResponseInfo response, ResponseContext responseContext) { }
            public void X0(String name, MessageHandler handler) { }
        };
        try {
            // The server records the User-Agent, which should be the 21.0 version string.
            new TextSubmitter(webView, 0).onSuccess("http://localhost:" + server.getAddress().getPort() + "/ping");
        } finally {
            // Stops the server even when the ping throws.
            server.stop(0);
        }
        assertEquals(List.of("21.0"), events);
    }

    @Test
    public void broadcasterWrapsEachLoadEventForEveryListener() {
        List<Object> received = new ArrayList<>();
        AdEventListener eventListener = new AdEventListener() {
            // Unwraps each event to collect what the broadcaster wrapped.
            public boolean handleEvent(Wrapped event) { return received.add(((WrappedObject<?>) event).value); }
            public android.os.IBinder asBinder() { return null; }
        };
        // Inline executor, so delivery is done before the assertions run.
        AdEventBroadcaster broadcaster = new AdEventBroadcaster(Set.of(new ListenerEntry<>(eventListener, Runnable::run)));
        AdLoadRequest<com.google.android.gms.internal.ads.j5_2, Object> request = new AdLoadRequest<>(null, "response");
        Exception error = new Exception();
        broadcaster.onLoadEvent(request);
        broadcaster.onResponseEvent(request);
        broadcaster.onLoadFailed(request, error);
        // Load and failure events wrap the request and the error; the response event wraps
        // request.response.
        assertEquals(List.of(request, "response", error), received);
    }
}
