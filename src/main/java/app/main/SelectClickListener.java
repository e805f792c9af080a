/*
 * One click handler shared by the selection screen's controls. The action code fixed at
 * construction picks the behavior: 0 closes the screen, and 1 and 2 download or delete the
 * adapter's current list with a callback that finishes the activity. Code 3 shares the selected
 * files, 4 opens the drawer, 5 shows the how-to screen, 6 composes an email, and any other code
 * opens the privacy screen.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.pelvavex.whatsappstatus.download.SaverApp;
import app.helper.AnalyticsKt;
import app.helper.DownloadFilesCoroutine;
import app.helper.EmptyIntentInitializer;
import app.helper.FilesKt;
import app.helper.UiHelper;
import app.ui.BaseActivity;
import model.StatusFile;

import com.pelvavex.whatsappstatus.download.ui.HowActivity;
import com.pelvavex.whatsappstatus.download.ui.PrivacyActivity;
import com.pelvavex.whatsappstatus.download.ui.main.SelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class SelectClickListener implements View.OnClickListener {
    /**
     * The code is checked on every click. Values outside 0 to 6 reach the default branch.
     */
    public final int action;
    public final SelectActivity activity;

    public SelectClickListener(SelectActivity selectActivity, int action) {
        this.action = action;
        this.activity = selectActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BaseActivity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                SelectActivity activity = this.activity;
                List<StatusFile> list = activity.getAdapter().getCurrentList();
                FinishActivityAction onFinish = new FinishActivityAction(activity);
                AnalyticsKt.logEvent("download_click");
                // Download the selected items in the background
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadFilesCoroutine(list, onFinish, null));
                return;
            }
            case 2: {
                SelectActivity activity = this.activity;
                // The full current list is passed, as in the download case, along with a callback
                // that finishes this activity.
                FilesKt.deleteFiles(activity.getAdapter().getCurrentList(), new FinishActivityCallback(activity));
                return;
            }
            case 3: {
                SelectActivity activity = this.activity;
                List<StatusFile> items = activity.getAdapter().getCurrentList();
                try {
                    ArrayList<Uri> uris = new ArrayList<>();
                    ArrayList<StatusFile> selected = new ArrayList<>();
                    // Only items flagged selected are shared. Example: three items with only the
                    // second one selected give one Uri.
                    for (StatusFile bean : items) {
                        if (bean.selected) {
                            selected.add(bean);
                        }
                    }
                    // With nothing selected the toast shows, the loop below adds no Uri, and the
                    // emptiness check returns before any intent is built.
                    if (selected.isEmpty()) {
                        UiHelper.showToast(SaverApp.instance, "No item selected");
                    }
                    for (StatusFile bean : selected) {
                        // An exception from building a Uri or from starting the chooser ends in
                        // the failure toast below.
                        uris.add(FilesKt.getFileUri(new File(bean.path)));
                    }
                    if (uris.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    activity.startActivity(Intent.createChooser(intent, "Share status"));
                } catch (Throwable e) {
                    UiHelper.showToast(SaverApp.instance, "Share failed, Unknown error");
                }
                return;
            }
            case 4: {
                SelectActivity activity = this.activity;
                // The binding's root is a drawer layout, and Gravity.START opens the drawer on the
                // layout's start edge.
                activity.getBinding().root.openDrawer(Gravity.START);
                return;
            }
            case 5: {
                SelectActivity activity = this.activity;
                UiHelper.startTarget(activity, HowActivity.class, null);
                return;
            }
            case 6: {
                Activity activity = this.activity;
                // SENDTO with a mailto Uri limits the chooser to apps that handle email.
                Uri uri = Uri.parse("mailto:" + "contact@mail.example");
                Intent intent = Intent.createChooser(new Intent("android.intent.action.SENDTO", uri), "Contact us");
                try {
                    activity.startActivity(intent);
                } catch (Throwable e) {
                    // If no app can send the email, the address is shown in a toast instead.
                    UiHelper.showToast(SaverApp.instance, "Contact us by email:" + "contact@mail.example");
                }
                return;
            }
            default: {
                SelectActivity activity = this.activity;
                // The privacy screen opens without a transition animation.
                UiHelper.startTargetNoAnim(activity, PrivacyActivity.class, EmptyIntentInitializer.INSTANCE);
                return;
            }
        }
    }
}
