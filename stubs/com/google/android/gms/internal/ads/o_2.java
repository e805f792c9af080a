// Stand-in for a Google Mobile Ads internal flag holding a Boolean or an Integer.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import app.ads2.Flag;

public final class o_2<T> extends Flag<T> {
    public o_2(String key, T defaultValue) {
        super(0, key, defaultValue);
    }

    @Override
    public Object readJson(JSONObject json) {
        return defaultValue instanceof Boolean ? json.optBoolean(key, (Boolean) defaultValue) : json.optInt(key, (Integer) defaultValue);
    }

    @Override
    public Object readBundle(Bundle bundle) {
        String bundleKey = "com.google.android.gms.ads.flag." + key;
        return bundle.containsKey(bundleKey) ? bundle.get(bundleKey) : defaultValue;
    }

    @Override
    public Object readPreferences(SharedPreferences preferences) {
        return defaultValue instanceof Boolean ? preferences.getBoolean(key, (Boolean) defaultValue)
                : preferences.getInt(key, (Integer) defaultValue);
    }

    @Override
    public void write(SharedPreferences.Editor editor, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
    }
}
