/*
 * A no-argument Kotlin function that finishes the given SelectActivity and returns Unit. It is
 * handed to the multi-file download as its finish action.
 */
package app.main;

import com.pelvavex.whatsappstatus.download.ui.main.SelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final SelectActivity activity;

    public FinishActivityAction(SelectActivity selectActivity) {
        super(0);
        this.activity = selectActivity;
    }

    @Override
    public Object invoke() {
        // finish() only asks the activity to close, and calling it on an already finishing
        // activity changes nothing.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
