/*
 * Reads the next JSON property name, failing with a NullPointerException instead of returning
 * null.
 */
package app.transport;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class JsonNameReader {
    public static String readName(JsonReader reader) throws IOException {
        String nextName = reader.nextName();
        Objects.requireNonNull(nextName);
        return nextName;
    }
}
