/*
 * A RecyclerView adapter that shows status files as image tiles, backed by an AsyncListDiffer that
 * diffs each submitted list with FileDiffCallback. A full bind loads the thumbnail with Glide,
 * sets the video and selection markers, and attaches fresh click, long-click and download
 * listeners. A payload bind only refreshes the icons through FileViewHolder.bind. Listeners pass
 * the row's adapter position to the caller's callbacks, so callers index into getCurrentList.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.pelvavex.whatsappstatus.download.R;

import com.pelvavex.whatsappstatus.download.databinding.ItemListBinding;
import app.helper.ViewUtils;
import model.StatusFile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileListAdapter extends RecyclerView.Adapter {
    /**
     * The only store of the displayed list. Item count, both binds and getCurrentList all read it,
     * and it changes only through submitList.
     */
    public final AsyncListDiffer<StatusFile> differ;
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Its result is returned from the long-click listener, so true marks the long press as
     * consumed.
     */
    public final Function1<Integer, Boolean> onItemLongClick;
    /**
     * In selectable mode every row shows the selection circle and hides the download icon.
     */
    public final boolean selectable;

    /**
     * An inner class, so that bind can read the adapter's selectable flag.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final ItemListBinding binding;

        public FileViewHolder(ItemListBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Both the full bind and the payload bind call this, so the two icons always follow the
         * item's current flags.
         */
        public final void bind(StatusFile bean) {
            // Example: an item that is not downloaded shows the icon only when selectable is
            // false.
            if (bean.isDownloaded || FileListAdapter.this.selectable) {
                this.binding.download.setVisibility(View.GONE);
            } else {
                this.binding.download.setVisibility(View.VISIBLE);
            }
            this.binding.circle.setImageResource(bean.selected ? R.mipmap.circle_selected : R.mipmap.circle_normal);
        }
    }

    /**
     * The casts are unchecked because generic types are erased at runtime, so they cannot fail
     * here. The differ is built last, with this adapter as the target of its update notifications.
     */
    @SuppressWarnings("unchecked")
    public FileListAdapter(boolean selectable, Function1<? super Integer, Unit> click, Function1<? super Integer, Boolean> longClick) {
        this.selectable = selectable;
        this.onItemClick = (Function1<Integer, Unit>) click;
        this.onItemLongClick = (Function1<Integer, Boolean>) longClick;
        this.differ = new AsyncListDiffer<>(this, new FileDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        StatusFile bean = this.differ.getCurrentList().get(position);
        ConstraintLayout constraintLayout = fileViewHolder.binding.root;
        // Rounding is applied on each full bind, so recycled views get it too.
        ViewUtils.roundCorners(constraintLayout, 24);
        ImageView imageView = fileViewHolder.binding.image;
        ViewUtils.roundCorners(imageView, 24);
        if (bean.isVideo) {
            fileViewHolder.binding.videoPlay.setVisibility(View.VISIBLE);
        } else {
            fileViewHolder.binding.videoPlay.setVisibility(View.GONE);
        }
        if (this.selectable) {
            fileViewHolder.binding.circle.setVisibility(View.VISIBLE);
        } else {
            fileViewHolder.binding.circle.setVisibility(View.GONE);
        }
        // Glide's into() replaces any earlier request on this ImageView, so a recycled row cannot
        // show an older row's image.
        Glide.with(fileViewHolder.binding.image).load(bean.path).centerCrop().placeholder(R.drawable.image_placeholder).into(fileViewHolder.binding.image);
        // New listeners are made on each bind. They read the holder's position only when clicked,
        // so they still report the right row after moves.
        fileViewHolder.binding.root.setOnClickListener(new ItemClickListener(this, fileViewHolder));
        fileViewHolder.binding.root.setOnLongClickListener(new ItemLongClickListener(this, fileViewHolder));
        fileViewHolder.binding.download.setOnClickListener(new DownloadClickListener(fileViewHolder, this));
        // This runs after the circle's visibility is set, and only the icon images depend on item
        // state.
        fileViewHolder.bind(bean);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        // Empty payloads mean a full rebind. Otherwise the first payload is the new StatusFile from
        // FileDiffCallback, and only the icons refresh, without reloading the image.
        if (list.isEmpty()) {
            // Example: toggling one item's selected flag keeps its path but changes contents, so a
            // payload arrives and only its circle icon is swapped.
            onBindViewHolder(fileViewHolder, position);
        } else {
            fileViewHolder.bind((StatusFile) list.get(0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        // missingId holds the id being checked, so the exception names the first missing view.
        int missingId = R.id.circle;
        ImageView circle = (ImageView) ViewBindings.findChildViewById(itemView, R.id.circle);
        if (circle != null) {
            missingId = R.id.download;
            ImageView download = (ImageView) ViewBindings.findChildViewById(itemView, R.id.download);
            if (download != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image);
                if (image != null) {
                    missingId = R.id.video_play;
                    ImageView videoPlay = (ImageView) ViewBindings.findChildViewById(itemView, R.id.video_play);
                    if (videoPlay != null) {
                        return new FileViewHolder(new ItemListBinding((ConstraintLayout) itemView, circle, download, image, videoPlay));
                    }
                }
            }
        }
        // Example: if circle and download are found but image is not, missingId is R.id.image
        // here, so the message names image.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public final List<StatusFile> getCurrentList() {
        return this.differ.getCurrentList();
    }

    /**
     * The diff runs asynchronously, and getCurrentList returns the old list until the result is
     * applied. AsyncListDiffer ignores a resubmission of the same list instance, so changes made
     * in place need a new list object.
     */
    public final void submitList(List<StatusFile> list) {
        this.differ.submitList(list);
    }
}
