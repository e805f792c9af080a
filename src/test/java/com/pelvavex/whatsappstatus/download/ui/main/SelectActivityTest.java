package com.pelvavex.whatsappstatus.download.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.FilesKt;
import app.helper.StatusTree;
import app.main.FileListAdapter;

import com.pelvavex.whatsappstatus.download.SaverApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import model.StatusFile;

import static app.helper.StatusTree.waitFor;
import static app.helper.StatusTree.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {
    @Before
    public void setUp() {
        // Files left by an earlier test would change every list count waited on below.
        StatusTree.clearStorage();
        StatusTree.grantPermissions();
        // Every test starts at API 29 unless it resets SDK_INT itself, as the tree test does.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
    }

    @After
    public void resetApiLevel() {
        // SDK_INT is a static field and outlives the test, so it must be put back or later tests
        // run at 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
    }

    /**
     * The list binds its holders only after layout, and the lookup gives null until then, so wait
     * before casting.
     */
    private static FileListAdapter.FileViewHolder holder(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (FileListAdapter.FileViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Gives -1 until the page has a view, so a wait for a count such as 3 stays false until the
     * page is created.
     */
    private static int count(MainActivity main, int page) {
        return main.fragments.get(page).getView() == null ? -1 : main.fragments.get(page).getAdapter().getItemCount();
    }

    @Test
    public void downloadsTheMarkedThenDeletesASavedOne() throws Exception {
        write(FilesKt.legacyStatusPath, "a.jpg");
        write(FilesKt.legacyStatusPath, "b.jpg");
        write(FilesKt.legacyStatusPath, "c.jpg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three files must be listed before selection starts, or the positions below point at
        // missing items.
        waitFor(() -> count(main, 0) == 3);
        main.getBinding().edit.performClick();
        // The edit click starts SelectActivity; building it from that intent keeps the extras main
        // put in.
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = select.getBinding().list;
        holder(list, 0).binding.root.performClick();
        // Marks the first and third items; the second stays unmarked and must not be copied.
        holder(list, 2).binding.root.performClick();
        assertEquals(View.VISIBLE, holder(list, 2).binding.circle.getVisibility());
        File first = new File(select.getAdapter().getCurrentList().get(0).path);
        File third = new File(select.getAdapter().getCurrentList().get(2).path);
        select.getBinding().download.performClick();
        // The download finishes asynchronously, so wait for both copies and for the activity to
        // finish.
        waitFor(() -> new File(FilesKt.downloadPath).list().length == 2 && select.isFinishing());
        assertEquals(new HashSet<>(Arrays.asList(first.getName(), third.getName())),
                new HashSet<>(Arrays.asList(new File(FilesKt.downloadPath).list())));
        // The copy must match the status file byte for byte.
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(new File(FilesKt.downloadPath, first.getName()).toPath()));

        // Page 2 lists downloads and must show both copies before one is long-pressed.
        main.getBinding().download.performClick();
        waitFor(() -> count(main, 2) == 2);
        // A long press opens SelectActivity with the pressed item already marked and the download
        // button hidden.
        holder(main.fragments.get(2).getBinding().list, 1).binding.root.performLongClick();
        SelectActivity delete = Robolectric.buildActivity(SelectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StatusFile marked = delete.getAdapter().getCurrentList().get(1);
        assertTrue(marked.selected);
        assertEquals(View.GONE, delete.getBinding().download.getVisibility());
        delete.getBinding().delete.performClick();
        // Deleting one of two leaves one on page 2, and the file itself is gone from disk.
        waitFor(() -> count(main, 2) == 1);
        assertFalse(new File(marked.path).exists());
    }

    @Test
    public void sharesTheMarkedTreeStatusAndNeedsAMark() throws Exception {
        // This test needs the runner's own API level, not the 29 set in setUp.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        StatusTree.grantTree();
        String document = StatusTree.document(write(FilesKt.mediaStatusPath, "a.jpg").getName());
        // The status is put straight into the app's image list, so the activity is built without
        // MainActivity.
        SaverApp.instance.imageStatuses.add(new StatusFile(document, false, false, false, 8));
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        // With nothing marked, share shows a toast and starts no activity.
        select.getBinding().share.performClick();
        assertEquals("No item selected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());
        holder(select.getBinding().list, 0).binding.root.performClick();
        select.getBinding().share.performClick();
        // The started intent wraps the send intent under EXTRA_INTENT.
        Intent send = shadowOf(select).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The shared URI is the tree document URI itself, and only the marked item is sent.
        assertEquals(Uri.parse(document), uris.get(0));
        assertEquals(1, uris.size());
    }
}
