package app.helper;

import android.provider.Settings.Secure;

import com.pelvavex.whatsappstatus.download.SaverApp;

import java.util.Locale;
import java.util.UUID;

/**
 * Stores the device facts kept in Settings: an install id made once, the Android id and the country.
 */
public final class AppReport {
    public static void saveDeviceInfo() {
        Settings settings = Settings.instance;
        String uuid = settings.getInstallUUID();
        // The install id is made only once and then kept; the Android id and country are rewritten
        // on every call.
        if (uuid == null || uuid.isEmpty()) {
            settings.setInstallUUID(UUID.randomUUID().toString());
        }
        // Reads SaverApp.instance, so call this only after the application's onCreate.
        settings.setAndroidId(Secure.getString(SaverApp.instance.getContentResolver(), Secure.ANDROID_ID));
        settings.setAppCountry(Locale.getDefault().getCountry());
    }
}
