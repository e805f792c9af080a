package app.helper;

import com.pelvavex.whatsappstatus.download.SaverApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import kotlin.Unit;
import model.StatusFile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilesKtTest {
    private int completed;

    /**
     * Every test starts with empty storage, the permissions granted and the status tree granted.
     */
    @Before
    public void setUp() {
        StatusTree.clearStorage();
        StatusTree.grantPermissions();
        StatusTree.grantTree();
    }

    private void download(String path) {
        FilesKt.downloadFile(new StatusFile(path, false, false, false, 8), () -> {
            // This is reached only when a copy succeeds.
            completed++;
            return Unit.INSTANCE;
        });
    }

    private static boolean logged(String event) {
        // Download outcomes are checked through the events logged under the "FA" tag.
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.equals(event));
    }

    @Test
    public void savesAFileAndAContentUri() throws Exception {
        File file = StatusTree.write(FilesKt.legacyStatusPath, "a.jpg");
        download(file.getPath());
        File media = StatusTree.write(FilesKt.mediaStatusPath, "b.mp4");
        // The legacy status is read by file path. The media status is read through the document
        // URI that StatusTree serves.
        download(StatusTree.document("b.mp4"));
        Files.write(new File(FilesKt.mediaStatusPath, "c.jpg").toPath(), new byte[0]);
        // an empty status reports no available bytes; its copy must still end
        Thread copy = new Thread(() -> download(StatusTree.document("c.jpg")));
        // As a daemon, a hung copy cannot keep the JVM alive. The bounded join turns a hang into a
        // failed assertion.
        copy.setDaemon(true);
        copy.start();
        copy.join(5000);
        assertFalse(copy.isAlive());
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(FilesKt.downloadPath, "a.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(media.toPath()), Files.readAllBytes(new File(FilesKt.downloadPath, "b.mp4").toPath()));
        assertEquals(0, new File(FilesKt.downloadPath, "c.jpg").length());
        assertEquals(3, completed);
        assertTrue(logged("download_succ"));
        assertFalse(logged("download_failed"));
    }

    @Test
    public void failedCopyIsLoggedAndNotCompleted() throws Exception {
        StatusTree.write(FilesKt.mediaStatusPath, "b.mp4");
        // With the download folder gone, the copy has nowhere to write.
        new File(FilesKt.downloadPath).delete();
        download(StatusTree.document("b.mp4"));
        assertEquals(0, completed);
        assertTrue(logged("download_failed"));
    }

    @Test
    public void loadsTheGrantedTreeAndTheDownloadFolder() throws Exception {
        StatusTree.write(FilesKt.mediaStatusPath, "b.mp4");
        StatusTree.write(FilesKt.downloadPath, "a.jpg");
        FilesKt.refreshStatuses(SaverApp.instance);
        StatusTree.waitFor(() -> SaverApp.instance.downloadedFiles.getValue() != null);
        assertEquals(1, SaverApp.instance.statusFiles.getValue().size());
        // Statuses are listed by document URI, with the path encoded.
        assertTrue(SaverApp.instance.statusFiles.getValue().get(0).endsWith("%2F.Statuses%2Fb.mp4"));
        assertEquals("[a.jpg]", SaverApp.instance.downloadedFiles.getValue().toString());
        // Loading has finished.
        assertFalse(SaverApp.instance.loadState.getValue());
    }
}
