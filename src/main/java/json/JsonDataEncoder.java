package json;

import android.util.JsonWriter;

import encoding.DataEncoder;
import encoding.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import proto.BatchedLogRequest;

/**
 * Writes a request as JSON (maps, iterables, strings, numbers, booleans) and flushes the writer.
 */
public final class JsonDataEncoder implements DataEncoder {
    public void encode(Object value, Writer writer) throws IOException, EncodingException {
        JsonWriter json = new JsonWriter(writer);
        write(json, value);
        // Pushes buffered output into writer; the writer itself is left open.
        json.flush();
    }

    private static void write(JsonWriter json, Object value) throws IOException, EncodingException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof BatchedLogRequest) {
            // The list goes under the single key, giving {"logRequest":[...]}.
            json.beginObject().name("logRequest");
            write(json, ((BatchedLogRequest) value).logRequest);
            json.endObject();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys pass through String.valueOf, so a null key becomes "null" and other keys
                // use toString.
                json.name(String.valueOf(entry.getKey()));
                write(json, entry.getValue());
            }
            json.endObject();
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(json, item);
            }
            json.endArray();
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            json.value(value.toString());
        } else {
            // Any other type aborts the whole encode; output already passed to the writer stays
            // there.
            throw new EncodingException("No encoder for " + value.getClass().getName());
        }
    }
}
