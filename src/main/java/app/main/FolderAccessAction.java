/*
 * A no-argument function object that asks the user for access to the status media folder. It picks
 * one of two encoded folder-path strings, depending on which status folder exists on disk. It then
 * hands that string to the activity's media permission launcher.
 */
package app.main;

import androidx.activity.result.ActivityResultLauncher;

import app.helper.FilesKt;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolderAccessAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public FolderAccessAction(final MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String s;
        // When the legacy status folder exists on disk the first string is used; otherwise the
        // second string is used.
        if (new File(FilesKt.legacyStatusPath).exists()) {
            s = "%3AWhatsApp%2FMedia%2F.Statuses";
        }
        else {
            s = "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        }
        final ActivityResultLauncher<String> launcher = this.activity.mediaPermissionLauncher;
        if (launcher != null) {
            launcher.launch(s, null);
            return Unit.INSTANCE;
        }
        // A null launcher means the lateinit property was never assigned. This call throws, so the
        // throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mediaPermissionLauncher");
        throw null;
    }
}
