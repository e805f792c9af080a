package app.ads2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import java.nio.ByteBuffer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies real Bundle, SharedPreferences and DisplayMetrics, and the plain
 * Application keeps the app's own start-up out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsValuesTest {
    @Test
    public void floatFlagReadsJsonPrefixedBundleKeyAndPreferences() throws Exception {
        FloatFlag flag = new FloatFlag("rate", 1.5f);
        assertEquals(2.5f, flag.readJson(new JSONObject("{\"rate\":2.5}")));
        assertEquals(1.5f, flag.readJson(new JSONObject()));
        Bundle bundle = new Bundle();
        bundle.putFloat("rate", 9f);
        // A bare "rate" key is ignored. Only the key with the "com.google.android.gms.ads.flag."
        // prefix is read, so the default 1.5 comes back.
        assertEquals(1.5f, flag.readBundle(bundle));
        bundle.putFloat("com.google.android.gms.ads.flag.rate", 3f);
        assertEquals(3f, flag.readBundle(bundle));
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        flag.write(editor, 4f);
        // commit writes synchronously, so the read below already sees 4.
        editor.commit();
        assertEquals(4f, flag.readPreferences(preferences));
    }

    @Test
    public void hexToBytesDecodesPairsAndRejectsOddLength() {
        // Each pair of hex digits is one byte, in either letter case: "0a" is 10 and "FF" is -1 as
        // a signed byte.
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff}, MiscUtils.hexToBytes("0aFF"));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.hexToBytes("abc"));
    }

    @Test
    public void dpToPxScalesByTheDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2f;
        // 10 dp at density 2 is 20 px.
        assertEquals(20L, MiscUtils.dpToPx(10, metrics));
    }

    @Test
    public void playbackStateCopiesChangeOnlyTheirFields() {
        PlaybackState initial = PlaybackState.createInitial(null);
        PlaybackState playing = initial.withPlaybackState(3);
        assertEquals(3, playing.playbackState);
        // Copies are new objects, so the original keeps its state of 1.
        assertEquals(1, initial.playbackState);
        MediaPeriodKey key = new MediaPeriodKey("period");
        PlaybackState moved = playing.copyWithNewPosition(key, 500L, 100L, 50L, 20L, PlaybackParams.DEFAULT, null, null);
        assertSame(key, moved.periodId);
        assertEquals(500L, moved.positionUs);
        assertEquals(3, moved.playbackState);
        assertSame(PlaybackState.EMPTY_TRACK, moved.contentPeriodId);
        MediaTimeline timeline = new MediaTimeline();
        assertSame(timeline, moved.withTimeline(timeline).timeline);
        assertSame(key, initial.withPeriodId(key).contentPeriodId);
    }

    @Test
    public void moovBoxRecordsItsContentRangeAndSkipsIt() {
        long[] position = {100};
        DataSource source = new DataSource() {
            public long position() { return position[0]; }
            public void seek(long to) { position[0] = to; }
        };
        BoxContainer parent = new BoxContainer() { };
        Mp4MoovBox box = new Mp4MoovBox();
        // The 50-byte body starts at the source position 100, so its range is 100 to 150. The
        // source is left at 150, where the next box begins.
        box.parse(source, ByteBuffer.allocate(8), 50, parent);
        assertEquals("moov", box.getType());
        assertEquals(100, box.offset);
        assertEquals(150, box.endOffset);
        assertEquals(150, position[0]);
        assertSame(parent, box.parent);
    }
}
