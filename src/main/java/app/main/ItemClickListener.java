/*
 * Forwards a tap on an item row to the adapter's onItemClick, passing the row's adapter position.
 */
package app.main;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileListAdapter.FileViewHolder holder;

    public ItemClickListener(FileListAdapter fileListAdapter, FileListAdapter.FileViewHolder fileViewHolder) {
        this.adapter = fileListAdapter;
        this.holder = fileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it follows moves. For a row being removed it can
        // be -1, and the callback receives that value as is.
        this.adapter.onItemClick.invoke(this.holder.getAdapterPosition());
    }
}
