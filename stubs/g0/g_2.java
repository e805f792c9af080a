// Stand-in for the system-bar helper's flag setter: light status and navigation bar content.
package g0;

import android.app.Activity;
import android.view.View;

public final class g_2 {
    public static void c(Activity activity, boolean statusLight, boolean navigationLight) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (statusLight) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (navigationLight) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
