package app.main;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

/**
 * Opens the storage settings screen through the activity's launcher.
 */
public final class StorageSettingsAction extends rd.k_2 implements qd.a_2 {
    public final MainActivity activity;
    public StorageSettingsAction(final MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        final f.c_2<fd.l_2> launcher = this.activity.storageSettingsLauncher;
        if (launcher != null) {
            final fd.l_2 unit = fd.l_2.a;
            launcher.a(unit, null);
            return unit;
        }
        // Reached only when the launcher was never assigned; the call reports it and does not
        // return.
        rd.j_2.k("storageSettingsLauncher");
        throw null;
    }
}
