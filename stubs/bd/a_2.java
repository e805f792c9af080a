// Stand-in for the system-bar helper's entry points: set up the window (l), apply the status (q) and
// navigation (o) bar configs, fill in defaults (e, d) and the lifecycle hook (c).
package bd;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class a_2 {
    /** Lets the window draw the bar backgrounds, with the content laid out behind them. */
    public static void l(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void q(Activity activity, ad.b_2 config) {
        zc.b_2.a_2.a.put(activity, config, true);
        activity.getWindow().setStatusBarColor(config.b.color);
        g0.g_2.c(activity, config.c, zc.b_2.a_2.a.g(activity).c);
    }

    public static void o(Activity activity, ad.b_2 config) {
        zc.b_2.a_2.a.put(activity, config, false);
        activity.getWindow().setNavigationBarColor(config.b.color);
        g0.g_2.c(activity, zc.b_2.a_2.a.l(activity).c, config.c);
    }

    /** Keeps the navigation bar config if one is set, else stores the default. */
    public static void d(Activity activity) {
        zc.b_2.a_2.a.put(activity, zc.b_2.a_2.a.g(activity), false);
    }

    /** Keeps the status bar config if one is set, else stores the default. */
    public static void e(Activity activity) {
        zc.b_2.a_2.a.put(activity, zc.b_2.a_2.a.l(activity), true);
    }

    /** The configs are applied to the window once, so there is nothing to re-apply on later lifecycle events. */
    public static void c(Activity activity, boolean fixRotation) {
    }
}
