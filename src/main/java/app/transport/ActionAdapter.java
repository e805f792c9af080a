/*
 * Routes many unrelated callback interfaces through one object: each constructor stores a target
 * together with a kind code, and each callback method casts the target to the type that kind
 * implies before running the matching body. Methods that serve several kinds switch on kind, and
 * their default branch takes any kind not listed, so a kind and target that do not match fail at
 * the cast with a ClassCastException. The largest bodies send a gzipped JSON batch over HTTP and
 * group cursor rows into sets keyed by id. Others forward a stored value to a listener, run a
 * storage step or update vsync timing.
 */
package app.transport;

import android.database.Cursor;
import android.util.Log;
import android.view.Display;

import app.component.Component;
import app.component.Provider;

import crashlytics.CachedReport;
import crashlytics.CrashReportManager;
import crashlytics.CrashlyticsExecutors;

import app.events.EventRepository;
import events.WorkInitializer;

import execution.ExecutionLog;

import extractor.BinarySearchSeeker;
import extractor.ExtractorsFactory;
import extractor.StreamMetadata;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.Logging;

import metadata.Metadata;

import batch.BatchBuilder;
import player.DeviceInfo;
import player.MediaInfo;
import player.PlayerImpl;

import prefs.AppPrefs;

import proto.LogResponse;
import proto.LogResponseParser;

import transport.TransportContext;

import source.SampleSource;

import storage.EventStore;
import storage.SchemaConfig;
import storage.SqliteHelper;

import transaction.TransactionRunner;

import com.google.android.gms.tasks.Task;

import util.FailureCallback;
import util.Scheduler;

import video.FrameReleaseHelper;
import video.VideoSize;

public final class ActionAdapter implements TransactionRunner.TransactionCallback,
        EventStore.EventStoreWriter, Scheduler.SchedulerCallback, FailureCallback, BinarySearchSeeker.TimestampConverter,
        SampleSource.Listener, com.google.android.exoplayer2.source.rtsp.b_2.a_2, AppPrefs.ChangeListener,
        FrameReleaseHelper.DisplayHelper.Listener, Component.Callback, com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.SuccessContinuation {
    // Selects which of the wrapped callback bodies runs.
    public final int kind;
    /**
     * The object the callbacks act on; its runtime type must match what kind selects, because
     * every method casts it without checking.
     */
    public final Object target;

    /**
     * Each constructor fixes the kind from its parameter type, so overload resolution at
     * construction decides which branch later callbacks reach.
     */
    public ActionAdapter(CctTransportBackend target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionAdapter(readers.PayloadReader target) {
        this.kind = 18;
        this.target = target;
    }

    public ActionAdapter(nativecrash.NativeComponentHolder target) {
        this.kind = 20;
        this.target = target;
    }

    public ActionAdapter(com.google.android.exoplayer2.source.rtsp.f_2.d_2 target) {
        this.kind = 17;
        this.target = target;
    }

    public ActionAdapter(com.google.firebase.remoteconfig.internal.a_2.a_3 target) {
        this.kind = 23;
        this.target = target;
    }

    public ActionAdapter(CrashReportManager target) {
        this.kind = 21;
        this.target = target;
    }

    public ActionAdapter(Metadata target) {
        this.kind = 11;
        this.target = target;
    }

    public ActionAdapter(EventRepository target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionAdapter(WorkInitializer target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Kind 12: accept hands this list to the listener as cues.
     */
    public ActionAdapter(List target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Kind 7: the default branch of apply fills this map, keyed by the cursor's first column, with
     * a Set of entries as each value.
     */
    public ActionAdapter(Map target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 22: then(Task) reaches its default branch and counts this latch down once, whatever the
     * task's outcome.
     */
    public ActionAdapter(CountDownLatch target) {
        this.kind = 22;
        this.target = target;
    }

    public ActionAdapter(SchemaConfig target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionAdapter(SqliteHelper target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionAdapter(PlayerImpl.ComponentListener target) {
        this.kind = 10;
        this.target = target;
    }

    public ActionAdapter(DeviceInfo target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionAdapter(MediaInfo target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionAdapter(FrameReleaseHelper target) {
        this.kind = 19;
        this.target = target;
    }

    public ActionAdapter(VideoSize target) {
        this.kind = 13;
        this.target = target;
    }

    public ActionAdapter(ExtractorsFactory target) {
        this.kind = 16;
        this.target = target;
    }

    public ActionAdapter(StreamMetadata target) {
        this.kind = 15;
        this.target = target;
    }

    /**
     * For kind 21, a successful task has its cached report's file deleted and yields TRUE, whether
     * or not the delete succeeded; a failed task yields FALSE. Every other kind is treated as the
     * latch case and returns null.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 21:
                CrashReportManager manager = (CrashReportManager) this.target;
                Objects.requireNonNull(manager);
                boolean migrated;
                if (task.isSuccessful()) {
                    CachedReport report = (CachedReport) task.getResult();
                    report.getReport();
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = report.getFile();
                    boolean delete = file.delete();
                    file.getPath();
                    if (delete) {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    }
                    migrated = true;
                } else {
                    task.getException();
                    migrated = false;
                }
                return Boolean.valueOf(migrated);
            default:
                // Any kind other than 21 lands here; the latch is released without looking at the
                // task, so a waiting thread resumes on success and failure alike.
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService executor = CrashlyticsExecutors.executor;
                latch.countDown();
                return null;
        }
    }

    /**
     * Forwards the stored value to a BatchBuilder.Listener through the method matching the kind: 8
     * media info, 9 device info, 10 the outer player's media info, 11 metadata, 12 cues, and any
     * other kind is taken as a VideoSize.
     */
    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 8:
                MediaInfo mediaInfo = (MediaInfo) this.target;
                BatchBuilder.Listener consumer = (BatchBuilder.Listener) t;
                int i = PlayerImpl.idCounter;
                consumer.onMediaInfoChanged(mediaInfo);
                return;
            case 9:
                DeviceInfo deviceInfo = (DeviceInfo) this.target;
                ((BatchBuilder.Listener) t).onDeviceInfoChanged(deviceInfo);
                return;
            case 10:
                PlayerImpl.ComponentListener componentListener = (PlayerImpl.ComponentListener) this.target;
                ((BatchBuilder.Listener) t).onMediaInfoChanged(componentListener.outer.mediaInfo);
                return;
            case 11:
                Metadata metadata = (Metadata) this.target;
                ((BatchBuilder.Listener) t).onMetadata(metadata);
                return;
            case 12:
                List cues = (List) this.target;
                ((BatchBuilder.Listener) t).onCues(cues);
                return;
            default:
                VideoSize videoSize = (VideoSize) this.target;
                ((BatchBuilder.Listener) t).onVideoSizeChanged(videoSize);
                return;
        }
    }

    /**
     * Kind 0 performs one HTTP upload and returns an HttpResponse; any other kind drains a Cursor
     * into the target map and returns null. Checked exceptions from either path leave unchanged
     * through rethrow.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (this.kind) {
                case 0:
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) input;
                    Objects.requireNonNull(backend);
                    Logging.debug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is handed back to the
                    // caller along with its Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.2"));
                    // The body below is gzipped, so this header must stay in step with it; a
                    // gzipped reply is detected separately when the response is read.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream at the end of this block writes its trailer before
                    // the response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        encoding.DataEncoder encoder = backend.dataEncoder;
                        proto.BatchedLogRequest body = request.body;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        ((json.JsonDataEncoder) encoder).encode(body, bufferedWriter);
                    } catch (ConnectException | UnknownHostException connectError) {
                        // A connect failure or an unknown host is mapped to status 500 and a write
                        // or encoding failure to 400; both results carry no redirect and a zero
                        // wait.
                        Logging.trace("CctTransportBackend");
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (encoding.EncodingException | IOException writeError) {
                        Logging.trace("CctTransportBackend");
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    Logging.trace("CctTransportBackend");
                    httpURLConnection.getHeaderField("Content-Type");
                    Logging.trace("CctTransportBackend");
                    httpURLConnection.getHeaderField("Content-Encoding");
                    Logging.trace("CctTransportBackend");
                    // For example, a 307 reply yields HttpResponse(307, Location URL, 0); if the
                    // Location header is missing, new URL(null) throws MalformedURLException,
                    // which leaves through rethrow.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        return new CctTransportBackend.HttpResponse(responseCode, new URL(headerField), 0L);
                    } else if (responseCode != 200) {
                        // Any other non-200 status, for example 404 or 503, returns without
                        // reading a body and with a zero wait.
                        return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                    } else {
                        // The reply is unzipped only when the server labels it gzip; otherwise the
                        // raw stream is parsed.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only a 200 reply is parsed, and its nextRequestWaitMillis becomes
                            // the third field; a reply carrying 1000 gives HttpResponse(200, null,
                            // 1000).
                            long waitMillis = ((LogResponse) LogResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                            return new CctTransportBackend.HttpResponse(responseCode, null, waitMillis);
                        }
                    }
                default:
                    // Any kind other than 0 lands here and expects a Map with Set values plus a
                    // Cursor input; the cursor is read to its end but is not closed here.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    ExecutionLog executionLog = EventStore.executionLog;
                    // Column 0 is read as the event id that groups rows; columns 1 and 2 fill
                    // each entry. One set is made per new id, and entries already in a set are
                    // skipped.
                    while (cursor.moveToNext()) {
                        long contextId = cursor.getLong(0);
                        // The long id is boxed to a Long, so every row with the same id reaches
                        // the same set through get and put.
                        Set set = (Set) map.get(contextId);
                        if (set == null) {
                            set = new HashSet();
                            map.put(contextId, set);
                        }
                        set.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // IOExceptions from the connection, including those raised after the write block,
            // reach the caller as they are rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Reports the stored exception to a DRM listener; the listener argument is cast, so any other
     * listener type fails at the cast.
     */
    @Override
    public void onFailure(Object listener) {
        Exception exc = (Exception) this.target;
        ((drm.DrmEvents.Listener) listener).onError(exc);
    }

    /**
     * Runs without checking kind: once the provider is ready, its NativeComponent is stored into
     * the holder's component through set.
     */
    @Override
    public void onCreated(Provider provider) {
        nativecrash.NativeComponentHolder holder = (nativecrash.NativeComponentHolder) this.target;
        Objects.requireNonNull(holder);
        Log.isLoggable("FirebaseCrashlytics", 3);
        holder.component.set((nativecrash.NativeComponent) provider.get());
    }

    /**
     * Runs one storage step chosen by kind: 1 opens the helper, 2 clears the repository's store, 3
     * creates the schema, and any other kind schedules every active context from the initializer's
     * event store, passing 1 as the second argument.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 1:
                return ((SqliteHelper) this.target).open();
            case 2:
                ((EventRepository) this.target).store.clear();
                return null;
            case 3:
                return ((SchemaConfig) this.target).create();
            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                for (TransportContext context : initializer.eventStore.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    /**
     * Continuation for a fetch: it returns a task already completed with the target handler and
     * does not read the response.
     */
    @Override
    public Task then(Object result) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        fetch.FetchResponse response = (fetch.FetchResponse) result;
        int[] codes = com.google.firebase.remoteconfig.internal.a_2.j;
        return com.google.android.gms.tasks.Tasks.forResult(fetchHandler);
    }

    /**
     * Converts the display refresh rate into a vsync period in nanoseconds and sets the offset to
     * 80% of that period. For example, 60 Hz gives 1e9/60 truncated to 16666666 ns, with an offset
     * of 13333332 ns. With no display, both fields get the same large negative constant.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        Objects.requireNonNull(helper);
        long offset = -9223372036854775807L;
        if (display != null) {
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            helper.vsyncDurationNs = refreshRate;
            // Multiplying before dividing keeps integer precision; computing 80/100 first would
            // give zero.
            offset = (refreshRate * 80) / 100;
        } else {
            helper.vsyncDurationNs = -9223372036854775807L;
        }
        helper.vsyncOffsetNs = offset;
    }

    /**
     * Maps a timestamp to the stream's sample index through the target, so the value returned is
     * an index and not a time in microseconds.
     */
    @Override
    public long getPositionUs(long timeUs) {
        return ((StreamMetadata) this.target).getSampleIndex(timeUs);
    }

    // Lets checked exceptions escape methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the return type
        // only exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
