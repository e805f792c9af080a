/*
 * RecyclerView adapter for the photo viewer's pager. Its size and contents come from the
 * activity's shared files list, so every change to that list must be followed by a matching
 * adapter notification. Each page inflates ItemPhotoBinding into an inner BindingViewHolder of the
 * activity. Binding shows either the video view or the photo view for the file and loads the file
 * path into it with Glide. Only the video view gets a click listener, and that listener opens the
 * player.
 */
package app.ui.events;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvavex.whatsappstatus.download.R;
import com.pelvavex.whatsappstatus.download.ui.PhotoActivity;
import com.pelvavex.whatsappstatus.download.ui.PhotoActivity.BindingViewHolder;

import java.util.ArrayList;

import com.pelvavex.whatsappstatus.download.databinding.ItemPhotoBinding;
import model.StatusFile;

public final class PhotoPagerAdapter extends RecyclerView.Adapter {
    public final PhotoActivity activity;

    @Override
    public final int getItemCount() {
        // The live list is read on each call, so the count drops as soon as a file is removed.
        ArrayList<StatusFile> arrayList = this.activity.files;
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RequestBuilder<Drawable> request;
        ImageView target;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        ArrayList<StatusFile> arrayList = bindingViewHolder.activity.files;
        StatusFile file = arrayList.get(position);
        // Visibility is set on all three views in both branches because holders are recycled. A
        // holder that last showed a video must hide its video views when it is rebound to a photo.
        if (file.isVideo) {
            bindingViewHolder.binding.video.setVisibility(View.VISIBLE);
            bindingViewHolder.binding.videoPlay.setVisibility(View.VISIBLE);
            bindingViewHolder.binding.photo.setVisibility(View.GONE);
            request = Glide.with(bindingViewHolder.binding.video).load(file.path).centerInside().placeholder(R.drawable.image_placeholder);
            target = bindingViewHolder.binding.video;
        } else {
            bindingViewHolder.binding.video.setVisibility(View.GONE);
            bindingViewHolder.binding.videoPlay.setVisibility(View.GONE);
            bindingViewHolder.binding.photo.setVisibility(View.VISIBLE);
            request = Glide.with(bindingViewHolder.binding.photo).load(file.path).centerInside().placeholder(R.drawable.image_placeholder);
            target = bindingViewHolder.binding.photo;
        }
        request.into(target);
        // A new listener is attached on every bind and replaces the previous one. On photo pages
        // the video view is GONE, so it receives no clicks.
        bindingViewHolder.binding.video.setOnClickListener(new PhotoItemClickListener(bindingViewHolder, position, bindingViewHolder.activity));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPhotoBinding binding = ItemPhotoBinding.inflate(this.activity.getLayoutInflater(), parent, false);
        return this.activity.new BindingViewHolder(binding);
    }

    public PhotoPagerAdapter(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }
}
