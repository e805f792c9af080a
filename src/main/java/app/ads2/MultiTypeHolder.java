/*
 * Bundles many small, unrelated callbacks into one class. Each constructor fixes a type code and
 * stores two values in first and second, and each interface method casts those fields back to what
 * its constructor stored. Callers must invoke only the methods that fit the constructor they used,
 * since a method applied to another layout can throw ClassCastException. Some methods switch on
 * type, such as onError, dispatch, handleTrack, f and toString. Others assume one layout outright,
 * such as showInterstitial for type 16, parseSection for type 1 and the session methods for type
 * 15.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.util.concurrent.ListeningExecutorService;

import org.json.JSONObject;

import bitstream.BitReader;
import callbacks.CallbackPair;
import errors.LoadError;
import listeners.CompletionListener;
import util.AdLog;
import util.FutureListener;
import util.PostedTask;
import wrapper.WrappedHandle;
import wrapper.WrappedValue;

/**
 * Holds two values whose meaning depends on {@link #type}; each constructor selects which of the
 * callback methods below act on them.
 */
@Deprecated
public class MultiTypeHolder<T> implements
        SectionPayloadHandler,
        com.google.android.gms.ads.mediation.b_2,
        ValidatorCallback,
        ResultCallback,
        ClickHandler,
        EventTask,
        SessionDelegate,
        InterstitialPresenter,
        AssetDataProvider,
        TrackEventTask,
        HandlerFactory
{
    /**
     * Fixed at construction; the switches below compare it to decide how first and second are
     * cast.
     */
    public final int type;

    /**
     * Left non-final because toString clears both fields for type 5 once the encoded text has been
     * read.
     */
    public Object first;
    public Object second;

    /**
     * Only 3 and 5 get their own layouts. Any other value stores a future in first and an
     * AtomicInteger starting at 0 in second, then attaches a listener that pairs the future with a
     * CallbackTask for this holder, run on the default executor. reportException, loadWithCallback
     * and getCount work only with that layout.
     */
    public MultiTypeHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                // Type 3 only points at shared static instances and allocates nothing.
                first = com.google.android.gms.internal.ads.i7_2.y;
                ReadOnlyIterator<Object> emptyIterator = com.google.android.gms.internal.ads.t6_2.t;
                second = com.google.android.gms.internal.ads.d7_2.w;
                break;
            case 5:
                // Anything written to second is encoded into the buffer in first, which starts at
                // 4096 bytes and grows as needed.
                this.first = new ByteArrayOutputStream(4096);
                // 10 = Base64.NO_WRAP | Base64.URL_SAFE
                this.second = new Base64OutputStream((ByteArrayOutputStream) first, 10);
                break;
            default:
                this.first = new com.google.android.gms.internal.ads.x1_2<>();
                this.second = new AtomicInteger(0);
                com.google.android.gms.internal.ads.x1_2 future = (com.google.android.gms.internal.ads.x1_2) first;
                future.b(new FutureListener(future, new CallbackTask(this)), AdExecutors.defaultExecutor);
                break;
        }
    }

    /**
     * Creates an instance of type 2.
     */
    public MultiTypeHolder(String name, MediaInfo info) {
        this.type = 2;
        this.first = name;
        this.second = info;
    }

    /**
     * Creates an instance of type 6.
     */
    public MultiTypeHolder(MetadataSource source) {
        this.type = 6;
        this.second = source;
        String metadata;
        try {
            metadata = source.getMetadata();
        } catch (RemoteException e) {
            // A remote failure is logged and leaves first null, so toString for this type then
            // returns null.
            AdLog.log(6);
            metadata = null;
        }
        this.first = metadata;
    }

    /**
     * Creates an instance of type 12.
     */
    public MultiTypeHolder(NativeViewDelegate first, ViewGroup second) {
        this.type = 12;
        this.first = first;
        this.second = second;
    }

    public MultiTypeHolder(Context context) {
        this.type = 25;
        DefaultHandlerFactory factory = new DefaultHandlerFactory();
        // The application context is kept rather than the caller's. create() later pairs it with a
        // new handler from this factory on every call.
        this.first = context.getApplicationContext();
        this.second = factory;
    }

    public MultiTypeHolder(Handler handler, PlaybackListener listener) {
        this.type = 4;
        // Only the handler is null-checked, because postResult always posts through it.
        Objects.requireNonNull(handler);
        this.first = handler;
        this.second = listener;
    }

    public MultiTypeHolder(com.google.android.gms.internal.ads.n2_2 request, String tag) {
        this.type = 10;
        this.second = request;
        this.first = tag;
    }

    public MultiTypeHolder(String name, Bundle extras) {
        this.type = 9;
        this.first = name;
        this.second = extras;
    }

    public MultiTypeHolder(StreamExtractor extractor) {
        this.type = 1;
        this.second = extractor;
        // A 4-byte bit buffer that parseSection refills for every 4-byte entry it reads.
        this.first = new BitReader(new byte[4], 4, 5);
    }

    public MultiTypeHolder(MediationAdapterHolder adapterHolder, MediationListener listener) {
        this.type = 7;
        this.second = adapterHolder;
        this.first = listener;
    }

    public MultiTypeHolder(MediationLoadCallback callback, MediationListener listener) {
        this.type = 8;
        this.first = callback;
        this.second = listener;
    }

    public MultiTypeHolder(SessionDelegate first, SessionDelegate second) {
        this.type = 15;
        this.first = first;
        this.second = second;
    }

    public MultiTypeHolder(PendingRequest request, ResultCallback callback) {
        this.type = 11;
        this.second = request;
        this.first = callback;
    }

    public MultiTypeHolder(ValidatorBridge bridge, Map values) {
        this.type = 13;
        this.first = bridge;
        this.second = values;
    }

    public MultiTypeHolder(InterstitialLoader loader, LoadedAd ad) {
        this.type = 16;
        this.first = loader;
        this.second = ad;
    }

    public MultiTypeHolder(EngineHost host, com.google.android.gms.internal.ads.p0_2 failure) {
        this.type = 17;
        this.first = host;
        this.second = failure;
    }

    public MultiTypeHolder(ResponseInfo response, ResponseContext context) {
        this.type = 14;
        this.first = response;
        this.second = context;
    }

    public MultiTypeHolder(TokenSplitter splitter) {
        this.type = 18;
        // tokenize and tokenIterator rely on this layout, with the shared trimmer in first and the
        // splitter in second.
        TokenTrimmer trimmer = TokenTrimmer.INSTANCE;
        this.second = splitter;
        this.first = trimmer;
    }

    public MultiTypeHolder(TrackEventTime time, Exception error) {
        this.type = 23;
        this.first = time;
        this.second = error;
    }

    public MultiTypeHolder(TrackEventTime time, String value) {
        this.type = 24;
        this.first = time;
        this.second = value;
    }

    public MultiTypeHolder(TrackEventTime time, LoadInfo info) {
        this.type = 20;
        this.first = time;
        this.second = info;
    }

    public MultiTypeHolder(TrackEventTime time, MediaData data) {
        this.type = 21;
        this.first = time;
        this.second = data;
    }

    public MultiTypeHolder(TrackEventTime time, TrackFormat format) {
        this.type = 22;
        this.first = time;
        this.second = format;
    }

    /**
     * Calls c with a fresh Exception on the future in first, so it fits only holders from the int
     * constructor's default branch.
     */
    @Deprecated
    public void reportException() {
        ((com.google.android.gms.internal.ads.x1_2) first).c(new Exception());
    }

    /**
     * Type 4: the PostedTask carrying this holder and the result runs on the handler's thread, not
     * on the caller's.
     */
    public void postResult(PlaybackEvent result) {
        ((Handler) first).post(new PostedTask(this, result));
    }

    /**
     * Type 18: the splitter receives this holder as well as the text.
     */
    public Iterator<String> tokenIterator(CharSequence sequence) {
        return ((TokenSplitter) second).split(this, sequence);
    }

    public Iterable<String> tokenize(CharSequence sequence) {
        // A null sequence is rejected here rather than later, when the returned iterable is used.
        Objects.requireNonNull(sequence);
        return new TokenIterable(this, sequence);
    }

    /**
     * Only types 10 and 11 react. For type 10 the Throwable is dropped, and the report matches the
     * one dispatch makes except that the result string is null.
     */
    @Override
    public void onError(Throwable th) {
        switch (type) {
            case 10:
                com.google.android.gms.internal.ads.n2_2 request = (com.google.android.gms.internal.ads.n2_2) second;
                String str = (String) first;
                request.z.report(request.y.build(request.w, request.x, false, str, null, request.x.data));
                break;
            case 11:
                // The request is marked done before the delegate runs, here and in dispatch, so it
                // stays marked even if the delegate throws.
                PendingRequest.markDone((PendingRequest) second);

                // Defer exception to delegate.
                ((ResultCallback) first).onError(th);
                break;
            default:
                break;
        }
    }

    /**
     * Type 16: chooses the call by API version. With apiVersion 3 and a minimum flag of 5 the
     * plain show() runs; with 5 or more, showWithContext receives the wrapped context. Any
     * Throwable from either show call becomes an AdapterException, which is logged and rethrown as
     * a ShowException that keeps the original cause. A failure in setEnabled is not wrapped this
     * way.
     */
    @Override
    public void showInterstitial(boolean immersive, Context context, ShowCallback callback) throws ShowException {
        InterstitialLoader loader = (InterstitialLoader) first;
        LoadedAd ad = (LoadedAd) second;
        Objects.requireNonNull(loader);
        try {
            ((AdapterWrapper) ad.adapter).setEnabled(immersive);
            int apiVersion = loader.config.apiVersion;
            Flag<Integer> minVersion = Flags.contextShowMinVersion;
            // The minimum is read from the config store on every call, so a changed flag takes
            // effect on the next show.
            if (apiVersion < AdConfig.instance.store.read(minVersion).intValue()) {
                AdapterWrapper adapterWrapper = (AdapterWrapper) ad.adapter;
                Objects.requireNonNull(adapterWrapper);
                try {
                    adapterWrapper.delegate.show();
                } catch (Throwable e) {
                    throw new AdapterException(e);
                }
            } else {
                AdapterWrapper adapterWrapper = (AdapterWrapper) ad.adapter;
                Objects.requireNonNull(adapterWrapper);
                try {
                    adapterWrapper.delegate.showWithContext(new WrappedValue<>(context));
                } catch (Throwable e) {
                    throw new AdapterException(e);
                }
            }
        } catch (AdapterException e) {
            AdLog.error("Cannot show interstitial.");
            throw new ShowException(e.getCause());
        }
    }

    /**
     * Type 10 reports the string result, and type 11 settles the request and forwards the ad.
     * Every other type calls S0 on value with first and second, which fits type 14's response and
     * context.
     */
    @Override
    public void dispatch(Object value) {
        switch (type) {
            case 10:
                String result = (String) value;
                com.google.android.gms.internal.ads.n2_2 request = (com.google.android.gms.internal.ads.n2_2) second;
                String str = (String) first;
                request.z.report(request.y.build(request.w, request.x, false, str, result, request.x.data));
                break;
            case 11:
                BaseAd ad = (BaseAd) value;
                PendingRequest.markDone((PendingRequest) second);
                ((ResultCallback) first).dispatch(ad);
                break;
            default:
                ((com.google.android.gms.internal.ads.f2_2) value).S0((ResponseInfo) first, (ResponseContext) second);
                break;
        }
    }

    @Override
    public void onEngineFailed() {
        // Type 17: hands the stored failure to notifyFailure on the host's engine.
        EngineHost host = (EngineHost) first;
        com.google.android.gms.internal.ads.p0_2 failure = (com.google.android.gms.internal.ads.p0_2) second;
        host.engine.notifyFailure(failure);
    }

    @Override
    public void finishSession(WrappedHandle session) {
        // Type 15: every session call goes through currentDelegate, so it follows whatever the
        // flag says at that moment.
        currentDelegate().finishSession(session);
    }

    @Override
    public void bindView(WrappedHandle session, View view) {
        currentDelegate().bindView(session, view);
    }

    @Override
    public void startSession(WrappedHandle session) {
        currentDelegate().startSession(session);
    }

    @Override
    public void attachView(WrappedHandle session, View view) {
        currentDelegate().attachView(session, view);
    }

    @Override
    public JSONObject getViewData() {
        return ((NativeViewDelegate) first).collectViewData();
    }

    @Override
    public JSONObject getAssetData() {
        return ((NativeViewDelegate) first).collectAssetData();
    }

    @Override
    public RequestHandler create() {
        // Type 25: each call creates a new handler from the factory and pairs it with the stored
        // application context.
        return new ContextRequestHandler((Context) first, ((DefaultHandlerFactory) second).create());
    }

    /**
     * Type 12: passed to onTouch with no view.
     */
    @Override
    public void onMotionEvent(MotionEvent motionEvent) {
        ((NativeViewDelegate) first).onTouch(null, motionEvent);
    }

    /**
     * The flag is read on each call: the first delegate is used when it is true, and the second
     * otherwise.
     */
    public SessionDelegate currentDelegate() {

        if (((Boolean) AdConfig.instance.store.read(Flags.preferFirstDelegate)).booleanValue()) {
            return (SessionDelegate) first;
        }
        return (SessionDelegate) second;
    }


    @Override
    public String getVersion(Context context) {
        return currentDelegate().getVersion(context);
    }

    @Override
    public boolean initialize(Context context) {
        return currentDelegate().initialize(context);
    }

    @Override
    public WrappedHandle createSession(String version, WebView webView, String customReferenceData, String impressionOwner, String videoEventsOwner, com.google.android.gms.internal.ads.f1_2 creativeType, com.google.android.gms.internal.ads.e1_2 impressionType, String partner) {
        // The caller's custom reference data and impression owner are replaced by an empty string
        // and "javascript", while the other arguments pass through. createExtendedSession does the
        // same.
        return currentDelegate().createSession(version, webView, "", "javascript", videoEventsOwner, creativeType, impressionType, partner);
    }

    @Override
    public WrappedHandle createExtendedSession(String version, WebView webView, String customReferenceData, String impressionOwner, String videoEventsOwner, String mediaEventsOwner, com.google.android.gms.internal.ads.f1_2 creativeType, com.google.android.gms.internal.ads.e1_2 impressionType, String partner) {
        return currentDelegate().createExtendedSession(version, webView, "", "javascript", videoEventsOwner, mediaEventsOwner, creativeType, impressionType, partner);
    }

    public static MultiTypeHolder ofDelegate(SplitPattern delegate) {
        // Builds a type 18 holder whose splitter wraps the given pattern.
        return new MultiTypeHolder<>(new PatternSplitter(delegate));
    }

    @Deprecated
    public void loadWithCallback(LoadCallback<T> callback, CallbackExecutor executor) {
        // Unlike the constructor's listener, this one is registered on future.s with the default
        // executor. The caller's executor goes into the CallbackPair instead.
        com.google.android.gms.internal.ads.x1_2 future = (com.google.android.gms.internal.ads.x1_2) first;
        CallbackPair holder = new CallbackPair(callback, executor);
        ListeningExecutorService executor2 = AdExecutors.defaultExecutor;
        FutureListener listener = new FutureListener(future, holder);
        future.s.b(listener, executor2);
    }

    /**
     * Type 12: checks the strings from the d3_2 collection in order. For the first one that has an
     * entry in the clickable-view map, it calls onClick with the ViewGroup in second and returns,
     * so there is at most one click per call. A null map does nothing.
     */
    @Override
    public void checkClickTargets() {
        NativeViewDelegate delegate = (NativeViewDelegate) first;
        com.google.android.gms.internal.ads.t6_2<String> clickTargets = com.google.android.gms.internal.ads.d3_2.F;
        Map<String, WeakReference<View>> views = delegate.getClickableViews();
        if (views != null) {
            int max = ((com.google.android.gms.internal.ads.d7_2) clickTargets).v;
            int i = 0;
            while (i < max) {
                if (views.get((String) ((com.google.android.gms.internal.ads.d7_2) clickTargets).get(i++)) != null) {
                    ((NativeViewDelegate) first).onClick((ViewGroup) second);
                    return;
                }
            }
        }
    }

    @Override
    public void sendValidatorLoaded(boolean s) {
        // Type 13: the boolean argument is not used. The message always carries the same
        // messageType plus one entry copied from values under the same key, and it is sent through
        // the bridge's messenger.
        ValidatorBridge bridge = (ValidatorBridge) first;
        Map values = (Map) second;
        Objects.requireNonNull(bridge);
        HashMap message = new HashMap<>();
        message.put("messageType", "validatorHtmlLoaded");
        message.put("", (String) values.get(""));
        bridge.messenger.send("sendMessageToNativeJs", message);
    }

    /**
     * Does nothing for every type.
     */
    @Override
    public void attach(TaskPool pool, ResultWriter writer, CompletionListener listener) {
    }

    @Override
    public void handleTrack(Object tracker) {
        // Type 20 forwards load info and type 21 forwards media data to the listener; all other
        // types do nothing.
        switch (type) {
            case 20:
                ((TrackListener) tracker).onLoadInfo((TrackEventTime) this.first, (LoadInfo) this.second);
                break;
            case 21:
                MediaData data = (MediaData) this.second;
                ((TrackListener) tracker).onMediaData((TrackEventTime) this.first, data);
                int trackType = data.trackType;
                break;
            default:
                TrackListener listener = (TrackListener) tracker;
                break;
        }
    }

    @Override
    public void sendTo(EventSink userHandler) {
        // Type 9: the stored name and extras go to onEvent after a fixed first argument.
        userHandler.onEvent("", (String) first, (Bundle) second);
    }

    @Override
    public void parseSection(ByteReader table) {
        // Type 1: the first byte must be 0 and the next one must have its top bit set, or the
        // section is ignored. After six more bytes are skipped, the rest is read as entries.
        if (table.readByte() != 0) {
            return;
        }
        if ((table.readByte() & 0x80) == 0) {
            return;
        }
        table.skip(6);
        int max = table.remaining() / 4;
        // The rest is read as 4-byte entries, so 12 remaining bytes give 3 entries. After the
        // loop, any reader stored under id 0 is removed.
        for (int i = 0; i < max; ) {
            table.readInto((BitReader) this.first, 4);
            // Each entry is a 16-bit header, 3 skipped bits and a 13-bit id. The bytes 00 01 E1 00
            // give header 1 and id 256.
            int header = ((BitReader) this.first).readBits(16);
            ((BitReader) this.first).skipBits(3);
            // A zero header skips the id field, so no reader is created for that entry.
            if (header == 0) {
                ((BitReader) this.first).skipBits(13);
            } else {
                int id = ((BitReader) this.first).readBits(13);
                // A reader is added only for an id not yet present, and pendingCount rises once
                // per new id; a repeated id changes nothing.
                if (((StreamExtractor) second).readers.get(id) == null) {
                    StreamExtractor extractor = (StreamExtractor) second;
                    extractor.readers.put(id, new SectionReader(new com.google.android.gms.internal.ads.j_2(extractor, id)));
                    ((StreamExtractor) second).pendingCount++;
                }
            }
            i++;
        }
        ((StreamExtractor) second).readers.remove(0);
    }

    @Override
    public void f(LoadError error) {
        // Type 7 logs the adapter's class and the error details, then reports the error three ways
        // to the listener. A RemoteException is logged and skips any reports not yet made. Other
        // types pass the error info to the load callback in first.
        switch (type) {
            case 7:
                try {
                    AdLog.info(((MediationAdapterHolder) second).adapter.getClass().getCanonicalName() +
                            "failed to load mediation ad: ErrorCode = " + error.code +
                            ". ErrorMessage = " + error.message +
                            ". ErrorDomain = " + error.domain);
                    ((MediationListener) first).reportError(error.toInfo());
                    ((MediationListener) first).reportErrorMessage(error.code, error.message);
                    ((MediationListener) first).reportErrorCode(error.code);
                } catch (RemoteException e) {
                    AdLog.log(6);
                }
                break;
            default:
                try {
                    ((MediationLoadCallback) first).onLoadFailed(error.toInfo());
                } catch (RemoteException e) {
                    AdLog.log(6);
                }
                break;
        }
    }

    @Deprecated
    public int getCount() {
        // Reads the counter of a holder built by the int constructor's default branch.
        return ((AtomicInteger) second).get();
    }

    @Override
    public String toString() {
        switch (type) {
            // Type 5 must be called only once. The Base64 stream is closed first so that its final
            // bytes reach the buffer before the buffer is read. The finally block then clears both
            // fields. An IOException while reading makes it return the initial empty string.
            case 5:
                try {
                    ((Base64OutputStream) second).close();
                } catch (IOException e) {
                    AdLog.log(6);
                }
                String encoded = "";
                try {
                    ((ByteArrayOutputStream) first).close();
                    encoded = ((ByteArrayOutputStream) first).toString();
                } catch (IOException e) {
                    AdLog.log(6);
                } finally {
                    this.first = null;
                    this.second = null;
                }
                return encoded;
            case 6:
                return (String) first;
            default:
                return super.toString();
        }
    }


}
