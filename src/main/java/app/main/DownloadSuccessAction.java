package app.main;

import app.core.AppHolder;
import app.helper.UiHelper;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

/**
 * Runs after a download finishes: reloads statuses so the new file shows, then shows a toast.
 */
public final class DownloadSuccessAction extends rd.k_2 implements qd.a_2 {
    public final MainActivity activity;
    public DownloadSuccessAction(final MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        final MainActivity activity = this.activity;
        int flag = MainActivity.INIT_FLAG;
        activity.loadStatus();
        UiHelper.showToast(AppHolder.app(), "Download success");
        return fd.l_2.a;
    }
}
