package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.AppHolder;
import app.helper.EmptyIntentInitializer;
import app.helper.EventLogger;
import app.helper.PermissionHelper;
import app.helper.UiHelper;

import com.pelvavex.whatsappstatus.download.R;
import com.pelvavex.whatsappstatus.download.ui.HowActivity;
import com.pelvavex.whatsappstatus.download.ui.PrivacyActivity;
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;
import com.pelvavex.whatsappstatus.download.ui.main.SelectActivity;

import java.util.Collection;

import rd.j_2;

/**
 * One listener class serves several main screen buttons; actionId picks the behaviour, and any
 * value above 8 falls to the download tab branch.
 */
public final class MainTabClickListener implements View.OnClickListener {
    public final int actionId;
    public final MainActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            case 0:
                final Activity activity = this.activity;
                final int flag = MainActivity.INIT_FLAG;
                j_2.e(activity, "this$0");
                fd.l_2 launched = null;
                // Returns null when that package is not installed or has no launcher entry, so
                // nothing is started and the toast below is shown.
                final Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                if (launchIntent != null) {
                    activity.startActivity(launchIntent);
                    launched = fd.l_2.a;
                }
                if (launched == null) {
                    UiHelper.showToast(AppHolder.app(), "We need your Whatsapp, please download WhatsApp");
                }
                return;
            case 1:
                final MainActivity activity2 = this.activity;
                final int flag2 = MainActivity.INIT_FLAG;
                j_2.e(activity2, "this$0");
                UiHelper.startTarget(activity2, HowActivity.class, null, 2);
                return;
            case 2:
                final Activity activity3 = this.activity;
                final int flag3 = MainActivity.INIT_FLAG;
                j_2.e(activity3, "this$0");
                // A mailto URI with SENDTO limits the chooser to email apps.
                final String contactEmail = j_2.j("mailto:", "help@mailbox.example");
                final Intent dataAndType = new Intent("android.intent.action.SENDTO", Uri.parse(contactEmail));
                final Intent intent = Intent.createChooser(dataAndType, "Contact us");
                Object result;
                // Starting the chooser can throw when no activity handles it; the failure is
                // caught and turned into a toast that shows the address instead.
                try {
                    activity3.startActivity(intent);
                    result = fd.l_2.a;
                } catch (Throwable e) {
                    result = s.b_2.a(e);
                }
                if (fd.g_2.a(result) != null) {
                    Context context = AppHolder.app();
                    String message = j_2.j("Contact us by email:", "help@mailbox.example");
                    UiHelper.showToast(context, message);
                    return;
                }
                return;
            case 3:
                final MainActivity activity4 = this.activity;
                final int flag4 = MainActivity.INIT_FLAG;
                j_2.e(activity4, "this$0");
                UiHelper.startTargetNoAnim(activity4, PrivacyActivity.class, EmptyIntentInitializer.INSTANCE);
                return;
            case 4:
                final MainActivity activity5 = this.activity;
                final int flag5 = MainActivity.INIT_FLAG;
                j_2.e(activity5, "this$0");
                EventLogger.log("permission_click");
                if (!PermissionHelper.hasPermissions()) {
                    // Marked before the launcher runs so the application knows a permission prompt
                    // is in progress; the permission callback clears it.
                    AppHolder.app().permissionRequesting = true;
                    f.c_2 launcher = activity5.storageLauncher;
                    if (launcher != null) {
                        launcher.a(PermissionHelper.PERMISSIONS, null);
                        return;
                    } else {
                        // Reaching this means the launcher was never assigned; the call reports
                        // the uninitialised property and does not return.
                        j_2.k("storageLauncher");
                        throw null;
                    }
                } else {
                    // 8 is View.GONE; with permissions already held the prompt view is hidden and
                    // statuses load at once.
                    activity5.getBinding().permissionView.setVisibility(8);
                    activity5.loadStatus();
                    return;
                }
            case 5:
                final MainActivity activity6 = this.activity;
                final int flag6 = MainActivity.INIT_FLAG;
                j_2.e(activity6, "this$0");
                final int currentItem = activity6.getBinding().viewPager.getCurrentItem();
                // Page 0 maps to images, page 1 to videos and any other page to downloads.
                Collection<?> files = currentItem != 0 ? currentItem != 1 ? AppHolder.app().downloadStatuses : AppHolder.app().videoStatuses : AppHolder.app().imageStatuses;
                // A null or empty list for the current page blocks opening the selection screen.
                final boolean isNull = files == null || files.isEmpty();
                if (isNull) {
                    UiHelper.showToast(AppHolder.app(), "No status need edit");
                    return;
                } else {
                    UiHelper.startTargetNoAnim(activity6, SelectActivity.class, new PositionIntentInitializer(activity6));
                    return;
                }
            case 6:
                final MainActivity activity7 = this.activity;
                final int flag7 = MainActivity.INIT_FLAG;
                j_2.e(activity7, "this$0");
                // 8388611 is Gravity.START, so the drawer opens from the start edge.
                activity7.getBinding().drawerLayout.p(8388611);
                return;
            case 7:
                final MainActivity activity8 = this.activity;
                final int flag8 = MainActivity.INIT_FLAG;
                j_2.e(activity8, "this$0");
                // Switches page without animation, then marks the matching tab as selected with
                // its icon.
                activity8.getBinding().viewPager.c(0, false);
                final AppCompatTextView image = activity8.getBinding().image;
                j_2.d(image, "binding.image");
                final AppCompatTextView video = activity8.getBinding().video;
                j_2.d(video, "binding.video");
                final AppCompatTextView download = activity8.getBinding().download;
                j_2.d(download, "binding.download");
                UiHelper.selectTab(image, video, download, R.mipmap.tab_image);
                return;
            case 8:
                final MainActivity activity9 = this.activity;
                final int flag9 = MainActivity.INIT_FLAG;
                j_2.e(activity9, "this$0");
                activity9.getBinding().viewPager.c(1, false);
                final AppCompatTextView video2 = activity9.getBinding().video;
                j_2.d(video2, "binding.video");
                final AppCompatTextView image2 = activity9.getBinding().image;
                j_2.d(image2, "binding.image");
                final AppCompatTextView download2 = activity9.getBinding().download;
                j_2.d(download2, "binding.download");
                UiHelper.selectTab(video2, image2, download2, R.mipmap.tab_video);
                return;
            default:
                final MainActivity activity10 = this.activity;
                final int flag10 = MainActivity.INIT_FLAG;
                j_2.e(activity10, "this$0");
                activity10.getBinding().viewPager.c(2, false);
                final AppCompatTextView download3 = activity10.getBinding().download;
                j_2.d(download3, "binding.download");
                final AppCompatTextView video3 = activity10.getBinding().video;
                j_2.d(video3, "binding.video");
                final AppCompatTextView image3 = activity10.getBinding().image;
                j_2.d(image3, "binding.image");
                UiHelper.selectTab(download3, video3, image3, R.mipmap.tab_download);
        }
    }

    public MainTabClickListener(final MainActivity activity, final int i) {
        this.actionId = i;
        this.activity = activity;
    }
}
