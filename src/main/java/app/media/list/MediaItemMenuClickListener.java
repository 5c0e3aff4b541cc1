/*
 * One click listener class whose kind field picks behaviour across four adapters. Kind 0 opens the
 * file action popup for a MediaAdapter row. Kind 1 single-selects in a SelectAdapter, kind 2
 * forwards a DownloadBackupAdapter click, and any other kind single-selects in an ImageAdapter.
 * The adapter and data types must match the kind, or the casts throw ClassCastException.
 */
package app.media.list;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.DownloadBackupAdapter;
import app.download.ui.DownloadViewHolder;
import app.localvideo.LocalVideo;
import app.media.FileMenuItemClickListener;

import com.drarelor.media.MediaFragment;
import com.drarelor.supdownloader.R;

import app.model.MediaItem;

import popup.DismissListener;

import selection.SelectAdapter;
import selection.SelectViewHolder;

import callbacks.ItemClickListener;

import images.ImageAdapter;
import images.ImageViewHolder;

import java.util.Iterator;
import java.util.List;

public final class MediaItemMenuClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final Object data;
    public final int kind;


    /**
     * data is a LocalVideo for kind 0 and a view holder for the other kinds.
     */
    public MediaItemMenuClickListener(RecyclerView.Adapter adapter, Object data, int i) {
        this.kind = i;
        this.owner = adapter;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.data;
        RecyclerView.Adapter adapter = this.owner;
        switch (i) {
            case 0:
                MediaAdapter mediaAdapter = (MediaAdapter) adapter;
                // The menu opens only outside selection mode and while the adapter has a listener.
                if (!mediaAdapter.selectionMode && mediaAdapter.listener != null) {
                    PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                    popupMenu.getMenuInflater().inflate(R.menu.sup_local_file_action_menu, popupMenu.getMenu());
                    popupMenu.show();
                    // Menu choices go to FileMenuItemClickListener together with the fragment and
                    // this row's entry.
                    popupMenu.setOnMenuItemClickListener(new FileMenuItemClickListener((MediaFragment) mediaAdapter.listener, (LocalVideo) obj));
                    popupMenu.setOnDismissListener(new DismissListener(2));
                }
                return;
            // Marks only the entry at the holder's layout position as selected and clears all
            // others; for example, tapping position 2 of four entries leaves only index 2 true,
            // and a position of NO_POSITION (-1) clears them all.
            case 1:
                SelectAdapter selectAdapter = (SelectAdapter) adapter;
                RecyclerView.ViewHolder viewHolder = (SelectViewHolder) obj;
                int layoutPosition = viewHolder.getLayoutPosition();
                AsyncListDiffer asyncListDiffer = selectAdapter.differ;
                Iterator it = asyncListDiffer.getCurrentList().iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    int i3 = i2 + 1;
                    ((MediaItem) it.next()).selected = i2 == layoutPosition;
                    i2 = i3;
                }
                List<MediaItem> list = asyncListDiffer.getCurrentList();
                // AsyncListDiffer ignores a submission of the list it already holds, so the range
                // notification below is what actually rebinds the rows.
                asyncListDiffer.submitList(list);
                selectAdapter.notifyItemRangeChanged(0, list.size());
                return;
            case 2:
                DownloadBackupAdapter downloadBackupAdapter = (DownloadBackupAdapter) adapter;
                RecyclerView.ViewHolder holder = (DownloadViewHolder) obj;
                ItemClickListener onItemClickListener3 = downloadBackupAdapter.clickListener;
                if (onItemClickListener3 != null) {
                    // The listener gets the holder's current layout position, not the position it
                    // had at bind time.
                    onItemClickListener3.invoke(holder.getLayoutPosition());
                    return;
                }
                return;
            default:
                // Same single-selection pass as kind 1, applied to the ImageAdapter's differ list.
                ImageAdapter imageAdapter = (ImageAdapter) adapter;
                RecyclerView.ViewHolder imageHolder = (ImageViewHolder) obj;
                int layoutPosition2 = imageHolder.getLayoutPosition();
                AsyncListDiffer asyncListDiffer2 = imageAdapter.differ;
                Iterator it2 = asyncListDiffer2.getCurrentList().iterator();
                int i4 = 0;
                while (it2.hasNext()) {
                    int i5 = i4 + 1;
                    ((MediaItem) it2.next()).selected = i4 == layoutPosition2;
                    i4 = i5;
                }
                List<MediaItem> list2 = asyncListDiffer2.getCurrentList();
                asyncListDiffer2.submitList(list2);
                imageAdapter.notifyItemRangeChanged(0, list2.size());
                return;
        }
    }

}
