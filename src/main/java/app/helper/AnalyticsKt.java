package app.helper;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The instance is fetched once at class load, so the app from getSApp must exist before the first
 * logEvent.
 */
public final class AnalyticsKt {
    public static final FirebaseAnalytics firebaseAnalytics;

    static {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(s.AppKt.getSApp());
        firebaseAnalytics = instance;
    }

    public static final void logEvent(String key) {
        firebaseAnalytics.a.b(null, key, null, false, true, null);
    }
}
