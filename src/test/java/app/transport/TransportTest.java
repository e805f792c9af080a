package app.transport;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.Display;
import android.hardware.display.DisplayManager;


import com.google.android.gms.tasks.Task;
import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;

import crashlytics.CachedReport;
import crashlytics.CrashReportManager;

import events.WorkInitializer;

import extractor.StreamMetadata;

import java.io.File;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonDataEncoder;

import model.ThreadInfo;

import nativecrash.NativeComponent;
import nativecrash.NativeComponentHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import proto.BatchedLogRequest;

import selection.TrackSelectionOverrides;

import storage.EventStore;
import storage.SqliteHelper;

import transport.TransportContext;

import video.FrameReleaseHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uploadPostsGzipJsonAndHandlesTheResponseCode() throws Exception {
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        List<String> received = new ArrayList<>();
        server.createContext("/", exchange -> {
            // Records the encoding header, the API key and the decompressed body. A missing header
            // shows up as "null".
            received.add(exchange.getRequestHeaders().getFirst("Content-Encoding") + " "
                + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " "
                + new String(ByteStreams.toByteArray(new GZIPInputStream(exchange.getRequestBody())), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/ok")) {
                // The body is gzipped and labelled as such, so the client must decompress it
                // before it can read the wait time.
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                    // The wait time is sent as a string. "other" is an unknown field the parser
                    // has to skip.
                    out.write("{\"nextRequestWaitMillis\":\"5000\",\"other\":[1]}".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                if (path.equals("/moved")) {
                    exchange.getResponseHeaders().add("Location", "http://localhost/ok");
                }
                // A length of -1 sends headers with no body.
                exchange.sendResponseHeaders(path.equals("/moved") ? 302 : 503, -1);
            }
            exchange.close();
        });
        server.start();
        try {
            String base = "http://localhost:" + server.getAddress().getPort();
            ActionAdapter upload = new ActionAdapter(new CctTransportBackend(new JsonDataEncoder(), 5000));
            BatchedLogRequest body = new BatchedLogRequest(List.of(Map.of("source", "app")));
            CctTransportBackend.HttpResponse ok =
                (CctTransportBackend.HttpResponse) upload.apply(new CctTransportBackend.HttpRequest(new URL(base + "/ok"), body, "key"));
            assertEquals(200, ok.code);
            assertEquals(5000, ok.nextRequestMillis);
            // The request body wraps the list of entries under "logRequest".
            assertEquals("gzip key {\"logRequest\":[{\"source\":\"app\"}]}", received.get(0));
            CctTransportBackend.HttpResponse moved =
                (CctTransportBackend.HttpResponse) upload.apply(new CctTransportBackend.HttpRequest(new URL(base + "/moved"), body, null));
            assertEquals(302, moved.code);
            // The 302 is returned with its Location as redirectUrl, not followed.
            assertEquals(new URL("http://localhost/ok"), moved.redirectUrl);
            CctTransportBackend.HttpResponse failed =
                (CctTransportBackend.HttpResponse) upload.apply(new CctTransportBackend.HttpRequest(new URL(base + "/busy"), body, null));
            assertEquals(503, failed.code);
            // A failed response with no wait time reports 0.
            assertEquals(0, failed.nextRequestMillis);
            // With no key given, the API key header is absent.
            assertTrue(received.get(1).startsWith("gzip null "));
            CctTransportBackend.HttpResponse badBody = (CctTransportBackend.HttpResponse) upload.apply(
                new CctTransportBackend.HttpRequest(new URL(base + "/ok"), new BatchedLogRequest(List.of(new Object())), null));
            // An entry the encoder cannot write is reported as code 400.
            assertEquals(400, badBody.code);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void threadJsonNeedsNameImportanceAndFrames() throws Exception {
        // The unknown "extra" object is skipped, and the numeric pc is read back as the string
        // "12".
        ThreadInfo thread = (ThreadInfo) TypeConverter.TYPE_3.readJson(new JsonReader(new StringReader(
            "{\"name\":\"main\",\"extra\":{\"a\":1},\"importance\":4,\"frames\":[{\"symbol\":\"run\",\"pc\":12}]}")));
        assertEquals("main", thread.name);
        assertEquals(Integer.valueOf(4), thread.importance);
        assertEquals(Map.of("symbol", "run", "pc", "12"), thread.frames.list.get(0));
        try {
            TypeConverter.TYPE_3.readJson(new JsonReader(new StringReader("{\"name\":\"main\"}")));
            fail();
        } catch (IllegalStateException e) {
            // The message names every missing required property, in declaration order.
            assertEquals("Missing required properties: importance frames", e.getMessage());
        }
    }

    @Test
    public void bundleBecomesOverridesKeyedByTrackGroup() {
        ArrayList<Bundle> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Bundle item = new Bundle();
            item.putString("0", "group" + i);
            list.add(item);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("0", list);
        TrackSelectionOverrides overrides = (TrackSelectionOverrides) TypeConverter.TYPE_2.fromBundle(bundle);
        assertEquals(5, overrides.overrides.size());
        int i = 0;
        // Overrides keep the bundle's order, and each one points at the same TrackGroup instance
        // that serves as its key.
        for (Object entry : overrides.overrides.entrySet()) {
            Map.Entry<source.TrackGroup, TrackSelectionOverrides.SelectionOverride> pair = (Map.Entry) entry;
            assertEquals("group" + i++, pair.getKey().id);
            assertSame(pair.getKey(), pair.getValue().trackGroup);
        }
        // A bundle without the list gives empty overrides rather than failing.
        assertTrue(((TrackSelectionOverrides) TypeConverter.TYPE_2.fromBundle(new Bundle())).overrides.isEmpty());
    }

    @Test
    public void storeRolesClearAndScheduleActiveContexts() {
        SqliteHelper helper = new SqliteHelper(context);
        EventStore store = new EventStore(helper);
        TransportContext active = new TransportContext("active");
        store.setNextCallTime(active, 0);
        store.setNextCallTime(new TransportContext("idle"), 0);
        store.getDatabase().execSQL("INSERT INTO events (context_id, payload) VALUES (?, 'p')",
            new Object[] {store.findContextId(store.getDatabase(), active)});
        List<String> scheduled = new ArrayList<>();
        // Only the context that has a pending event is scheduled, and its attempt number is 1.
        store.run(new ActionAdapter(new WorkInitializer(store, (c, attempt) -> scheduled.add(c.backendName + attempt))));
        assertEquals(List.of("active1"), scheduled);
        app.events.EventRepository repository =
            new app.events.EventRepository(context, null, helper, null, null, null, null, null, null);
        // Running the repository role clears the stored events for the active context.
        store.run(new ActionAdapter(repository));
        assertTrue(store.loadBatch(active).isEmpty());
    }

    @Test
    public void playerCrashAndConfigRoles() throws Exception {
        FrameReleaseHelper helper = new FrameReleaseHelper();
        Display display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        new ActionAdapter(helper).updateRefreshRate(display);
        // The vsync duration is 1e9 divided by the refresh rate, in nanoseconds; 60 Hz gives
        // 16,666,666 ns. The offset is 80% of that.
        assertEquals((long) (1.0E9d / display.getRefreshRate()), helper.vsyncDurationNs);
        assertEquals(helper.vsyncDurationNs * 80 / 100, helper.vsyncOffsetNs);
        new ActionAdapter(helper).updateRefreshRate(null);
        // Without a display, the offset is reset to -9223372036854775807.
        assertEquals(-9223372036854775807L, helper.vsyncOffsetNs);

        // 1,000,000 in maps to 44100, the rate the metadata was built with.
        assertEquals(44100, new ActionAdapter(new StreamMetadata(44100)).getPositionUs(1000000));

        File file = File.createTempFile("report", ".json");
        Task migrated = new Task<>(new CachedReport("report", file), null);
        // A completed migration returns TRUE and deletes the cached report's file.
        assertEquals(Boolean.TRUE, new ActionAdapter(new CrashReportManager()).then(migrated));
        assertFalse(file.exists());
        // A failed task returns FALSE.
        assertEquals(Boolean.FALSE, new ActionAdapter(new CrashReportManager()).then(new Task<>(null, new Exception())));
        CountDownLatch latch = new CountDownLatch(1);
        new ActionAdapter(latch).then(migrated);
        assertEquals(0, latch.getCount());

        NativeComponentHolder holder = new NativeComponentHolder();
        NativeComponent component = new NativeComponent() {};
        // The holder keeps the component that the supplied provider returns.
        new ActionAdapter(holder).onCreated(() -> component);
        assertSame(component, holder.component.get());
    }
}
