package app.helper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvavex.whatsappstatus.download.SaverApp;

/**
 * The instance is fetched once at class load, so the app from SaverApp.instance must exist before the first
 * logEvent.
 */
public final class AnalyticsKt {
    public static final FirebaseAnalytics firebaseAnalytics;

    static {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(SaverApp.instance);
        firebaseAnalytics = instance;
    }

    public static final void logEvent(String key) {
        firebaseAnalytics.logEvent(key, null);
    }
}
