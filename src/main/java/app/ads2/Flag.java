package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A named setting with a default, read from JSON, a Bundle or preferences, and written to
 * preferences.
 */
public abstract class Flag<T> {
    public final int source;
    public final String key;
    /**
     * Per AdConfig, this is what a read gives when the key is not set.
     */
    public final T defaultValue;

    public Flag(int source, String key, T defaultValue) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Readers return Object. Store.read casts the result to T without a check.
     */
    public abstract Object readJson(JSONObject json);

    public abstract Object readBundle(Bundle bundle);

    public abstract Object readPreferences(SharedPreferences preferences);

    public abstract void write(SharedPreferences.Editor editor, Object value);
}
