// Stand-in for the system-bar helper's entry points: set up the window, apply the status and
// navigation bar configs, fill in defaults, set light bar content and the lifecycle hook.
package com.zackratos.ultimatebarx.ultimatebarx;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

public final class UltimateBarXKt {
    /** Lets the window draw the bar backgrounds, with the content laid out behind them. */
    public static void layoutBehindBars(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void updateStatusBar(Activity activity, BarConfig config) {
        UltimateBarXManager.Holder.INSTANCE.put(activity, config, true);
        // Only the colour and light flag are applied; the library also uses fitWindow and
        // lvLightBackground, which this stub ignores.
        activity.getWindow().setStatusBarColor(config.background.color);
        setLightBars(activity, config.light, UltimateBarXManager.Holder.INSTANCE.getNavigationBarConfig(activity).light);
    }

    public static void updateNavigationBar(Activity activity, BarConfig config) {
        UltimateBarXManager.Holder.INSTANCE.put(activity, config, false);
        activity.getWindow().setNavigationBarColor(config.background.color);
        setLightBars(activity, UltimateBarXManager.Holder.INSTANCE.getStatusBarConfig(activity).light, config.light);
    }

    /** Keeps the navigation bar config if one is set, else stores the default. */
    public static void defaultNavigationBar(Activity activity) {
        UltimateBarXManager.Holder.INSTANCE.put(activity, UltimateBarXManager.Holder.INSTANCE.getNavigationBarConfig(activity), false);
    }

    /** Keeps the status bar config if one is set, else stores the default. */
    public static void defaultStatusBar(Activity activity) {
        UltimateBarXManager.Holder.INSTANCE.put(activity, UltimateBarXManager.Holder.INSTANCE.getStatusBarConfig(activity), true);
    }

    /** The configs are applied to the window once, so there is nothing to re-apply on later lifecycle events. */
    public static void addObserver(Activity activity, boolean fixRotation) {
    }

    /** Light status and navigation bar content. */
    public static void setLightBars(Activity activity, boolean statusLight, boolean navigationLight) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (statusLight) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (navigationLight) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
