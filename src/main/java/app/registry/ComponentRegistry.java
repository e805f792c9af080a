/*
 * Holds a provider for the analytics connector and a string-keyed map of A/B testing instances.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import app.component.Provider;

public class ComponentRegistry {

    public ComponentRegistry(Context context, Provider<AnalyticsConnector> provider) {
        this.provider = provider;
    }

    /**
     * Keyed by string; the map starts empty, and nothing in this class fills it.
     */
    public final Map<String, FirebaseABTesting> entries = new HashMap<>();

    public final Provider<AnalyticsConnector> provider;
}
