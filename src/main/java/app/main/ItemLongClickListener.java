/*
 * Forwards a long press on an item row to the adapter's onItemLongClick, passing the row's adapter
 * position, and returns that callback's answer.
 */
package app.main;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FileListAdapter adapter;
    public final FileListAdapter.FileViewHolder holder;

    public ItemLongClickListener(FileListAdapter fileListAdapter, FileListAdapter.FileViewHolder fileViewHolder) {
        this.adapter = fileListAdapter;
        this.holder = fileViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the press, so Android does not also deliver a normal click for
        // it.
        return this.adapter.onItemLongClick.invoke(this.holder.getAdapterPosition()).booleanValue();
    }
}
