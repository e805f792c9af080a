/*
 * Tells AsyncListDiffer how to compare StatusFile lists. Items match by path, and a matched item
 * counts as unchanged only when its downloaded and selected flags both agree.
 */
package app.main;

import androidx.recyclerview.widget.DiffUtil;

import model.StatusFile;

import java.util.Objects;

public final class FileDiffCallback extends DiffUtil.ItemCallback<StatusFile> {
    @Override
    public boolean areContentsTheSame(StatusFile oldItem, StatusFile newItem) {
        return oldItem.isDownloaded == newItem.isDownloaded && oldItem.selected == newItem.selected;
    }

    @Override
    public boolean areItemsTheSame(StatusFile oldItem, StatusFile newItem) {
        // Objects.equals treats two null paths as the same item.
        return Objects.equals(oldItem.path, newItem.path);
    }

    @Override
    public Object getChangePayload(StatusFile oldItem, StatusFile newItem) {
        // The new StatusFile becomes the payload that the partial onBindViewHolder binds.
        return newItem;
    }
}
