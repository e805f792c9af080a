// Stand-in for the system-bar helper's manager: the status and navigation bar configs of each activity.
package com.zackratos.ultimatebarx.ultimatebarx;

import android.app.Activity;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import java.util.WeakHashMap;

public class UltimateBarXManager {
    final WeakHashMap<Activity, BarConfig> statusBars = new WeakHashMap<>();
    final WeakHashMap<Activity, BarConfig> navigationBars = new WeakHashMap<>();

    public BarConfig getStatusBarConfig(Activity activity) {
        BarConfig config = statusBars.get(activity);
        return config != null ? config : new BarConfig();
    }

    public BarConfig getNavigationBarConfig(Activity activity) {
        BarConfig config = navigationBars.get(activity);
        return config != null ? config : new BarConfig();
    }

    public void put(Activity activity, BarConfig config, boolean statusBar) {
        (statusBar ? statusBars : navigationBars).put(activity, config);
    }

    public static final class Holder {
        public static final UltimateBarXManager INSTANCE = new UltimateBarXManager();
    }
}
