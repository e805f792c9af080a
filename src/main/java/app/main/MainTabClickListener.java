/*
 * A single click listener shared by the main screen's buttons, with the action chosen by the id
 * passed at construction. The ids cover opening the messaging app, the help screen, a
 * contact-email chooser, the privacy screen, the storage permission request, the selection screen
 * and the side drawer. Three more ids switch the pager to one of its three tabs. The tab ids jump
 * the pager without animation and restyle the labels with the same helper and argument order as
 * the page-change listener, so a click and a swipe end in the same look. The permission action
 * sets the app-wide requesting flag, and the permission result callback clears it.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;

import app.helper.AnalyticsKt;
import app.helper.EmptyIntentInitializer;
import app.helper.PermissionHelper;
import app.helper.UiHelper;

import com.pelvavex.whatsappstatus.download.R;
import com.pelvavex.whatsappstatus.download.SaverApp;
import com.pelvavex.whatsappstatus.download.ui.HowActivity;
import com.pelvavex.whatsappstatus.download.ui.PrivacyActivity;
import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;
import com.pelvavex.whatsappstatus.download.ui.main.SelectActivity;

import java.util.Collection;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainTabClickListener implements View.OnClickListener {
    public final int actionId;
    public final MainActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stays null unless a launch intent was found; a null value triggers the toast
                // below.
                Unit launched = null;
                // Returns null when the package is not installed or has no launcher activity.
                final Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                if (launchIntent != null) {
                    activity.startActivity(launchIntent);
                    launched = Unit.INSTANCE;
                }
                if (launched == null) {
                    UiHelper.showToast(SaverApp.instance, "We need your Whatsapp, please download WhatsApp");
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UiHelper.startTarget(activity, HowActivity.class, null);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A mailto: URI combined with ACTION_SENDTO limits the chooser to email apps.
                final String contactEmail = Intrinsics.stringPlus("mailto:", "help@mailbox.example");
                final Intent dataAndType = new Intent("android.intent.action.SENDTO", Uri.parse(contactEmail));
                final Intent intent = Intent.createChooser(dataAndType, "Contact us");
                // Holds Unit on success, or a Kotlin failure wrapper if startActivity throws.
                Object result;
                try {
                    activity.startActivity(intent);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                // On failure the address is shown in a toast instead.
                if (result instanceof Result.Failure) {
                    Context context = SaverApp.instance;
                    String message = Intrinsics.stringPlus("Contact us by email:", "help@mailbox.example");
                    UiHelper.showToast(context, message);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UiHelper.startTargetNoAnim(activity, PrivacyActivity.class, EmptyIntentInitializer.INSTANCE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AnalyticsKt.logEvent("permission_click");
                // The system prompt is requested only when some permission is still missing.
                if (!PermissionHelper.hasPermissions()) {
                    // Marks that a system prompt is open; permission result callback id 0 resets
                    // it.
                    SaverApp.instance.permissionRequesting = true;
                    ActivityResultLauncher launcher = activity.permissionLauncher;
                    if (launcher != null) {
                        launcher.launch(PermissionHelper.PERMISSIONS, null);
                        return;
                    } else {
                        // A null launcher means it was never assigned. This throws, so the throw
                        // null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                        throw null;
                    }
                } else {
                    // With permissions already held the prompt view is hidden and statuses load at
                    // once.
                    activity.getBinding().permission.setVisibility(View.GONE);
                    activity.loadStatus();
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final int currentItem = activity.getBinding().pager.getCurrentItem();
                // Page 0 maps to image statuses, page 1 to video statuses and any other page to
                // downloaded statuses; for example, page 2 checks the download list.
                Collection<?> files = currentItem != 0 ? currentItem != 1 ? SaverApp.instance.downloadStatuses : SaverApp.instance.videoStatuses : SaverApp.instance.imageStatuses;
                // A null list counts as empty, so the selection screen never opens with nothing to
                // select.
                final boolean isNull = files == null || files.isEmpty();
                if (isNull) {
                    UiHelper.showToast(SaverApp.instance, "No status need edit");
                    return;
                } else {
                    // The initializer stores the current page index in the intent's position
                    // extra.
                    UiHelper.startTargetNoAnim(activity, SelectActivity.class, new PositionIntentInitializer(activity));
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the drawer from the start edge of the binding root.
                activity.getBinding().root.openDrawer(Gravity.START);
                return;
            case 7: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Passing false jumps straight to page 0 without the scroll animation.
                activity.getBinding().pager.setCurrentItem(0, false);
                final AppCompatTextView image = activity.getBinding().image;
                Intrinsics.checkNotNullExpressionValue(image, "binding.image");
                final AppCompatTextView video = activity.getBinding().video;
                Intrinsics.checkNotNullExpressionValue(video, "binding.video");
                final AppCompatTextView download = activity.getBinding().download;
                Intrinsics.checkNotNullExpressionValue(download, "binding.download");
                // The arguments are the selected label first, then the other two labels, then the
                // icon of the selected tab.
                UiHelper.selectTab(image, video, download, R.mipmap.tab_image);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().pager.setCurrentItem(1, false);
                final AppCompatTextView video = activity.getBinding().video;
                Intrinsics.checkNotNullExpressionValue(video, "binding.video");
                final AppCompatTextView image = activity.getBinding().image;
                Intrinsics.checkNotNullExpressionValue(image, "binding.image");
                final AppCompatTextView download = activity.getBinding().download;
                Intrinsics.checkNotNullExpressionValue(download, "binding.download");
                UiHelper.selectTab(video, image, download, R.mipmap.tab_video);
                return;
            }
            // Id 9, and any id not handled above, selects the third page.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().pager.setCurrentItem(2, false);
                final AppCompatTextView download = activity.getBinding().download;
                Intrinsics.checkNotNullExpressionValue(download, "binding.download");
                final AppCompatTextView video = activity.getBinding().video;
                Intrinsics.checkNotNullExpressionValue(video, "binding.video");
                final AppCompatTextView image = activity.getBinding().image;
                Intrinsics.checkNotNullExpressionValue(image, "binding.image");
                UiHelper.selectTab(download, video, image, R.mipmap.tab_download);
            }
        }
    }

    /**
     * Each button gets its own instance and id, and an unknown id behaves as the download tab.
     */
    public MainTabClickListener(final MainActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
