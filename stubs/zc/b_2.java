// Stand-in for the system-bar helper's manager: the status (l) and navigation (g) bar configs of each activity.
package zc;

import android.app.Activity;

import java.util.WeakHashMap;

public class b_2 {
    final WeakHashMap<Activity, ad.b_2> statusBars = new WeakHashMap<>();
    final WeakHashMap<Activity, ad.b_2> navigationBars = new WeakHashMap<>();

    public ad.b_2 l(Activity activity) {
        ad.b_2 config = statusBars.get(activity);
        return config != null ? config : new ad.b_2();
    }

    public ad.b_2 g(Activity activity) {
        ad.b_2 config = navigationBars.get(activity);
        return config != null ? config : new ad.b_2();
    }

    public void put(Activity activity, ad.b_2 config, boolean statusBar) {
        (statusBar ? statusBars : navigationBars).put(activity, config);
    }

    public static final class a_2 {
        public static final b_2 a = new b_2();
    }
}
