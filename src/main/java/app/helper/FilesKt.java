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
import androidx.documentfile.provider.DocumentFile;

import com.pelvavex.whatsappstatus.download.SaverApp;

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

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import model.StatusFile;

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
                + StringsKt.split(uriString, new String[]{"%2F.Statuses%2F"}, false, 0).get(1));
        target.createNewFile();
        ContentResolver contentResolver = SaverApp.instance.getContentResolver();
        String extension = MimeTypeMap.getFileExtensionFromUrl(uriString);
        String mimeType;
        if (extension == null || (mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension)) == null) {
            mimeType = "image/*";
        }
        String[] streamTypes = contentResolver.getStreamTypes(uri, mimeType);
        // When no stream type matches, the target left empty is removed and the copy fails, so
        // downloadFile logs the failure.
        if (streamTypes == null || streamTypes.length == 0) {
            if (target.length() == 0) target.delete();
            throw new IOException("No stream for " + mimeType);
        }
        ContentResolver streamResolver = SaverApp.instance.getContentResolver();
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
        byte[] buffer = new byte[Math.max(available, 8192)];
        try {
            // available() only sizes the buffer, with 8192 bytes at least so that every read can
            // make progress; the loop keeps reading until read returns -1.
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
        if (!PermissionHelper.hasPermissions()) {
            return;
        }
        Settings settings = Settings.instance;
        // on the first start the download folder is wiped instead of listed
        if (Settings.firstOpen.getValue(settings, Settings.$$delegatedProperties[0])
                && new File(downloadPath).exists()) {
            File folder = new File(downloadPath);
            Iterator<File> iterator = kotlin.io.FilesKt.walkBottomUp(folder).iterator();
            while (iterator.hasNext()) {
                iterator.next().delete();
            }
            // The flag is cleared only here, so the wipe happens once. This branch returns without
            // publishing to downloadedFiles.
            Settings.firstOpen.setValue(settings, Settings.$$delegatedProperties[0], Boolean.FALSE);
            return;
        }
        String[] names = new File(downloadPath).list();
        // list() returns null when the path is not a readable directory. An empty list is
        // published then, so observers still get a value.
        if (names == null) {
            SaverApp.instance.downloadedFiles.postValue(new ArrayList<>());
        } else {
            SaverApp.instance.downloadedFiles.postValue(new ArrayList<>(ArraysKt.asList(names)));
        }
    }

    /**
     * Lists the direct children of the tree whose URI is stored in specificFolder and publishes
     * their document URIs as strings to statusFiles.
     */
    public static final void loadStatusesFromTree() {
        Context context = SaverApp.instance;
        Settings settings = Settings.instance;
        Uri treeUri = Uri.parse(Settings.specificFolder.getValue(settings, Settings.$$delegatedProperties[7]));
        Cursor cursor = null;
        DocumentFile root = DocumentFile.fromTreeUri(context, treeUri);
        ContentResolver contentResolver = context.getContentResolver();
        Uri rootUri = root.getUri();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, DocumentsContract.getDocumentId(rootUri));
        ArrayList<Uri> childUris = new ArrayList<>();
        try {
            try {
                // Only document_id is requested; each child URI is rebuilt from it under the same
                // tree.
                cursor = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
                while (cursor.moveToNext()) {
                    String documentId = cursor.getString(0);
                    childUris.add(DocumentsContract.buildDocumentUriUsingTree(root.getUri(), documentId));
                }
            } catch (Exception e) {
                e.toString();
            }
        } finally {
            // This runs even when the query threw, so cursor may still be null here.
            if (cursor != null) cursor.close();
        }
        Uri[] uris = childUris.toArray(new Uri[childUris.size()]);
        int length = uris.length;
        DocumentFile[] documents = new DocumentFile[length];
        for (int index = 0; index < uris.length; index++) {
            documents[index] = DocumentFile.fromSingleUri(context, uris[index]);
        }
        Collection<String> paths = new ArrayList<>(length);
        for (DocumentFile document : documents) {
            paths.add(document.getUri().toString());
        }
        SaverApp.instance.statusFiles.postValue(new ArrayList<>(paths));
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
            SaverApp.instance.statusFiles.postValue(new ArrayList<>(paths));
        }
    }

    /**
     * A path that passes the "://" check is read through the content resolver. Any other path is
     * copied as a file, and a missing file is skipped without error.
     */
    public static final void downloadFile(StatusFile item, Function0<Unit> onComplete) {
        if (item == null) {
            return;
        }
        Object result;
        try {
            String path = item.path;
            if (StringsKt.contains(path, "://", false)) {
                copyFromUri(path);
            } else {
                File file = new File(path);
                if (file.exists()) {
                    kotlin.io.FilesKt.copyTo(file, new File(downloadPath + File.separator + file.getName()), true, 8192);
                }
            }
            // Reached only if nothing above threw, including when nothing was copied. Any
            // Throwable skips onComplete and logs download_failed instead.
            onComplete.invoke();
            AnalyticsKt.logEvent("download_succ");
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            AnalyticsKt.logEvent("download_failed");
        }
    }

    public static final Uri toUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(SaverApp.instance, "com.pelvavex.whatsappstatus.download.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * The URI that opens a status: a document URI as it is, a file path through toUri. A File
     * keeps a content URI with one slash behind the scheme, so the second one is put back.
     */
    public static final Uri getFileUri(File file) {
        String path = file.getPath();
        String contentPrefix = ContentResolver.SCHEME_CONTENT + ":/";
        if (path.startsWith(contentPrefix)) {
            return Uri.parse(contentPrefix + "/" + path.substring(contentPrefix.length()));
        }
        return toUri(file);
    }

    /**
     * onComplete runs before any file is deleted, and only when something is selected.
     */
    public static final void deleteFiles(List<StatusFile> items, Function0<Unit> onComplete) {
        @DebugMetadata(c = "com.pelvavex.whatsappstatus.download.helper.FilesKt$deleteFiles$1", f = "Files.kt", l = {}, m = "invokeSuspend")
        final class DeleteFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object scope;

            @Override
            public Object invoke(Object scope, Object completion) {
                DeleteFilesCoroutine coroutine = new DeleteFilesCoroutine((Continuation) completion);
                coroutine.scope = scope;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ArrayList<StatusFile> selected = new ArrayList<>();
                for (StatusFile item : items) {
                    if (item.selected) {
                        selected.add(item);
                    }
                }
                if (!selected.isEmpty()) {
                    onComplete.invoke();
                }
                if (selected.isEmpty()) {
                    UiHelper.showToast(SaverApp.instance, "No item selected");
                }
                for (StatusFile item : selected) {
                    try {
                        // File.delete reports failure by returning false, so an undeletable file
                        // is passed over silently. One DeleteCacheCoroutine is handed over per
                        // item, so the download folder is re-read once per item.
                        new File(item.path).delete();
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteCacheCoroutine(null));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
                return Unit.INSTANCE;
            }

            DeleteFilesCoroutine(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                DeleteFilesCoroutine coroutine = new DeleteFilesCoroutine((Continuation) completion);
                coroutine.scope = value;
                return (Continuation<Unit>) (Continuation) coroutine;
            }
        }
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFilesCoroutine(null));
    }

    /**
     * Below API 30 a status folder is listed directly, the legacy path first. From API 30 the tree
     * in specificFolder is read instead. When neither folder exists, nothing is loaded.
     */
    public static final void loadStatuses() {
        if (!PermissionHelper.hasPermissions()) {
            return;
        }
        if (new File(legacyStatusPath).exists()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                loadStatusesFromFolder(new File(legacyStatusPath));
                return;
            }
        } else {
            if (!new File(mediaStatusPath).exists()) {
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                loadStatusesFromFolder(new File(mediaStatusPath));
                return;
            }
        }
        loadStatusesFromTree();
    }

    public static final void shareStatus(Context context, String path) {
        Object result;
        try {
            Uri uri = getFileUri(new File(path));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Share status"));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            UiHelper.showToast(SaverApp.instance, "Share failed, Unknown error");
        }
    }

    /**
     * Reloads the status folder and the download folder, with loadState true meanwhile, and
     * records the refresh time that MainActivity's 30 s throttle reads.
     */
    public static final void refreshStatuses(Context context) {
        SaverApp.instance.loadState.postValue(Boolean.TRUE);
        loadStatuses();
        clearDownloadFolder();
        Settings.instance.setLasMainAdTime(System.currentTimeMillis());
        SaverApp.instance.loadState.postValue(Boolean.FALSE);
    }
}
