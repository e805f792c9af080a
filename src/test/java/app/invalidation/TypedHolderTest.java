package app.invalidation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.ads2.BufferedPing;
import app.ads2.DatabaseHelper;
import app.ads2.MediaFormat;
import app.ads2.MediaFormatBuilder;
import app.ads2.OfflinePingStore;
import app.ads2.ParsableBytes;
import app.ads2.PlayerState;
import app.ads2.SelectionTracker;
import app.ads2.TrackInfo;
import app.ads2.TrackOutput;
import app.listeners.ListenerRegistry;
import app.tasks.TaskSource;
import app.tracks.TrackIdGenerator;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.gms.internal.ads.g9_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypedHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps sample bytes and sample times in one list, so the order of payload and metadata can be
     * checked together.
     */
    static class Output implements TrackOutput {
        MediaFormat format;
        final List<Object> samples = new ArrayList<>();

        @Override
        public void format(MediaFormat format) {
            this.format = format;
        }

        @Override
        public void sampleData(ParsableBytes data, int length) {
            byte[] bytes = new byte[length];
            // Copies length bytes from the current position and then advances it, which is what a
            // consumer of ParsableBytes must do.
            System.arraycopy(data.data, data.position, bytes, 0, length);
            data.position += length;
            samples.add(bytes);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size) {
            samples.add(timeUs);
        }
    }

    /**
     * Builds a holder over a single format with the given MIME type, English language and
     * accessibility channel 2.
     */
    private static TypedHolder captions(String mimeType) {
        MediaFormatBuilder builder = new MediaFormatBuilder();
        builder.mimeType = mimeType;
        builder.language = "en";
        builder.accessibilityChannel = 2;
        List<MediaFormat> formats = new ArrayList<>();
        formats.add(new MediaFormat(builder));
        return new TypedHolder(formats);
    }

    @Test
    public void encoderWritesTheDrawablesBitmapThroughTheBitmapEncoder() {
        TypedHolder encoder = new TypedHolder(new BitmapPoolAdapter(), new BitmapEncoder(new LruArrayPool()));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        File file = new File(context.getCacheDir(), "encoded");
        assertTrue(encoder.encode(new SimpleResource<>(new BitmapDrawable(context.getResources(), bitmap)), file, new Options()));
        assertTrue(file.length() > 0);
    }

    @Test
    public void volleyCacheDirIsMadeOnceUnderTheCacheDir() {
        TypedHolder cacheDir = new TypedHolder(context);
        File volley = cacheDir.getVolleyCacheDir();
        assertEquals(new File(context.getCacheDir(), "volley"), volley);
        // The second call returns the same File instance, so the directory is worked out only
        // once.
        assertSame(volley, cacheDir.getVolleyCacheDir());
    }

    @Test
    public void captionReaderSetsUpTracksAndPassesCaptionPackets() {
        TypedHolder reader = captions("application/cea-608");
        Output output = new Output();
        // The generated track id becomes the format's id, here "5".
        reader.setupCaptions((id, type) -> output, new TrackIdGenerator(5, 1));
        assertEquals("5", output.format.id);
        assertEquals("application/cea-608", output.format.mimeType);
        assertEquals(2, output.format.accessibilityChannel);

        // A packet holding only these four bytes yields no sample data and no metadata.
        reader.consume(7, new ParsableBytes(new byte[] {0, 0, 1, (byte) 0xB2}));
        assertTrue(output.samples.isEmpty());
        // Only the last three bytes are expected as sample data, followed by the time passed to
        // consume.
        byte[] sei = {0, 0, 1, (byte) 0xB2, 'G', 'A', '9', '4', 3, (byte) 0x41, (byte) 0xFF, (byte) 0xFC, 0x14, 0x20};
        reader.consume(7, new ParsableBytes(sei));
        assertArrayEquals(new byte[] {(byte) 0xFC, 0x14, 0x20}, (byte[]) output.samples.get(0));
        assertEquals(7L, output.samples.get(1));

        // A text/vtt format is rejected during setup, before any packet is consumed.
        assertThrows(IllegalArgumentException.class,
                () -> captions("text/vtt").setupCaptions((id, type) -> output, new TrackIdGenerator(1, 1)));
    }

    @Test
    public void pingInsertStoresTheRowWithEventStateOneLower() {
        SQLiteDatabase db = new DatabaseHelper(context, null).getWritableDatabase();
        // The stored event_state is one lower than the value given: 1 becomes 0.
        new TypedHolder(new OfflinePingStore(context), new BufferedPing(42, "q", "u", 1)).apply(db);
        assertEquals("42|q|u|0", DatabaseUtils.stringForQuery(db,
                "SELECT timestamp || '|' || gws_query_id || '|' || url || '|' || event_state FROM offline_buffered_pings", null));
    }

    @Test
    public void completionRemovesTheSourceFromTheRegistry() {
        ListenerRegistry registry = new ListenerRegistry();
        TaskSource source = new TaskSource() { };
        registry.sources.add(source);
        // A null result still removes the source from the registry.
        new TypedHolder(registry, source).onComplete(null);
        assertTrue(registry.sources.isEmpty());
    }

    @Test
    public void iterationFinishedHandsTheListenerTheTrackerAndEachEventsInfo() {
        g9_2 owner = new g9_2();
        TrackInfo info = new TrackInfo() { };
        owner.v.put(3, info);
        SelectionTracker tracker = new SelectionTracker() { };
        List<Object> heard = new ArrayList<>();
        PlayerState listener = (from, events) -> heard.addAll(Arrays.asList(from, events.size(), events.get(3)));
        // Flag 3 is looked up in owner.v, so the listener receives the info stored under that key.
        new TypedHolder(owner, tracker).invoke(listener, new ExoFlags.Builder().add(3).build());
        assertEquals(Arrays.asList(tracker, 1, info), heard);
    }

    @Test
    public void fileLockIsHeldUntilReleased() {
        TypedHolder lock = TypedHolder.acquireFileLock(context, "db.lock");
        assertTrue(((FileLock) lock.secondary).isValid());
        // Releasing must both free the lock and close the channel under it.
        lock.release2();
        assertFalse(((FileLock) lock.secondary).isValid());
        assertFalse(((FileChannel) lock.primary).isOpen());
    }
}
