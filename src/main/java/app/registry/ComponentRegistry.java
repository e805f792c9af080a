package app.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import va.c_2;

import app.component.Provider;

/**
 * Holds a provider and a map of entries keyed by string; the context argument is not kept.
 */
public class ComponentRegistry {

    public ComponentRegistry(Context context, Provider<ya.a_2> provider) {
        this.provider = provider;
    }

    /**
     * Starts empty; HashMap gives no iteration order.
     */
    public final Map<String, c_2> entries = new HashMap<>();

    public final Provider<ya.a_2> provider;
}
