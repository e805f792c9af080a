package app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import app.AppProvider;
import app.ui.BaseActivity;
import helper.DownloadTask;
import helper.EventLogger;
import helper.Extensions;
import helper.FileUtils;
import helper.PrivacyIntentSetup;
import model.Bean;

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

/**
 * Runs one of several click actions for the select screen, chosen by the action code fixed at
 * construction. Any code other than 0 to 6 opens the privacy screen.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final int action;
    public final SelectActivity activity;

    public SelectClickListener(SelectActivity selectActivity, int i) {
        this.action = i;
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
                // The download task gets the whole current list, not only the selected items.
                List<Bean> list = activity.getFileAdapter().getCurrentList();
                // Finishes this screen when the download task invokes it.
                FinishActivityAction onFinish = new FinishActivityAction(activity);
                EventLogger.log("download_click");
                // Download the selected items in the background
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadTask(list, onFinish, null));
                return;
            }
            case 2: {
                SelectActivity activity = this.activity;
                // Deletion also gets the full list. The screen finishes once deletion invokes the
                // callback.
                FileUtils.deleteFiles(activity.getFileAdapter().getCurrentList(), new FinishActivityCallback(activity));
                return;
            }
            case 3: {
                SelectActivity activity = this.activity;
                List<Bean> items = activity.getFileAdapter().getCurrentList();
                try {
                    ArrayList<Uri> uris = new ArrayList<>();
                    ArrayList<Bean> selected = new ArrayList<>();
                    for (Bean bean : items) {
                        if (bean.isSelected) {
                            selected.add(bean);
                        }
                    }
                    // An empty selection shows a toast but does not return here. The empty uri
                    // check below is what ends the click.
                    if (selected.isEmpty()) {
                        Extensions.toast(AppProvider.get(), "No item selected");
                    }
                    for (Bean bean : selected) {
                        uris.add(FileUtils.getShareUri(new File(bean.path)));
                    }
                    // This also covers the empty selection, so no chooser opens with nothing to
                    // share.
                    if (uris.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    // A wildcard type, because the selection may mix images and videos.
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    activity.startActivity(Intent.createChooser(intent, "Share status"));
                } catch (Throwable e) {
                    Extensions.toast(AppProvider.get(), "Share failed, Unknown error");
                }
                return;
            }
            case 4: {
                SelectActivity activity = this.activity;
                activity.getBinding().root.p(Gravity.START);
                return;
            }
            case 5: {
                SelectActivity activity = this.activity;
                Extensions.startActivity(activity, HowActivity.class, null, 2);
                return;
            }
            case 6: {
                Activity activity = this.activity;
                Uri uri = Uri.parse("mailto:" + "contact@mail.example");
                Intent intent = Intent.createChooser(new Intent("android.intent.action.SENDTO", uri), "Contact us");
                // If no app can handle the chooser, a toast shows the address instead.
                try {
                    activity.startActivity(intent);
                } catch (Throwable e) {
                    Extensions.toast(AppProvider.get(), "Contact us by email:" + "contact@mail.example");
                }
                return;
            }
            // Every action code not listed above ends up here.
            default: {
                SelectActivity activity = this.activity;
                Extensions.startActivityWithExtras(activity, PrivacyActivity.class, PrivacyIntentSetup.INSTANCE);
                return;
            }
        }
    }
}
