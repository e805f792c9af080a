package app.flagstore;

import app.flags.FlagValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Flag values by key, and the keys marked as set here.
 */
public final class FlagSet {
    public final Map<String, FlagValue> values = new HashMap<>();
    public final Map<String, Boolean> markedKeys = new HashMap<>();

    /**
     * Shallow copy: both maps are new, but the FlagValue objects are shared with this set.
     */
    public FlagSet copy() {
        FlagSet copy = new FlagSet();
        copy.values.putAll(values);
        copy.markedKeys.putAll(markedKeys);
        return copy;
    }

    /**
     * Sets the value only; markedKeys is left unchanged.
     */
    public void set(String key, FlagValue value) {
        values.put(key, value);
    }
}
