/*
 * One click listener serves three screens and picks its behaviour from an action code set by the
 * constructor that built it. Codes 0 and 1 close the held HowActivity or PrivacyActivity, and code
 * 2 opens HowActivity from the held fragment's activity.
 */
package app.ui.events;

import android.view.View;

import app.ui.StatusListFragment;

import com.pelvavex.whatsappstatus.download.ui.HowActivity;
import com.pelvavex.whatsappstatus.download.ui.PrivacyActivity;

import app.helper.UiHelper;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The target is cast to the type its constructor stored, so the code and the target type
        // must match. Any code other than 0 or 1 takes the fragment branch.
        switch (this.action) {
            case 0:
                ((HowActivity) this.target).finish();
                return;
            case 1:
                ((PrivacyActivity) this.target).finish();
                return;
            default:
                StatusListFragment fragment = (StatusListFragment) this.target;
                UiHelper.startTarget(fragment.requireActivity(), HowActivity.class, null);
                return;
        }
    }

    public ActivityClickListener(HowActivity howActivity) {
        this.action = 0;
        this.target = howActivity;
    }

    public ActivityClickListener(PrivacyActivity privacyActivity) {
        this.action = 1;
        this.target = privacyActivity;
    }

    public ActivityClickListener(StatusListFragment fragment) {
        this.action = 2;
        this.target = fragment;
    }
}
