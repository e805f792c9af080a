package app.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import qd.p_2;

import zd.p0_2;
import zd.x_2;

/**
 * Static helpers that find status files, copy them into the download folder, and share or delete
 * them. All three paths are built once, at class load, from the external storage root.
 */
public final class FilesKt {
    public static final String mediaStatusPath;
    public static final String legacyStatusPath;
    public static final String downloadPath;

    static {
        String storageRoot = Environment.getExternalStorageDirectory().toString();
        mediaStatusPath = storageRoot + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        legacyStatusPath = storageRoot + "/WhatsApp/Media/.Statuses";
        downloadPath = "" + Environment.getExternalStorageDirectory() + File.separator + "Download";
    }

    public static final void copyFromUri(String uriString) throws IOException {
        Uri uri = Uri.parse(uriString);
        // the target file is named after the part of the document id behind the .Statuses folder
        File target = new File(downloadPath + File.separator
                + yd.l_2.J(uriString, new String[]{"%2F.Statuses%2F"}, false, 0, 6).get(1));
        target.createNewFile();
        ContentResolver contentResolver = s.AppKt.getSApp().getContentResolver();
        String extension = MimeTypeMap.getFileExtensionFromUrl(uriString);
        String mimeType;
        if (extension == null || (mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension)) == null) {
            mimeType = "image/*";
        }
        String[] streamTypes = contentResolver.getStreamTypes(uri, mimeType);
        // When no stream type matches, nothing is copied and nothing is thrown, so downloadFile
        // still runs onComplete and logs success.
        if (streamTypes == null || streamTypes.length == 0) {
            return;
        }
        ContentResolver streamResolver = s.AppKt.getSApp().getContentResolver();
        String streamType = streamTypes[0];
        FileInputStream stream = null;
        // The first type the provider offers is the one opened.
        AssetFileDescriptor descriptor = streamResolver.openTypedAssetFileDescriptor(uri, streamType, null);
        if (descriptor != null) {
            stream = descriptor.createInputStream();
        }
        if (stream == null) {
            return;
        }
        int available = stream.available();
        BufferedInputStream input = new BufferedInputStream(stream);
        BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(target));
        byte[] buffer = new byte[available];
        try {
            // available() only sizes the buffer; the loop keeps reading until read returns -1.
            int read = input.read(buffer);
            while (read != -1) {
                output.write(buffer, 0, read);
                read = input.read(buffer);
            }
        } finally {
            input.close();
            output.close();
        }
    }

    /**
     * Does nothing without storage permission. On first open it deletes everything in the download
     * folder and clears firstOpen. Otherwise it publishes the folder's file names to
     * downloadedFiles.
     */
    public static final void clearDownloadFolder() {
        if (!Permissions.hasStoragePermission()) {
            return;
        }
        Settings settings = Settings.instance;
        // on the first start the download folder is wiped instead of listed
        if ((Boolean) Settings.firstOpen.m(settings, Settings.$$delegatedProperties[0])
                && new File(downloadPath).exists()) {
            File folder = new File(downloadPath);
            Iterator<File> iterator = new od.c_2(folder, od.d_2.BOTTOM_UP).iterator();
            while (iterator.hasNext()) {
                iterator.next().delete();
            }
            // The flag is cleared only here, so the wipe happens once. This branch returns without
            // publishing to downloadedFiles.
            Settings.firstOpen.s(settings, Settings.$$delegatedProperties[0], Boolean.FALSE);
            return;
        }
        String[] names = new File(downloadPath).list();
        // list() returns null when the path is not a readable directory. An empty list is
        // published then, so observers still get a value.
        if (names == null) {
            s.AppKt.getSApp().downloadedFiles.i(new ArrayList<>());
        } else {
            s.AppKt.getSApp().downloadedFiles.i(new ArrayList<>(gd.e_2.l(names)));
        }
    }

    /**
     * Lists the direct children of the tree whose URI is stored in specificFolder and publishes
     * their document URIs as strings to statusFiles.
     */
    public static final void loadStatusesFromTree() {
        Context context = s.AppKt.getSApp();
        Settings settings = Settings.instance;
        Uri treeUri = Uri.parse((String) Settings.specificFolder.g(settings, Settings.$$delegatedProperties[7]));
        Cursor cursor = null;
        v0.b_2 root = new v0.b_2(null, context,
                DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
        ContentResolver contentResolver = context.getContentResolver();
        Uri rootUri = root.b;
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, DocumentsContract.getDocumentId(rootUri));
        ArrayList<Uri> childUris = new ArrayList<>();
        try {
            try {
                // Only document_id is requested; each child URI is rebuilt from it under the same
                // tree.
                cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
                while (cursor.moveToNext()) {
                    String documentId = cursor.getString(0);
                    childUris.add(DocumentsContract.buildDocumentUriUsingTree(root.b, documentId));
                }
            } catch (Exception e) {
                e.toString();
            }
        } finally {
            // This runs even when the query threw, so cursor may still be null here.
            v0.b_2.a(cursor);
        }
        Uri[] uris = childUris.toArray(new Uri[childUris.size()]);
        int length = uris.length;
        v0.a_2[] documents = new v0.a_2[length];
        for (int index = 0; index < uris.length; index++) {
            documents[index] = new v0.b_2(root, root.a, uris[index]);
        }
        Collection<String> paths = new ArrayList<>(length);
        for (v0.a_2 document : documents) {
            paths.add(((v0.b_2) document).b.toString());
        }
        s.AppKt.getSApp().statusFiles.i(new ArrayList<>(paths));
    }

    /**
     * When listFiles returns null (missing folder, not a directory, no access), nothing is
     * published and statusFiles keeps its previous value.
     */
    public static final void loadStatusesFromFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            ArrayList<String> paths = new ArrayList<>(files.length);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
            s.AppKt.getSApp().statusFiles.i(new ArrayList<>(paths));
        }
    }

    /**
     * A path that passes the "://" check is read through the content resolver. Any other path is
     * copied as a file, and a missing file is skipped without error.
     */
    public static final void downloadFile(xc.StatusItem item, qd.a_2<fd.l_2> onComplete) {
        if (item == null) {
            return;
        }
        Object result;
        try {
            String path = item.path;
            if (yd.l_2.u(path, "://", false, 2)) {
                copyFromUri(path);
            } else {
                File file = new File(path);
                if (file.exists()) {
                    od.e_2.g(file, new File(downloadPath + File.separator + file.getName()), true, 0, 4);
                }
            }
            // Reached only if nothing above threw, including when nothing was copied. Any
            // Throwable skips onComplete and logs download_failed instead.
            onComplete.c();
            AnalyticsKt.logEvent("download_succ");
            result = fd.l_2.a;
        } catch (Throwable e) {
            result = s.b_2.a(e);
        }
        if (fd.g_2.a(result) != null) {
            AnalyticsKt.logEvent("download_failed");
        }
    }

    public static final Uri toUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.a(s.AppKt.getSApp(), "com.pelvavex.whatsappstatus.download.provider").b(file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * onComplete runs before any file is deleted, and only when something is selected.
     */
    public static final void deleteFiles(List<xc.StatusItem> items, qd.a_2<fd.l_2> onComplete) {
        @kd.e_2(c = "com.pelvavex.whatsappstatus.download.helper.FilesKt$deleteFiles$1", f = "Files.kt", l = {}, m = "invokeSuspend")
        final class DeleteFilesCoroutine extends kd.h_2 implements p_2 {
            public Object scope;

            @Override
            public Object i(Object scope, Object completion) {
                DeleteFilesCoroutine coroutine = new DeleteFilesCoroutine((id.d_2) completion);
                coroutine.scope = scope;
                fd.l_2 unit = fd.l_2.a;
                coroutine.j(unit);
                return unit;
            }

            @Override
            public final Object j(Object result) {
                s.b_2.h(result);
                x_2 coroutineScope = (x_2) this.scope;
                ArrayList<xc.StatusItem> selected = new ArrayList<>();
                for (xc.StatusItem item : items) {
                    if (item.selected) {
                        selected.add(item);
                    }
                }
                if (!selected.isEmpty()) {
                    onComplete.c();
                }
                if (selected.isEmpty()) {
                    Toasts.show(s.AppKt.getSApp(), "No item selected");
                }
                for (xc.StatusItem item : selected) {
                    try {
                        // File.delete reports failure by returning false, so an undeletable file
                        // is passed over silently. One DeleteCacheCoroutine is handed over per
                        // item, so the download folder is re-read once per item.
                        new File(item.path).delete();
                        h.b_2.c(coroutineScope, null, 0, new DeleteCacheCoroutine(null), 3, null);
                    } catch (Throwable e) {
                        s.b_2.a(e);
                    }
                }
                return fd.l_2.a;
            }

            DeleteFilesCoroutine(id.d_2<?> completion) {
                super(2, (id.d_2) completion);
            }

            @Override
            public final id.d_2<fd.l_2> b(Object value, id.d_2<?> completion) {
                DeleteFilesCoroutine coroutine = new DeleteFilesCoroutine((id.d_2) completion);
                coroutine.scope = value;
                return (id.d_2<fd.l_2>) (id.d_2) coroutine;
            }
        }
        h.b_2.c(p0_2.s, null, 0, new DeleteFilesCoroutine(null), 3, null);
    }

    /**
     * Below API 30 a status folder is listed directly, the legacy path first. From API 30 the tree
     * in specificFolder is read instead. When neither folder exists, nothing is loaded.
     */
    public static final void loadStatuses() {
        if (!Permissions.hasStoragePermission()) {
            return;
        }
        if (new File(legacyStatusPath).exists()) {
            if (Build.VERSION.SDK_INT < 30) {
                loadStatusesFromFolder(new File(legacyStatusPath));
                return;
            }
        } else {
            if (!new File(mediaStatusPath).exists()) {
                return;
            }
            if (Build.VERSION.SDK_INT < 30) {
                loadStatusesFromFolder(new File(mediaStatusPath));
                return;
            }
        }
        loadStatusesFromTree();
    }

    public static final void shareStatus(Context context, String path) {
        Object result;
        try {
            Uri uri = toUri(new File(path));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Share status"));
            result = fd.l_2.a;
        } catch (Throwable e) {
            result = s.b_2.a(e);
        }
        if (fd.g_2.a(result) != null) {
            Toasts.show(s.AppKt.getSApp(), "Share failed, Unknown error");
        }
    }
}
