package app.helper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import com.pelvavex.whatsappstatus.download.SaverApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: status files on disk, the granted status tree served from them for reading, and waiting. */
public final class StatusTree extends ContentProvider {
    /**
     * This is the tree URI of the media status folder, with its path percent-encoded as an
     * external storage document id.
     */
    public static final String TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    /** The document URI under which the granted tree lists a status file. */
    public static String document(String name) {
        // A child's document id is the tree's id followed by "/" and the name, all encoded.
        return TREE + "/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses%2F" + name;
    }

    /** Writes a file named after its content into the folder. */
    public static File write(String folder, String name) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        // Content equal to the name makes each file distinct and lets copies be compared byte for
        // byte.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    /** Serves mediaStatusPath as the status folder tree. */
    public static void serveTree() {
        new File(FilesKt.mediaStatusPath).mkdirs();
        // The provider is registered under the external storage authority, so DocumentsContract
        // calls on TREE reach this class.
        Robolectric.setupContentProvider(StatusTree.class, "com.android.externalstorage.documents");
    }

    /** Serves the tree and stores it as granted. */
    public static void grantTree() {
        serveTree();
        Settings.instance.setSpecificFolder(TREE);
    }

    /** Empties the emulated external storage that FilesKt's paths point into; not a first start. */
    public static void clearStorage() {
        // Everything under the parent of downloadPath is deleted, then downloadPath is recreated
        // and that parent becomes the external storage root.
        File root = new File(FilesKt.downloadPath).getParentFile();
        kotlin.io.FilesKt.deleteRecursively(root);
        new File(FilesKt.downloadPath).mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // This marks the app as already opened.
        Settings.firstOpen.setValue(Settings.instance, Settings.$$delegatedProperties[0], Boolean.FALSE);
    }

    public static void grantPermissions() {
        shadowOf(SaverApp.instance).grantPermissions(PermissionHelper.PERMISSIONS);
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The looper idles in 50 ms steps so delayed posts run. The deadline is wall-clock
            // time because background threads may also need to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The short sleep lets background threads make progress between checks.
            Thread.sleep(10);
        }
    }

    private static File file(Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        // Only the last segment of the document id is used, so every document maps to a file
        // directly in mediaStatusPath.
        return new File(FilesKt.mediaStatusPath, id.substring(id.lastIndexOf('/') + 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String parent = DocumentsContract.getDocumentId(uri);
        // Every file in the folder is listed whatever the URI. serveTree creates the folder first,
        // since list() returns null when the folder is missing.
        for (String name : new File(FilesKt.mediaStatusPath).list()) {
            // Each row holds a single value, so the projection must have exactly one column, the
            // document id.
            cursor.addRow(new Object[]{parent + "/" + name});
        }
        return cursor;
    }

    @Override
    public String[] getStreamTypes(Uri uri, String filter) {
        // Echoing the filter offers whatever MIME type is asked for.
        return new String[]{filter};
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String filter, Bundle opts) throws FileNotFoundException {
        // A length of -1 means unknown, so the whole file is served from offset 0. An empty file
        // then reports no available bytes.
        return new AssetFileDescriptor(openFile(uri, "r"), 0, -1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Files are always opened read-only; the requested mode is ignored.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
