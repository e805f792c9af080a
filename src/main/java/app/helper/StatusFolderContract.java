package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.contract.ActivityResultContract;

import com.pelvavex.whatsappstatus.download.SaverApp;

/**
 * Opens the folder picker at the primary storage path given as an encoded document id fragment,
 * keeps read access to the picked tree and stores it in Settings.specificFolder.
 */
public final class StatusFolderContract extends ActivityResultContract<String, Boolean> {
    @Override
    public Intent createIntent(Context context, String folder) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // folder is appended right after primary, so it must already be an encoded document id
        // fragment.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                Uri.parse("content://com.android.externalstorage.documents/document/primary" + folder));
        return intent;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        Uri tree = intent == null ? null : intent.getData();
        // A cancelled or empty result returns false and leaves Settings unchanged.
        if (resultCode != Activity.RESULT_OK || tree == null) {
            return false;
        }
        // Persisting the read grant keeps the stored tree readable after the app restarts.
        SaverApp.instance.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Settings.instance.setSpecificFolder(tree.toString());
        return true;
    }
}
