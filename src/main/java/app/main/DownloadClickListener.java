/*
 * Handles a tap on a row's download icon. It logs an analytics event and publishes that row's
 * StatusFile to the app-wide downloadEvent holder.
 */
package app.main;

import android.view.View;

import com.pelvavex.whatsappstatus.download.SaverApp;
import app.helper.AnalyticsKt;

public final class DownloadClickListener implements View.OnClickListener {
    public final FileListAdapter.FileViewHolder holder;
    public final FileListAdapter adapter;

    public DownloadClickListener(FileListAdapter.FileViewHolder fileViewHolder, FileListAdapter fileListAdapter) {
        this.holder = fileViewHolder;
        this.adapter = fileListAdapter;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter.FileViewHolder holder = this.holder;
        FileListAdapter adapter = this.adapter;
        AnalyticsKt.logEvent("download_click");
        try {
            // The position is read at tap time. A row being removed can report -1, which makes get
            // throw. The catch then drops the tap silently.
            SaverApp.instance.downloadEvent.setValue(adapter.differ.getCurrentList().get(holder.getAdapterPosition()));
        } catch (Throwable e) {
            // Errors are ignored.
        }
    }
}
