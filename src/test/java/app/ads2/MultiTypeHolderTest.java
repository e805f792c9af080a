package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64OutputStream;
import com.google.common.collect.ImmutableList;
import errors.LoadError;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTypeHolderTest {
    /**
     * Every role appends to this one list, so the assertions check both what was delivered and in
     * what order.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void futureHolderCountsFailures() {
        MultiTypeHolder<Object> holder = new MultiTypeHolder<>(0);
        holder.reportException();
        assertEquals(1, holder.getCount());
    }

    @Test
    public void patReaderAddsOneSectionReaderPerProgramAndDropsThePatPid() {
        StreamExtractor extractor = new StreamExtractor();
        extractor.readers.put(0, "pat");
        // table id 0, syntax bit set, 6 header bytes, then program 0 (network pid) and program 1 on pid 0x100.
        byte[] section = {0, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0};
        new MultiTypeHolder<>(extractor).parseSection(new ByteReader(section));
        // The PAT reader on pid 0 is removed, and program 0, the network pid, gets no reader,
        // leaving only pid 0x100.
        assertEquals(1, extractor.readers.size());
        assertEquals(0x100, ((SectionReader) extractor.readers.get(0x100)).payloadReader.pid);
        // One reader was added for the single real program.
        assertEquals(1, extractor.pendingCount);
    }

    @Test
    public void stringRolesEncodeBase64TokenizeAndReadMetadata() throws IOException {
        MultiTypeHolder<Object> encoder = new MultiTypeHolder<>(5);
        ((Base64OutputStream) encoder.second).write(new byte[] {(byte) 0xfb, (byte) 0xff});
        // This is URL-safe Base64 with padding. 0xfb 0xff splits into the 6-bit values 62, 63 and
        // 60, which give '-', '_' and '8', then '=' pads the output to four characters.
        assertEquals("-_8=", encoder.toString());
        MultiTypeHolder<Object> splitter = MultiTypeHolder.ofDelegate(new SplitPattern(Pattern.compile(",")));
        // The empty token between the two adjacent commas is kept, not skipped.
        assertEquals(List.of("a", "b", "", "c"), ImmutableList.copyOf(splitter.tokenize("a,b,,c")));
    }

    @Test
    public void eventRolesPostPlaybackEventsAndSendAppEventsAndValidatorMessages() {
        PlaybackEvent event = new PlaybackEvent();
        new MultiTypeHolder<>(new Handler(Looper.getMainLooper()), calls::add).postResult(event);
        // postResult only posts to the handler, so the main looper must run before the event is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Bundle params = new Bundle();
        new MultiTypeHolder<>("purchase", params).sendTo((origin, name, bundle) -> calls.add(name));
        new MultiTypeHolder<>(new ValidatorBridge((name, message) -> calls.add(message.get("messageType"))), Map.of())
                .sendValidatorLoaded(true);
        assertEquals(List.of(event, "purchase", "validatorHtmlLoaded"), calls);
    }

    @Test
    public void mediationFailureIsReportedToListenerAndCallback() {
        MediationListener listener = new MediationListener() {
            public void reportError(Bundle error) { calls.add(error.getString("domain")); }
            public void reportErrorMessage(int code, String message) { calls.add(message); }
            public void reportErrorCode(int code) { calls.add(code); }
        };
        LoadError error = new LoadError(3, "No fill", "ads");
        new MultiTypeHolder<>(new MediationAdapterHolder("adapter"), listener).f(error);
        new MultiTypeHolder<>(bundle -> calls.add(bundle.getInt("code")), listener).f(error);
        // Both holders report the same error, and this list fixes the order in which the listener
        // and the callback hear of it.
        assertEquals(List.of("ads", "No fill", 3, 3), calls);
    }
}
