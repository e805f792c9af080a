// Stand-in for Firebase's AnalyticsConnector (not served here); the registry only holds a provider of it.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
