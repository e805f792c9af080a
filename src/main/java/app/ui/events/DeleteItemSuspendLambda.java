/*
 * Coroutine body launched on the photo viewer's lifecycle scope after a deletion. It tells the
 * pager adapter which position was removed and resizes the dot indicator to the number of
 * remaining files. The create method builds a fresh copy bound to a new continuation, which is how
 * coroutine builders start a suspend lambda. The invoke method builds a copy and runs its body
 * directly. The body has no suspension points, so it finishes in one pass.
 */
package app.ui.events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.pelvavex.whatsappstatus.download.ui.PhotoActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model.StatusFile;

@DebugMetadata(c = "com.pelvavex.whatsappstatus.download.ui.PhotoActivity$deleteItem$1$1", f = "PhotoActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteItemSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final PhotoActivity activity;

    public DeleteItemSuspendLambda(PhotoActivity photoActivity, int position, Continuation<? super DeleteItemSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.position = position;
        this.activity = photoActivity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        new DeleteItemSuspendLambda(this.activity, this.position, (Continuation) continuation).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new DeleteItemSuspendLambda(this.activity, this.position, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the result passed in carries a failure, this rethrows it before any view is touched.
        ResultKt.throwOnFailure(result);
        RecyclerView.Adapter adapter = this.activity.getBinding().pager.getAdapter();
        if (adapter != null) {
            // notifyItemRemoved lets the pager shift later pages down by one instead of rebinding
            // every page. For example, removing index 2 of 5 moves old pages 3 and 4 to indexes 2
            // and 3.
            adapter.notifyItemRemoved(this.position);
        }
        IndefinitePagerIndicator indicator = this.activity.getBinding().indicator;
        ArrayList<StatusFile> files = this.activity.files;
        indicator.setDotCount(files.size());
        // With one file left there is nothing to page between, so the indicator is hidden. Nothing
        // here makes it visible again.
        if (this.activity.files.size() == 1) {
            this.activity.getBinding().indicator.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
