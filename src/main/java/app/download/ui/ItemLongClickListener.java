package app.download.ui;

import android.view.View;

import callbacks.ItemClickListener;

/** Long press on a download row: hands the row's position to the adapter's longClickListener. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final DownloadBackupAdapter adapter;
    public final DownloadViewHolder holder;

    public ItemLongClickListener(DownloadBackupAdapter adapter, DownloadViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        ItemClickListener listener = adapter.longClickListener;
        if (listener != null) {
            listener.invoke(holder.getLayoutPosition());
        }
        return true;
    }
}
