/*
 * Handles the photo viewer's three action buttons by action code: 0 hands off to the activity's
 * own handleActionButton, 1 deletes the file on the current pager page, and any other code shares
 * it. Deletion first removes the entry from the activity's shared file list. It then passes the
 * entry to FilesKt.deleteFiles together with a DeleteItemCallback that updates the pager
 * afterwards.
 */
package app.ui.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavex.whatsappstatus.download.ui.PhotoActivity;

import java.io.File;
import java.util.ArrayList;

import app.helper.FilesKt;
import app.helper.UiHelper;
import com.pelvavex.whatsappstatus.download.SaverApp;
import kotlin.collections.CollectionsKt;
import model.StatusFile;

public final class PhotoActionClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoActivity activity;

    @Override
    public final void onClick(View view) {
        PhotoActivity photoActivity = this.activity;
        switch (this.action) {
            case 0:
                photoActivity.handleActionButton();
                return;
            case 1: {
                // take the shown item out of the list, mark it and delete it from storage
                int currentItem = photoActivity.getBinding().pager.getCurrentItem();
                ArrayList<StatusFile> files = photoActivity.files;
                // The entry is removed before the delete runs, so the list that the callback and
                // the adapter see is already one shorter. The removed index is passed on so the
                // adapter can be told which page went away.
                StatusFile removed = files.remove(currentItem);
                removed.selected = true;
                FilesKt.deleteFiles(CollectionsKt.arrayListOf(new StatusFile[]{removed}), new DeleteItemCallback(photoActivity, currentItem));
                return;
            }
            default: {
                ArrayList<StatusFile> files = photoActivity.files;
                StatusFile file = files.get(photoActivity.getBinding().pager.getCurrentItem());
                // Videos are shared through the shared helper. Images are sent through an
                // ACTION_SEND chooser that carries a Uri built from the file path.
                if (file.isVideo) {
                    FilesKt.shareStatus(photoActivity, file.path);
                } else {
                    String path = file.path;
                    try {
                        Uri uri = FilesKt.getFileUri(new File(path));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        photoActivity.startActivity(Intent.createChooser(intent, "Share status"));
                    } catch (Throwable e) {
                        UiHelper.showToast(SaverApp.instance, "Share failed, Unknown error");
                    }
                }
                return;
            }
        }
    }

    public PhotoActionClickListener(PhotoActivity photoActivity, int action) {
        this.action = action;
        this.activity = photoActivity;
    }
}
