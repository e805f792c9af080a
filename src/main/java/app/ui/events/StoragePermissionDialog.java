/*
 * Dialog fragment that asks the user to grant access before the main feature can work, in one of
 * two forms chosen by the flags value. A flags value of 0 builds a file-permission prompt with
 * PermissionDialogClickListener buttons. Any other value builds a status-folder prompt with
 * StatusAccessDialogClickListener buttons. Either positive button calls onAllow, and both buttons
 * dismiss the dialog.
 */
package app.ui.events;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoragePermissionDialog extends DialogFragment {
    /**
     * The positive button runs this callback. It is null only for an instance made through the
     * no-argument constructor.
     */
    public final Function0<Unit> onAllow;
    public final int flags;

    public StoragePermissionDialog(Function0<Unit> onAllow, int flags) {
        super();
        this.flags = flags;
        this.onAllow = onAllow;
    }

    /**
     * The form the fragment manager calls when it recreates the dialog; such a dialog has lost its
     * callback, so it closes at once and the banner asks again.
     */
    public StoragePermissionDialog() {
        this(null, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a callback the positive button would have nothing to run, so the dialog is
        // closed before it is shown.
        if (onAllow == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The value 0 selects the file-permission texts; every other value selects the
        // status-folder texts.
        switch (this.flags) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle("File Permission");
                builder.setMessage("Core functionality requires file storage permissions");
                builder.setPositiveButton("Allow Permission", new PermissionDialogClickListener(this, 0));
                builder.setNegativeButton("Cancel", new PermissionDialogClickListener(this, 1));
                return builder.create();
            }
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle("Status Folder Access");
                builder.setMessage("Core functionality requires you to authorize WhatsApp .Status folder access");
                builder.setPositiveButton("Access", new StatusAccessDialogClickListener(this, 0));
                builder.setNegativeButton("Cancel", new StatusAccessDialogClickListener(this, 1));
                return builder.create();
            }
        }
    }
}
