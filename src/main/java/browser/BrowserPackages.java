package browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Finds a browser that offers custom tabs.
 */
public final class BrowserPackages {
    /** The package of the first browser with a custom tabs service, or null when there is none. */
    public static String select(Context context) {
        PackageManager pm = context.getPackageManager();
        // Any http URL serves; it only lists the apps that open web links.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // The package manager's order decides, so the first match wins; from API 30 only visible
        // packages are listed.
        for (ResolveInfo info : pm.queryIntentActivities(view, 0)) {
            String packageName = info.activityInfo.packageName;
            Intent service = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(packageName);
            if (pm.resolveService(service, 0) != null) {
                return packageName;
            }
        }
        return null;
    }
}
