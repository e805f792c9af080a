package com.pelvavex.whatsappstatus.download.ui.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.FilesKt;
import app.helper.Settings;
import app.helper.StatusTree;
import app.main.FileListAdapter;
import app.ui.StatusListFragment;

import com.pelvavex.whatsappstatus.download.R;
import com.pelvavex.whatsappstatus.download.databinding.ActivityMainBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static app.helper.StatusTree.TREE;
import static app.helper.StatusTree.grantPermissions;
import static app.helper.StatusTree.grantTree;
import static app.helper.StatusTree.serveTree;
import static app.helper.StatusTree.waitFor;
import static app.helper.StatusTree.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void clearStorage() {
        // Removes status files left by earlier tests, so each test sees only what it writes.
        StatusTree.clearStorage();
    }

    @After
    public void resetApiLevel() {
        // Several tests lower SDK_INT to 29. The static field stays changed, so it goes back to
        // the level Robolectric runs at.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
    }

    /**
     * Kept so a test can recreate the same activity.
     */
    private ActivityController<MainActivity> controller;

    private ActivityMainBinding start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity.getBinding();
    }

    /**
     * Returns -1 until the fragment has a view, so a wait for a count of 0 cannot pass before the
     * list exists.
     */
    private int count(int page) {
        StatusListFragment fragment = activity.fragments.get(page);
        return fragment.getView() == null ? -1 : fragment.getAdapter().getItemCount();
    }

    private void clickDialog(String tag) throws Exception {
        // The dialog is added asynchronously. The idle after the click runs what the button posts.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsStatusesByTabAndSavesOne() throws Exception {
        // Set before start() so the activity takes the below-API-30 path with the legacy status
        // folder.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        grantPermissions();
        write(FilesKt.legacyStatusPath, "a.jpg");
        write(FilesKt.legacyStatusPath, "b.jpg");
        write(FilesKt.legacyStatusPath, "c.mp4");
        ActivityMainBinding binding = start();
        // Two of the three files are images. The video tab should show c.mp4 alone.
        waitFor(() -> count(0) == 2);
        waitFor(() -> Settings.instance.getLasMainAdTime() > 0);
        assertEquals(View.VISIBLE, binding.contentView.getVisibility());
        assertEquals(View.GONE, binding.permission.getVisibility());

        binding.video.performClick();
        waitFor(() -> count(1) == 1);
        assertTrue(activity.fragments.get(1).getAdapter().getCurrentList().get(0).isVideo);

        binding.download.performClick();
        // The saved tab is empty before any save and shows its no-content view.
        waitFor(() -> count(2) == 0);
        assertEquals(View.VISIBLE, activity.fragments.get(2).getBinding().noContent.getVisibility());
        binding.image.performClick();
        RecyclerView list = activity.fragments.get(0).getBinding().list;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        FileListAdapter.FileViewHolder holder = (FileListAdapter.FileViewHolder) list.findViewHolderForAdapterPosition(0);
        // Saving copies this status under downloadPath with the same name and the same bytes.
        File status = new File(activity.fragments.get(0).getAdapter().getCurrentList().get(0).path);
        holder.binding.download.performClick();
        File saved = new File(FilesKt.downloadPath, status.getName());
        waitFor(() -> "Download success".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));

        binding.download.performClick();
        waitFor(() -> count(2) == 1);
        assertEquals(saved.getPath(), activity.fragments.get(2).getAdapter().getCurrentList().get(0).path);
        binding.image.performClick();
        // Once the status is saved, its download button hides on the images tab.
        waitFor(() -> ((FileListAdapter.FileViewHolder) list.findViewHolderForAdapterPosition(0))
                .binding.download.getVisibility() == View.GONE);
    }

    @Test
    public void emptyFolderShowsEmptyState() throws Exception {
        grantPermissions();
        grantTree();
        ActivityMainBinding binding = start();
        // The tree is granted but the folder holds nothing, so the empty state shows in place of
        // the content.
        waitFor(() -> binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.contentView.getVisibility());
        assertEquals(View.VISIBLE, binding.noStatusText.getVisibility());
    }

    @Test
    public void deniedForGoodLeadsToSettingsThenLoadsBelowApi30() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        write(FilesKt.legacyStatusPath, "a.jpg");
        ActivityMainBinding binding = start();
        assertEquals(View.VISIBLE, binding.permission.getVisibility());
        binding.permission.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Drops the intent started by the banner click, so the next one read is the settings
        // screen.
        shadow.getNextStartedActivityForResult();
        // -1 is PERMISSION_DENIED, so both requested permissions are refused.
        activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode,
                shadow.getLastRequestedPermission().requestedPermissions, new int[]{-1, -1});
        clickDialog("FilePermission");
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        grantPermissions();
        // The result code is CANCELED, yet the list still loads because the permissions are
        // granted by then.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, binding.permission.getVisibility());
        waitFor(() -> count(0) == 1);
    }

    @Test
    public void grantedBelowApi30LoadsTheLegacyFolder() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        write(FilesKt.legacyStatusPath, "a.jpg");
        ActivityMainBinding binding = start();
        grantPermissions();
        binding.permission.performClick();
        // With permission already given below API 30, the click loads at once without the
        // FileManage dialog.
        assertEquals(View.GONE, binding.permission.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FileManage"));
        waitFor(() -> count(0) == 1);
    }

    @Test
    public void grantedFromApi30PicksTheStatusFolder() throws Exception {
        new File(FilesKt.mediaStatusPath).mkdirs();
        write(FilesKt.mediaStatusPath, "a.jpg");
        start();
        grantPermissions();
        activity.getBinding().permission.performClick();
        // a dialog the rotation recreates closes, and the banner asks again
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("FileManage") != null);
        // A dialog open during recreation is closed, and the banner must ask again.
        activity = controller.recreate().get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FileManage"));
        ActivityMainBinding binding = activity.getBinding();
        binding.permission.performClick();
        clickDialog("FileManage");
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picker opens at the status folder; %3A encodes ':' and %2F encodes '/' in the
        // document id.
        assertEquals("content://com.android.externalstorage.documents/document/primary"
                        + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
        // The tree must be served before the result arrives, because the granted folder is read
        // when the result is handled.
        serveTree();
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
        // Index 7 has to match specificFolder's place among the delegated properties of Settings,
        // or this reads another setting.
        assertEquals(TREE, Settings.specificFolder.getValue(Settings.instance, Settings.$$delegatedProperties[7]));
        assertEquals(View.GONE, binding.permission.getVisibility());
        waitFor(() -> count(0) == 1);
    }

    @Test
    public void tabsSwitchPagesAndFollowSwipes() throws Exception {
        ActivityMainBinding binding = start();
        binding.video.performClick();
        assertEquals(1, binding.pager.getCurrentItem());
        // Only the selected tab has a top drawable, which is index 1 of the compound drawables.
        assertTab(binding.video, R.mipmap.tab_video, binding.image, binding.download);
        // Moving the pager directly checks that the tabs follow swipes, not only clicks.
        binding.pager.setCurrentItem(2);
        assertTab(binding.download, R.mipmap.tab_download, binding.image, binding.video);
        binding.image.performClick();
        assertEquals(0, binding.pager.getCurrentItem());
        assertTab(binding.image, R.mipmap.tab_image, binding.video, binding.download);
    }

    private static void assertTab(TextView selected, int icon, TextView other, TextView another) {
        assertEquals(icon, shadowOf(selected.getCompoundDrawables()[1]).getCreatedFromResId());
        assertNull(other.getCompoundDrawables()[1]);
        assertNull(another.getCompoundDrawables()[1]);
    }

    @Test
    public void drawerOpensFromSettingsAndClosesOnBack() throws Exception {
        ActivityMainBinding binding = start();
        DrawerLayout drawer = binding.root;
        // The drawer is locked closed, so only the settings button opens it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        binding.settings.performClick();
        // computeScroll stands in for the frames that move the drawer on a device
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
        // Back closes the drawer, locks it again and leaves the activity running.
        activity.onBackPressed();
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        });
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        assertFalse(activity.isFinishing());
    }
}
