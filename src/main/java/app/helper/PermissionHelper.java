package app.helper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelvavex.whatsappstatus.download.SaverApp;

/** Whether the app may read the status folder. */
public final class PermissionHelper {
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionHelper() {
    }

    /** The storage permissions are granted and, from API 30, a status folder tree is stored. */
    public static boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            // Any one permission not granted fails the whole check.
            if (ContextCompat.checkSelfPermission(SaverApp.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Below API 30 the permissions suffice; from API 30 a missing or empty stored tree also
        // means no access.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                || !TextUtils.isEmpty(Settings.specificFolder.getValue(Settings.instance, Settings.$$delegatedProperties[7]));
    }
}
