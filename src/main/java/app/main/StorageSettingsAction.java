/*
 * A no-argument function object passed to the storage permission dialog. When invoked, it starts
 * the activity's settings launcher, whose input carries no data, so Unit is passed.
 */
package app.main;

import androidx.activity.result.ActivityResultLauncher;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StorageSettingsAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public StorageSettingsAction(final MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final ActivityResultLauncher<Unit> launcher = this.activity.settingsLauncher;
        if (launcher != null) {
            final Unit unit = Unit.INSTANCE;
            launcher.launch(unit, null);
            return unit;
        }
        // A null launcher means the lateinit property was never set. This throws, so the throw
        // null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("settingsLauncher");
        throw null;
    }
}
