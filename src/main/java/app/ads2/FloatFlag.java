/*
 * Float-valued flag that reads its value from JSON, a bundle or shared preferences and writes it
 * through a preferences editor, using its default when the key is missing.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends Flag {
    @Override
    public final Object readJson(JSONObject json) {
        // JSON numbers are read as doubles and narrowed to float, so precision beyond float is
        // lost.
        return (float) json.optDouble(this.key, ((Float) this.defaultValue).floatValue());
    }

    @Override
    public final Object readBundle(Bundle bundle) {
        String key = this.key;
        Float value;

        // Bundle entries are looked up under the flag key with a fixed prefix prepended, while
        // JSON and preferences use the bare key.
        if (bundle.containsKey(key.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key) : new String("com.google.android.gms.ads.flag."))) {
            String key2 = this.key;
            value = Float.valueOf(bundle.getFloat(key2.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key2) : new String("com.google.android.gms.ads.flag.")));
            return value;
        } else {
            value = (Float) this.defaultValue;
            return value;
        }
    }

    @Override
    public final Object readPreferences(SharedPreferences sharedPreferences) {
        return sharedPreferences.getFloat(this.key, ((Float) this.defaultValue).floatValue());
    }

    @Override
    public final void write(SharedPreferences.Editor editor, Object obj) {
        Float value = (Float) obj;
        editor.putFloat(this.key, value.floatValue());
    }

    public FloatFlag(String name, Float defaultValue) {
        super(1, name, defaultValue);
    }
}
