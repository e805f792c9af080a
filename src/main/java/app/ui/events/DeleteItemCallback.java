/*
 * Runs after a single status file has been deleted from the photo viewer. If no files remain it
 * closes the activity; otherwise it launches a coroutine that updates the pager and indicator for
 * the removed position.
 */
package app.ui.events;

import androidx.lifecycle.LifecycleOwnerKt;

import com.pelvavex.whatsappstatus.download.ui.PhotoActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.StatusFile;

public final class DeleteItemCallback extends Lambda implements Function0 {
    public final int position;
    public final PhotoActivity activity;

    /**
     * The position is the pager index the item held before it was removed, and it is passed on for
     * the adapter's removal notice.
     */
    public DeleteItemCallback(PhotoActivity photoActivity, int position) {
        super(0);
        this.position = position;
        this.activity = photoActivity;
    }

    @Override
    public final Object invoke() {
        ArrayList<StatusFile> arrayList = this.activity.files;
        // The list has already lost the deleted item, so an empty list here means the last file
        // was removed.
        if (arrayList.isEmpty()) {
            this.activity.finish();
        } else {
            // update the pager and indicator on the activity's lifecycle scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteItemSuspendLambda(this.activity, this.position, null));
        }
        return Unit.INSTANCE;
    }
}
