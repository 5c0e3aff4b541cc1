package downloadactions;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.drarelor.bean.DownloadAction;
import com.drarelor.database.file.SuperFile;
import com.drarelor.download.ui.DownloadFragment;
import com.drarelor.service.DownloadService;
import com.drarelor.supdownloader.R;

import callbacks.ItemClickListener;

/**
 * Download row callbacks. Kind 0 (click): a running or waiting row is paused (action 2), a paused
 * one resumed (action 1); done and merging rows are left alone. Kind 1 (long click): asks, then
 * deletes the row and its files (action 11). Every action goes to DownloadService.
 */
public final class DownloadItemCallback implements ItemClickListener {
    public final DownloadFragment fragment;
    public final int kind;

    public DownloadItemCallback(DownloadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** Starts DownloadService with the "download_action" extra. */
    public static void send(Context context, String urlCode, int actionCode) {
        context.startService(new Intent(context, DownloadService.class).putExtra("download_action", new DownloadAction(urlCode, actionCode)));
    }

    @Override
    public void invoke(int position) {
        if (position < 0 || position >= fragment.getAdapter().getItemCount()) {
            return;
        }
        SuperFile file = (SuperFile) fragment.getAdapter().differ.getCurrentList().get(position);
        Context context = fragment.requireContext();
        if (kind == 0) {
            if (file.status == 2) {
                send(context, file.urlCode, 1);
            } else if (file.status == 0 || file.status == 1 || file.status == 7) {
                send(context, file.urlCode, 2);
            }
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.download_delete_ask)
                .setPositiveButton(R.string.download_delete, (dialog, which) -> send(context, file.urlCode, 11))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
