/*
 * Confirms through AppOpsManager that a uid owns a package name, returning true when it does.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;

import com.google.android.gms.common.wrappers.Wrappers;

public final class AppOpsChecks {
    @TargetApi(19)
    public static boolean checkAppOpPermission(Context context, int callingUid, String requiredPackage) {
        boolean isAllowed = false;
        AppOpsManager appOpsManager;

        try {
            appOpsManager = (AppOpsManager) Wrappers.packageManager(context).context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            // checkPackage throws SecurityException when the uid does not own the package, which
            // yields false; a null service throws instead of returning.
            appOpsManager.checkPackage(callingUid, requiredPackage);
            isAllowed = true;
        } catch (SecurityException e) {
            // isAllowed stays false
        }
        return isAllowed;
    }
}
