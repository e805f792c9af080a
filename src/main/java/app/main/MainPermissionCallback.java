package app.main;

import android.os.Build;
import android.widget.TextView;

import app.core.AppHolder;
import app.event.ResultEvent;
import app.helper.EventLogger;
import app.helper.FileHelper;
import app.helper.PermissionHelper;
import app.ui.events.StoragePermissionDialog;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import rd.j_2;

/**
 * Single class for several activity result and observer callbacks; callbackId decides which branch
 * of a() or b() runs.
 */
public final class MainPermissionCallback implements f.b_2, h1.n_2 {
    public final int callbackId;
    public final MainActivity activity;

    @Override
    public void a(final Object o) {
        switch (this.callbackId) {
            case 0:
                final MainActivity activity = this.activity;
                // Map of permission name to whether it was granted.
                final Map<String, Boolean> map = (Map<String, Boolean>) o;
                final int flag = MainActivity.INIT_FLAG;
                j_2.e(activity, "this$0");
                // Cleared first so the in-progress flag resets whatever the result.
                AppHolder.app().permissionRequesting = false;
                // An empty map, such as from a cancelled request, does nothing.
                if (!map.isEmpty()) {
                    if (map.values().contains(Boolean.FALSE)) {
                        final String[] permissions = PermissionHelper.PERMISSIONS;
                        boolean rationaleHidden = false;
                        for (int length = permissions.length, i = 0; i < length; ++i) {
                            final String s = permissions[i];
                            final int compatFlag = e0.b_2.b;
                            // A false result after a denial usually means the user chose not to be
                            // asked again, so the app must send them to settings.
                            if (!activity.shouldShowRequestPermissionRationale(s)) {
                                rationaleHidden = true;
                            }
                        }
                        // The dialog is shown only when some permission gives no rationale any more
                        if (!rationaleHidden) {
                            return;
                        }
                        final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(new StorageSettingsAction(activity), 0);
                        final androidx.fragment.app.p_2 fragmentManager = activity.r0();
                        storagePermissionDialog.d0(fragmentManager, "FilePermission");
                    }
                    else {
                        EventLogger.log("storage_permission");
                        // Below API 30 granted storage permissions are enough; from API 30 folder
                        // access is requested through another dialog.
                        if (Build.VERSION.SDK_INT < 30) {
                            // 8 is View.GONE.
                            activity.getBinding().permissionView.setVisibility(8);
                            activity.loadStatus();
                            return;
                        }
                        final StoragePermissionDialog storagePermissionDialog2 = new StoragePermissionDialog(new FolderAccessAction(activity), 1);
                        final androidx.fragment.app.p_2 fragmentManager2 = activity.r0();
                        storagePermissionDialog2.d0(fragmentManager2, "FileManage");
                    }
                    return;
                }
                return;
            case 4:
                final MainActivity activity2 = this.activity;
                final Boolean granted = (Boolean) o;
                final int flag2 = MainActivity.INIT_FLAG;
                j_2.e(activity2, "this$0");
                // Unboxing throws if the result is null.
                if (granted) {
                    activity2.getBinding().permissionView.setVisibility(8);
                    activity2.loadStatus();
                }
                return;
            default:
                final MainActivity activity3 = this.activity;
                final Boolean granted2 = (Boolean) o;
                final int flag3 = MainActivity.INIT_FLAG;
                j_2.e(activity3, "this$0");
                if (granted2) {
                    activity3.getBinding().permissionView.setVisibility(8);
                    activity3.loadStatus();
                    EventLogger.log("whatsapp_file_permission");
                }
                return;
        }
    }

    @Override
    public void b(final Object o) {
        switch (this.callbackId) {
            case 1:
                final MainActivity activity = this.activity;
                final Collection<?> collection = (ArrayList<?>) o;
                final int flag = MainActivity.INIT_FLAG;
                j_2.e(activity, "this$0");
                // A null or empty list shows the empty view; its "no status" text appears only
                // when permissions are held, since without them the list could not be read.
                if (collection == null || collection.isEmpty()) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    activity.getBinding().emptyView.setVisibility(0);
                    activity.getBinding().contentView.setVisibility(8);
                    final boolean hasPermissions = PermissionHelper.hasPermissions();
                    final TextView noStatusText = activity.getBinding().noStatusText;
                    if (!hasPermissions) {
                        noStatusText.setVisibility(8);
                    } else {
                        noStatusText.setVisibility(0);
                    }
                } else {
                    activity.getBinding().emptyView.setVisibility(8);
                    activity.getBinding().contentView.setVisibility(0);
                }
                return;
            case 2:
                final MainActivity activity2 = this.activity;
                final Boolean b = (Boolean) o;
                final int flag2 = MainActivity.INIT_FLAG;
                j_2.e(activity2, "this$0");
                j_2.d(b, "it");
                // Progress view shows while the flag is true.
                activity2.getBinding().progressView.setVisibility(b ? 0 : 8);
                return;
            default:
                final MainActivity activity3 = this.activity;
                final ResultEvent event = (ResultEvent) o;
                final int flag3 = MainActivity.INIT_FLAG;
                j_2.e(activity3, "this$0");
                // After the event is handled, the success action reloads statuses and shows a
                // toast.
                FileHelper.handleEvent(event, new DownloadSuccessAction(activity3));
                return;
        }
    }

    public MainPermissionCallback(final MainActivity activity, final int i) {
        this.callbackId = i;
        this.activity = activity;
    }
}
