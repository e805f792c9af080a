/*
 * A no-argument function object run once a file download finishes. It reloads the activity's
 * status lists and then shows a success toast through the application-wide context.
 */
package app.main;

import com.pelvavex.whatsappstatus.download.SaverApp;
import app.helper.UiHelper;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadSuccessAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public DownloadSuccessAction(final MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final MainActivity activity = this.activity;
        activity.loadStatus();
        UiHelper.showToast(SaverApp.instance, "Download success");
        // Kotlin's Function0 contract needs an object result, so Unit stands in for "no value".
        return Unit.INSTANCE;
    }
}
