/*
 * A one-argument function applied to the intent built for the selection screen. It writes the
 * pager's current page into the position extra.
 */
package app.main;

import android.content.Intent;

import com.pelvavex.whatsappstatus.download.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositionIntentInitializer extends Lambda implements Function1 {
    public final MainActivity activity;
    public PositionIntentInitializer(final MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {
        final Intent intent = (Intent) o;
        Intrinsics.checkNotNullParameter(intent, "$this$startTargetNoAnim");
        // The page is read when the function is invoked, not at construction, so it is the page
        // current when the intent is built.
        intent.putExtra("position", this.activity.getBinding().pager.getCurrentItem());
        return Unit.INSTANCE;
    }
}
