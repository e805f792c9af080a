/*
 * Handles the two buttons of the status-folder form of StoragePermissionDialog, in the same way as
 * the storage-permission listener. Action 0 runs onAllow and then dismisses the dialog; any other
 * action only dismisses it.
 */
package app.ui.events;

import android.content.DialogInterface;

public final class StatusAccessDialogClickListener implements DialogInterface.OnClickListener {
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
            // Cancel is built with action 1 and lands here, which closes the dialog without
            // calling back.
            default:
                storagePermissionDialog.dismiss();
                return;
        }
    }

    public StatusAccessDialogClickListener(StoragePermissionDialog storagePermissionDialog, int action) {
        this.action = action;
        this.dialog = storagePermissionDialog;
    }
}
