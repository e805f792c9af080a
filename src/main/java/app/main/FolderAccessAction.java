package app.main;

import app.helper.FileHelper;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import java.io.File;

/**
 * Requests folder access, picking the status path for the WhatsApp folder layout found on this
 * device.
 */
public final class FolderAccessAction extends rd.k_2 implements qd.a_2 {
    public final MainActivity activity;
    public FolderAccessAction(final MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        String s;
        // If the top-level WhatsApp folder exists its status path is used, otherwise the path
        // under Android/media; both are percent-encoded document path fragments.
        if (new File(FileHelper.WHATSAPP_DIR).exists()) {
            s = "%3AWhatsApp%2FMedia%2F.Statuses";
        }
        else {
            s = "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        }
        final f.c_2<String> launcher = this.activity.folderAccessLauncher;
        if (launcher != null) {
            launcher.a(s, null);
            return fd.l_2.a;
        }
        // Reached only when the launcher was never assigned; the call reports it and does not
        // return.
        rd.j_2.k("folderAccessLauncher");
        throw null;
    }
}
