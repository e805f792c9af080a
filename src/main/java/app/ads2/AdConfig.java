package app.ads2;

import org.json.JSONObject;

/**
 * Current flag values.
 */
public final class AdConfig {
    /**
     * Single shared instance. A value set in its store is seen by every reader.
     */
    public static final AdConfig instance = new AdConfig();

    public final Store store = new Store();

    public static final class Store {
        /** Values set for flags, by key; a flag not set here reads as its default. */
        public final JSONObject values = new JSONObject();

        public <T> T read(Flag<T> flag) {
            // The flag decides how its key is read. The cast to T is unchecked, so a mismatched
            // type fails at the caller.
            return (T) flag.readJson(values);
        }
    }
}
