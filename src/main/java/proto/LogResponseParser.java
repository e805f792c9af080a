package proto;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a JSON LogResponse; a missing wait time is 0.
 */
public final class LogResponseParser {
    public static LogResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long waitMillis = 0;
        // Input that is not a JSON object throws here.
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                waitMillis = json.nextLong();
            } else {
                // Unknown names are skipped with their values, so added fields don't break
                // parsing.
                json.skipValue();
            }
        }
        json.endObject();
        return new LogResponse(waitMillis);
    }
}
