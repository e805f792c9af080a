/*
 * Handles the two buttons of the storage-permission form of StoragePermissionDialog. Action 0 runs
 * the dialog's onAllow callback and then dismisses it; any other action only dismisses it.
 */
package app.ui.events;

import android.content.DialogInterface;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StoragePermissionDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.action;
        StoragePermissionDialog storagePermissionDialog = this.dialog;
        switch (mode) {
            case 0:
                storagePermissionDialog.onAllow.invoke();
                storagePermissionDialog.dismiss();
                return;
            // Any value other than 0, such as the 1 given to the Cancel button, skips the
            // callback.
            default:
                storagePermissionDialog.dismiss();
                return;
        }
    }

    public PermissionDialogClickListener(StoragePermissionDialog storagePermissionDialog, int action) {
        this.action = action;
        this.dialog = storagePermissionDialog;
    }
}
