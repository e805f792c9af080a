package app.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

/** Opens this app's system settings; the result tells whether access is held afterwards. */
public final class SettingsContract extends ActivityResultContract<Unit, Boolean> {
    @Override
    public Intent createIntent(Context context, Unit input) {
        // Opens this app's own details page, found by its package name.
        return new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // The result code is ignored: leaving settings gives no answer, so access is checked
        // again.
        return PermissionHelper.hasPermissions();
    }
}
