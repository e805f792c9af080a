package app.main;

import androidx.recyclerview.widget.DiffUtil;

import model.StatusFile;

import java.util.Objects;

/**
 * Items match by path. Contents compare only the downloaded and selected flags, so changes to
 * other fields do not cause a rebind.
 */
public final class FileDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        StatusFile oldItem = (StatusFile) obj;
        StatusFile newItem = (StatusFile) obj2;
        return oldItem.isDownloaded == newItem.isDownloaded && oldItem.selected == newItem.selected;
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        StatusFile oldItem = (StatusFile) obj;
        StatusFile newItem = (StatusFile) obj2;
        return Objects.equals(oldItem.path, newItem.path);
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        // The new StatusFile becomes the payload that the partial onBindViewHolder binds.
        return (StatusFile) obj2;
    }
}
