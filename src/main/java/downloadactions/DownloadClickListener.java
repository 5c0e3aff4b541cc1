package downloadactions;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.drarelor.download.ui.DownloadFragment;
import com.drarelor.supdownloader.R;

import logging.Logger;

/**
 * Download page toolbar buttons. Kind 0 (ibDownloadRightBtn): start all unfinished downloads
 * (action 10) or pause all (action 9). Kind 1 (ibGift): the gift entry offered an ad, and the ad
 * SDKs are stand-ins here, so it only logs.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadFragment fragment;
    public final int kind;

    public DownloadClickListener(DownloadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            Logger.log("gift", "ST--->DownloadFragment");
            return;
        }
        Context context = fragment.requireContext();
        String[] items = {context.getString(R.string.download_start_all), context.getString(R.string.download_pause_all)};
        new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> DownloadItemCallback.send(context, "", which == 0 ? 10 : 9))
                .show();
    }
}
