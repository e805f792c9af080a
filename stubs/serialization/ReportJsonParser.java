// Stand-in for Crashlytics' report JSON reading: a frame is read as a map of its fields.
package serialization;

import android.util.JsonReader;

import encoding.DataEncoder;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonDataEncoder;

public final class ReportJsonParser {
    public static final DataEncoder encoder = new JsonDataEncoder();

    public interface ObjectParser {
        Object readJson(JsonReader reader) throws IOException;
    }

    /**
     * Keeps every field as a string in a map, whereas Crashlytics builds a typed frame.
     */
    public static Object parseFrame(JsonReader reader) throws IOException {
        Map<String, String> frame = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            frame.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return frame;
    }
}
