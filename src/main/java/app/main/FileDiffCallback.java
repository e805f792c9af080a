package app.main;

import androidx.recyclerview.widget.DiffUtil;

import model.Bean;

import java.util.Objects;

/**
 * Items match by path. Contents compare only the downloaded and selected flags, so changes to
 * other fields do not cause a rebind.
 */
public final class FileDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Bean oldItem = (Bean) obj;
        Bean newItem = (Bean) obj2;
        return oldItem.isDownloaded == newItem.isDownloaded && oldItem.isSelected == newItem.isSelected;
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Bean oldItem = (Bean) obj;
        Bean newItem = (Bean) obj2;
        return Objects.equals(oldItem.path, newItem.path);
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        // The new Bean becomes the payload that the partial onBindViewHolder binds.
        return (Bean) obj2;
    }
}
