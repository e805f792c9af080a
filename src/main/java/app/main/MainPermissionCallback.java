/*
 * One class serves several activity-result and LiveData callbacks, choosing its behavior by the
 * integer id given at construction. As a result callback, id 0 handles a multi-permission request:
 * it either shows a settings dialog or a folder-access dialog, or it loads statuses. Id 4 and
 * other ids react to a single yes/no grant by hiding the permission prompt and loading statuses.
 * As an observer, id 1 switches between the empty and content views, id 2 toggles the progress
 * view, and other ids start a download on the IO dispatcher. Both methods read the same id, so
 * each instance must be registered only for the kind of callback its id expects.
 */
package app.main;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.helper.AnalyticsKt;
import app.helper.FilesKt;
import app.helper.PermissionHelper;
import app.ui.events.StoragePermissionDialog;

import com.pelvavex.whatsappstatus.download.SaverApp;
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import model.StatusFile;

public final class MainPermissionCallback<T> implements ActivityResultCallback<T>, Observer<T> {
    /**
     * Chooses the branch in both callback methods. Result ids and observer ids share one number
     * space.
     */
    public final int callbackId;
    public final MainActivity activity;

    @Override
    public void onActivityResult(final Object o) {
        switch (this.callbackId) {
            case 0:
                // The result maps each requested permission name to whether it was granted.
                final Map<String, Boolean> map = (Map<String, Boolean>) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clears the flag that the tab click listener sets before the request, whatever
                // the outcome.
                SaverApp.instance.permissionRequesting = false;
                // An empty map does nothing at all; it takes neither the denied path nor the
                // granted path.
                if (!map.isEmpty()) {
                    if (map.values().contains(Boolean.FALSE)) {
                        final String[] permissions = PermissionHelper.PERMISSIONS;
                        boolean rationaleHidden = false;
                        // Any permission for which no rationale would be shown sets the flag. The
                        // loop does not stop early, so the flag ends up true if at least one
                        // permission matches.
                        for (int length = permissions.length, i = 0; i < length; ++i) {
                            final String permission = permissions[i];
                            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                                rationaleHidden = true;
                            }
                        }
                        // The dialog is shown only when some permission gives no rationale any more
                        if (!rationaleHidden) {
                            return;
                        }
                        // The action passed here launches the activity's settings launcher when
                        // the dialog invokes it.
                        final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(new StorageSettingsAction(activity), 0);
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        storagePermissionDialog.show(fragmentManager, "FilePermission");
                    }
                    else {
                        // Every requested permission was granted.
                        AnalyticsKt.logEvent("storage_permission");
                        // Below API level R (Android 11) statuses load right away. At R and above,
                        // the folder-access dialog is shown instead, with the action that launches
                        // the media folder request.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            activity.getBinding().permission.setVisibility(View.GONE);
                            activity.loadStatus();
                            return;
                        }
                        final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(new FolderAccessAction(activity), 1);
                        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        storagePermissionDialog.show(fragmentManager, "FileManage");
                    }
                    return;
                }
                return;
            case 4: {
                // Single-permission result: true hides the prompt and loads statuses, while false
                // leaves the prompt visible.
                final Boolean granted = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (granted) {
                    activity.getBinding().permission.setVisibility(View.GONE);
                    activity.loadStatus();
                }
                return;
            }
            default: {
                // Same as id 4, but a successful grant also logs an analytics event.
                final Boolean granted = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (granted) {
                    activity.getBinding().permission.setVisibility(View.GONE);
                    activity.loadStatus();
                    AnalyticsKt.logEvent("whatsapp_file_permission");
                }
                return;
            }
        }
    }

    @Override
    public void onChanged(final Object o) {
        switch (this.callbackId) {
            case 1:
                // The observed value is the status list, and a null list is treated like an empty
                // one.
                final Collection<?> collection = (ArrayList<?>) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (collection == null || collection.isEmpty()) {
                    activity.getBinding().emptyView.setVisibility(View.VISIBLE);
                    activity.getBinding().contentView.setVisibility(View.GONE);
                    // With no statuses, the no-status text appears only when permissions are held;
                    // without them, only the empty view is shown.
                    final boolean hasPermissions = PermissionHelper.hasPermissions();
                    final TextView noStatusText = activity.getBinding().noStatusText;
                    if (!hasPermissions) {
                        noStatusText.setVisibility(View.GONE);
                    } else {
                        noStatusText.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.getBinding().emptyView.setVisibility(View.GONE);
                    activity.getBinding().contentView.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                final Boolean b = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(b, "it");
                // 0 and 8 are the values of View.VISIBLE and View.GONE.
                activity.getBinding().progressView.setVisibility(b ? 0 : 8);
                return;
            default:
                // Any other observer id treats the value as a file to download.
                final StatusFile event = (StatusFile) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The copy runs on the IO pool. After it, the success action reloads statuses and
                // shows a toast.
                Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE,
                        () -> FilesKt.downloadFile(event, new DownloadSuccessAction(activity)));
                return;
        }
    }

    /**
     * The id must match the registration: 0, 4 or other ids for results, and 1, 2 or other ids for
     * observers.
     */
    public MainPermissionCallback(final MainActivity activity, final int i) {
        this.callbackId = i;
        this.activity = activity;
    }
}
