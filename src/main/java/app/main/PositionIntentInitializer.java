package app.main;

import android.content.Intent;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

/**
 * Puts the current pager page into the intent so the opened screen knows which list to use.
 */
public final class PositionIntentInitializer extends rd.k_2 implements qd.l_2 {
    public final MainActivity activity;
    public PositionIntentInitializer(final MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object a(final Object o) {
        final Intent intent = (Intent) o;
        rd.j_2.e(intent, "$this$startTargetNoAnim");
        // Read at launch time, so it reflects the page shown when the button is tapped.
        intent.putExtra("position", this.activity.getBinding().viewPager.getCurrentItem());
        return fd.l_2.a;
    }
}
