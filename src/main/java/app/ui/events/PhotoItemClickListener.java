/*
 * Opens the video player screen for a pager page when its video view is clicked, passing the
 * activity and the page index to PhotoVideoLauncher. The index is read at click time, so a page
 * that moved after an earlier deletion still opens the matching file.
 */
package app.ui.events;

import android.view.View;

import com.pelvavex.whatsappstatus.download.ui.PhotoActivity;
import com.pelvavex.whatsappstatus.download.ui.VideoActivity;
import com.pelvavex.whatsappstatus.download.ui.PhotoVideoLauncher;

import app.helper.UiHelper;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final PhotoActivity.BindingViewHolder holder;
    /**
     * This is the position at bind time. It is used only when the holder's adapter position is
     * negative (NO_POSITION).
     */
    public final int position;
    public final PhotoActivity activity;

    @Override
    public final void onClick(View view) {
        // fall back to the bound position when the holder has no adapter position
        int index = this.holder.getBindingAdapterPosition() >= 0 ? this.holder.getBindingAdapterPosition() : this.position;
        UiHelper.startTargetNoAnim(this.activity, VideoActivity.class, new PhotoVideoLauncher(this.activity, index));
    }

    public PhotoItemClickListener(PhotoActivity.BindingViewHolder holder, int position, PhotoActivity activity) {
        this.holder = holder;
        this.position = position;
        this.activity = activity;
    }
}
