/*
 * One class plays many unrelated roles through two untyped slots, primary and secondary, plus a
 * kind number set by the constructor that built it. Each interface method casts the slots to the
 * types its role needs, so a method works only on an instance from the matching constructor; on
 * any other kind it fails with a ClassCastException or a null dereference. The methods that switch
 * on kind (onFailure, invoke and dispatch) send every unlisted kind to their default branch. Only
 * getVolleyCacheDir replaces a slot after construction; the list builder and setupCaptions change
 * the contents of objects already held in the slots.
 */
package app.invalidation;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.g9_2;
import com.google.android.gms.internal.ads.j3_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.x3_2;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet.Event;
import com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.ads2.MediationListener;
import app.ads2.BufferedPing;
import app.ads2.CacheDirSupplier;
import app.ads2.DatabaseOperation;
import app.ads2.DispatchListener;
import app.ads2.EngineException;
import app.ads2.EngineFailureListener;
import app.ads2.EngineLease;
import app.ads2.EngineReadyListener;
import app.ads2.ExtractorOutput;
import app.ads2.HandlerDispatcher;
import app.ads2.ListEntry;
import app.ads2.MediaFormat;
import app.ads2.MediaFormatBuilder;
import app.ads2.MediationAdapterHolder;
import app.ads2.MessageHandler;
import app.ads2.OfflinePingStore;
import app.ads2.PairedLists;
import app.ads2.ParsableBytes;
import app.ads2.PendingRequest;
import app.ads2.PlayerState;
import app.ads2.PrimaryPart;
import app.ads2.RequestHandle;
import app.ads2.ResultCallback;
import app.ads2.SecondaryPart;
import app.ads2.SelectionTracker;
import app.ads2.TrackInfo;
import app.ads2.TrackMetadata;
import app.ads2.TrackOutput;
import app.ads2.TrackPayload;
import app.ads2.TrackSettings;
import errors.LoadError;
import app.adsinternal.AdServices;
import util.AdLog;
import app.adsutil.RemoteScheduler;
import app.ads2.EventLogger;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import androidx.collection.ArrayMap;
import app.dynamic.ObjectWrapper;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import app.files.FileStore;
import app.flags.FlagOperation;
import app.flags.FlagValue;
import app.flagstore.FlagSet;
import app.listeners.ListenerRegistry;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.tasks.TaskSource;
import app.tracks.TrackIdGenerator;

public class TypedHolder implements
        ResourceEncoder,
        OnCompleteListener,
        CacheDirSupplier,
        EngineFailureListener,
        com.google.android.gms.ads.mediation.b_2,
        Event,
        ResultCallback,
        DatabaseOperation,
        IterationFinishedEvent,
        FlagOperation
{
    // Selects which role this instance plays and how primary/secondary are read
    public final int kind;
    /**
     * The type depends on kind: for example a BitmapPool for kind 1, a TaskSource for kind 3, a
     * FlagSet for kind 24 and the list of formats for kind 5.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kinds 4 and 17 leave both fields null. Kind 23 sets up a data stream over a growable buffer
     * with 512 bytes to start. Every other kind gets an AtomicReference and an ArrayMap.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
        case 4: {
        } break;
        case 17: {
        } break;
        case 23: {
            // The DataOutputStream in secondary writes through to this buffer, so bytes written
            // through secondary can be read back from primary.
            primary = new ByteArrayOutputStream(/* size= */ 512);
            secondary = new DataOutputStream((ByteArrayOutputStream) primary);
        } break;
        default: {
            // Any value other than 4, 17 or 23 lands here, including values that other
            // constructors also use as their kind.
            primary = new AtomicReference<>(/* initialValue= */ null);
            secondary = new ArrayMap<>();
        }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Kind 9 forwards the failure to the listener in secondary, and kind 10 ignores it. Every
        // other kind expects the kind-12 layout, with a PendingRequest in secondary and a
        // RequestHandle in primary.
        switch (kind){
        case 9:
            ((EngineFailureListener) secondary).onEngineFailed();
            break;
        case 10:
        break;
        default:
            PendingRequest request = (PendingRequest) secondary;
            RequestHandle handle = (RequestHandle) primary;
            request.owner.callback.onRequestFailed(handle, t);
            break;
        }
    }

    @Override
    public FlagSet putFlag(FlagValue value) {
        // Changes go to the object returned by copy() rather than to the FlagSet held in primary.
        // The key in secondary is both set to the value and recorded in markedKeys.
        FlagSet flags = ((FlagSet) primary).copy();
        flags.set((String) secondary, value);
        ((Map<String, Boolean>) flags.markedKeys).put((String) secondary, Boolean.TRUE);
        return flags;
    }

    @Override
    public void onComplete(Task task) {
        // Kind 3: the task is not inspected, so the source is removed whether the task succeeded
        // or failed.
        ListenerRegistry registry = (ListenerRegistry) secondary;
        TaskSource source = (TaskSource) primary;
        registry.sources.remove(source);
    }

    @Override
    public void f(LoadError error) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Kind 8: logs the adapter class with the error's code, message and domain, then
            // reports the error to the listener in primary in three forms.
            String canonicalName = ((MediationAdapterHolder) secondary).adapter.getClass().getCanonicalName();
            int code = error.code;
            String message = error.message;
            String domain = error.domain;
            // 85 is the fixed text (41 + 17 + 16 = 74 characters) plus 11, the longest an int can
            // print, as in -2147483648. String.valueOf counts a null as 4 characters. This is only
            // the starting capacity, and the builder grows if it is exceeded.
            int length = String.valueOf(canonicalName).length() + 85 + String.valueOf(message).length()
                    + String.valueOf(domain).length();
            AdLog.error(new StringBuilder(length).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
                    .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
            ((MediationListener) primary).reportError(error.toInfo());
            ((MediationListener) primary).reportErrorMessage(error.code, error.message);
            ((MediationListener) primary).reportErrorCode(error.code);
            return;
        } catch (RemoteException e) {
            // A RemoteException from the listener is logged and swallowed, so the error does not
            // reach the caller.
            AdLog.log(6);
            return;
        }
    }

    @Override
    public Object apply(Object o) {
        // Kind 11: stores the ping as one row in offline_buffered_pings of the given database,
        // then asks a scheduler to run with the store's context.
        OfflinePingStore store = (OfflinePingStore) primary;
        BufferedPing ping = (BufferedPing) secondary;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Objects.requireNonNull(store);
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(ping.timestamp));
        values.put("gws_query_id", (String) ping.queryId);
        values.put("url", (String) ping.url);
        // The stored state is one below the ping's value; for example, an eventState of 2 is
        // written as 1.
        values.put("event_state", Integer.valueOf(ping.eventState - 1));
        database.insert("offline_buffered_pings", null, values);
        com.google.android.gms.ads.internal.util.g_2 utils = AdServices.instance.utils;
        RemoteScheduler scheduler = com.google.android.gms.ads.internal.util.g_2.d(store.context);
        // Without a scheduler the row is still inserted; only the scheduling step is skipped.
        if (scheduler != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                Context context = store.context;
                scheduler.schedule(new ObjectWrapper<>(context));
            } catch (RemoteException e) {
                AdLog.warning();
            }
        }
        return null;
    }

    /**
     * Kind 16: a capacity of 0 gives Collections.emptyList(), which cannot be modified. For
     * example, with new TypedHolder(2, 0), addToPrimaryList works but addToList throws
     * UnsupportedOperationException.
     */
    public TypedHolder(int primaryCapacity, int secondaryCapacity) {
        this.kind = 16;
        primary = primaryCapacity == 0 ? Collections.emptyList() : new ArrayList<>(primaryCapacity);
        secondary = secondaryCapacity == 0 ? Collections.emptyList() : new ArrayList<>(secondaryCapacity);
    }

    @Override
    public void invoke(Object o) {
        // Every kind only checks that the event is a PlayerState
        switch (kind) {
        case 18: {
            PlayerState state = (PlayerState) o;
            break;
        }
        case 19: {
            PlayerState state = (PlayerState) o;
            break;
        }
        case 20: {
            PlayerState state = (PlayerState) o;
            break;
        }
        default: {
            PlayerState state = (PlayerState) o;
            break;
        }
        }
    }

    @Override
    public void invoke(Object o, ExoFlags events) {
        // Kind 22: passes the tracker and only the TrackInfo entries whose keys appear in events
        // to state.onEvents, keeping the order of events.
        g9_2 owner = (g9_2) primary;
        SelectionTracker tracker = (SelectionTracker) secondary;
        PlayerState state = (PlayerState) o;
        SparseArray<TrackInfo> infos = owner.v;
        SparseArray<TrackInfo> eventInfos = new SparseArray<>(events.size());
        for (int i = 0; i < events.size(); i++) {
            int key = events.get(i);
            TrackInfo info = infos.get(key);
            // Every event key must have an entry in the owner's array; a missing entry throws here
            // instead of passing on a null.
            Objects.requireNonNull(info);
            eventInfos.append(key, info);
        }
        state.onEvents(tracker, eventInfos);
    }

    /**
     * Both adders return this, so calls can chain before build().
     */
    public TypedHolder addToList(ListEntry entry) {
        ((List<ListEntry>) secondary).add(entry);

        return this;
    }

    public TypedHolder addToPrimaryList(ListEntry entry) {
        ((List<ListEntry>) primary).add(entry);

        return this;
    }

    /**
     * Kind 6: primary stays null until the first getVolleyCacheDir call fills it.
     */
    public TypedHolder(Context context) {
        this.kind = 6;
        secondary = context;
        primary = null;
    }

    @Override
    public void dispatch(Object o) {
        // Kind 9 hands the object to the ready listener. Kind 10 passes the name and handler to
        // it. Every other kind expects the kind-12 layout and reports success for the handle.
        switch (kind) {
        case 9:
            EngineReadyListener readyListener = (EngineReadyListener) primary;
            readyListener.onEngineReady(o);
            break;
        case 10:
            MessageHandler handler = (MessageHandler) secondary;
            ((f2_2) o).X0((String) primary, handler);
            break;
        default:
            PendingRequest request = (PendingRequest) secondary;
            RequestHandle handle = (RequestHandle) primary;
            request.owner.callback.onRequestSucceeded(handle);
            break;
        }
    }

    public void setupCaptions(ExtractorOutput output, TrackIdGenerator idGenerator) {
        // Kind 5: secondary has one slot per format, so the loop runs once per format.
        List<MediaFormat> formats = (List<MediaFormat>) primary;
        for (int trackIndex = 0; trackIndex < ((TrackOutput[]) secondary).length; trackIndex++) {
            idGenerator.generateNewId();
            idGenerator.ensureInitialized();
            // Each format gets a fresh id and its own track of type 3.
            TrackOutput trackOutput = output.track(idGenerator.trackId, /* type= */ 3);

            MediaFormat channelFormat = formats.get(trackIndex);
            String mimeType = channelFormat.mimeType;

            j3_2.k(
                    /* expression= */ "application/cea-608".equals(mimeType)
                            || "application/cea-708".equals(mimeType),
                    /* errorMessage= */ "Invalid closed caption mime type provided: "
                            .concat(String.valueOf(mimeType)));

            // The new format copies the selection flags, language, accessibility channel and
            // initialization data, but takes its id from idGenerator rather than from the source
            // format.
            MediaFormatBuilder newClosedCaptionFormat = new MediaFormatBuilder();
            newClosedCaptionFormat.id = idGenerator.formatId();
            newClosedCaptionFormat.mimeType = mimeType;
            newClosedCaptionFormat.selectionFlags = channelFormat.selectionFlags;
            newClosedCaptionFormat.language = channelFormat.language;
            newClosedCaptionFormat.accessibilityChannel = channelFormat.accessibilityChannel;
            newClosedCaptionFormat.initializationData = channelFormat.initializationData;
            trackOutput.format(new MediaFormat(newClosedCaptionFormat));
            ((TrackOutput[]) secondary)[trackIndex] = trackOutput;
        }
    }

    public void consume(long timeUs, ParsableBytes data) {
        // A header needs two ints and one byte, 4 + 4 + 1 = 9 bytes, so shorter input is ignored
        // before anything is read.
        if (data.bytesLeft() < 9) {
            return;
        }
        int startCode = data.readInt();
        int identifier = data.readInt();
        int typeCode = data.readUnsignedByte();
        // User data start code, "GA94" identifier and caption type code
        if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
            w1_2.f(timeUs, data, (TrackOutput[]) secondary);
        }
    }

    @Override
    public boolean encode(Object o, File file, Options options) {
        // Kind 1: the resource must hold a BitmapDrawable; its Bitmap is wrapped with the pool
        // from primary and the encoding is delegated to the encoder in secondary.
        Resource resource = (Resource) o;
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) primary);
        return ((ResourceEncoder) secondary).encode(bitmapResource, file, options);
    }

    @Override
    public File getVolleyCacheDir() {
        // Kind 6: builds the File under the context's cache directory on the first call and
        // returns the same object afterwards. new File does not create the directory on disk.
        if ((File) primary == null) {
            primary = new File(((Context) secondary).getCacheDir(), "volley");
        }
        return (File) primary;
    }

    @Override
    public void onEngineFailed() {
        // Kind 7: the result gets the exception before the lease in secondary is released.
        x1_2 result = (x1_2) primary;
        result.c(new EngineException("Unable to obtain a JavascriptEngine."));
        EngineLease lease = (EngineLease) secondary;
        lease.release();
    }

    public PairedLists build() {
        // The two lists are passed on as they are, so they hold whatever was added through
        // addToPrimaryList and addToList.
        return new PairedLists((List) primary, (List) secondary);
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) secondary).getEncodeStrategy(options);
    }

    public TypedHolder(ListenerRegistry registry, TaskSource source) {
        this.kind = 3;
        secondary = registry;
        primary = source;
    }

    public TypedHolder(g9_2 owner, SelectionTracker tracker) {
        this.kind = 22;
        this.primary = owner;
        this.secondary = tracker;
    }

    /**
     * Kind 13: only secondary is set, and primary stays null.
     */
    public TypedHolder(x3_2 engine) {
        this.kind = 13;
        secondary = engine;
    }

    public TypedHolder(FlagSet flags, String key) {
        this.kind = 24;
        this.primary = flags;
        this.secondary = key;
    }
    public TypedHolder(MediationAdapterHolder adapterHolder, MediationListener listener) {
        this.kind = 8;
        this.secondary = adapterHolder;
        this.primary = listener;
    }

    public TypedHolder(EngineReadyListener readyListener, EngineFailureListener failureListener) {
        this.kind = 9;
        this.primary = readyListener;
        this.secondary = failureListener;
    }

    public TypedHolder(OfflinePingStore store, BufferedPing ping) {
        this.kind = 11;
        this.primary = store;
        this.secondary = ping;
    }

    public TypedHolder(PendingRequest request, RequestHandle handle) {
        this.kind = 12;
        this.secondary = request;
        this.primary = handle;
    }
    public TypedHolder(EventLogger logger, String value) {
        this.kind = 25;
        this.secondary = logger;
        this.primary = value;
    }
    /**
     * Both single-part constructors use kind 15, so the non-null slot is the only sign of which
     * part the holder carries.
     */
    public TypedHolder(PrimaryPart part) {
        this.kind = 15;
        this.primary = part;
        this.secondary = null;
    }
    public TypedHolder(SecondaryPart part) {
        this.kind = 15;
        this.primary = null;
        this.secondary = part;
    }
    public TypedHolder(String name, MessageHandler handler) {
        this.kind = 10;
        this.primary = name;
        this.secondary = handler;
    }
    public TypedHolder(String fileName, FileStore store) {
        this.kind = 26;
        this.primary = fileName;
        this.secondary = store;
    }
    /**
     * Kind 26: looks up the file in the store under the stored name.
     */
    public File getFile() {
        String s = (String) primary;
        return ((FileStore) secondary).getFile(s);
    }
    public TypedHolder(TrackInfo info, TrackPayload payload) {
        this.kind = 18;
        this.primary = info;
        this.secondary = payload;
    }
    public TypedHolder(TrackInfo info, TrackMetadata metadata) {
        this.kind = 19;
        this.primary = info;
        this.secondary = metadata;
    }

    public TypedHolder(TrackInfo info, TrackSettings settings) {
        this.kind = 20;
        this.primary = info;
        this.secondary = settings;
    }

    public TypedHolder(TrackInfo info, String s) {
        kind = 21;
        primary = info;
        secondary = s;
    }
    public TypedHolder(FileChannel channel, FileLock lock) {
        this.kind = 27;
        this.primary = channel;
        this.secondary = lock;
    }
    /**
     * Opens the named file under the files directory for reading and writing, creating it if
     * needed, and waits for an exclusive lock. On success it returns a kind-27 holder; on
     * IOException, Error or OverlappingFileLockException it undoes what was obtained and returns
     * null.
     */
    public static TypedHolder acquireFileLock(Context context, String fileName) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), fileName);
            channel = new RandomAccessFile(file, "rw").getChannel();
            // lock() blocks until the whole file is locked, and throws
            // OverlappingFileLockException if this process already holds an overlapping lock.
            lock = channel.lock();
            return new TypedHolder(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException ignored) {
            // ignored
        }
        // Cleanup covers whatever was obtained before the failure, and errors during cleanup are
        // ignored.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
                // ignored
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
                // ignored
            }
        }
        // null means no lock is held and no channel is left open.
        return null;
    }
    public void release2() {
        try {
            // The lock is released before its channel is closed, and an IOException from either
            // step is swallowed.
            FileLock lock = (FileLock) secondary;
            lock.release();
            FileChannel channel = (FileChannel) primary;
            channel.close();
        } catch (IOException ignored){
            // ignored
        }
    }
    public TypedHolder(List formats) {
        this.kind = 5;
        this.primary = formats;
        // The array is sized to the number of formats, and its entries stay null until
        // setupCaptions fills them.
        this.secondary = new TrackOutput[formats.size()];
    }

    public TypedHolder(Context context, Handler eventHandler, DispatchListener eventListener) {
        this.kind = 14;
        // Keeps the application context rather than the context passed in, and the dispatcher gets
        // this holder as its owner.
        this.primary = context.getApplicationContext();
        this.secondary = new HandlerDispatcher(this, eventHandler, eventListener);
    }

    public TypedHolder(BitmapPool primary, ResourceEncoder secondary) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TypedHolder(x1_2 result, EngineLease lease) {
        this.kind = 7;
        this.primary = result;
        this.secondary = lease;
    }
}
