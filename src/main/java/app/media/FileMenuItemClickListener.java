package app.media;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.drarelor.media.MediaFragment;
import com.drarelor.supdownloader.R;

import app.checks.ObjectChecks;
import app.core.VoidResult;
import app.dialog.AlertDialogBuilder;
import app.lifecycle.LifecycleCallbacks;
import app.localvideo.LocalVideo;

import java.util.LinkedHashMap;

/**
 * Actions for one local video: open its web page, delete it after a confirmation, or show its file
 * path.
 */
public final class FileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MediaFragment fragment;
    public final LocalVideo video;

    public FileMenuItemClickListener(MediaFragment mediaFragment, LocalVideo localVideo) {
        this.fragment = mediaFragment;
        this.video = localVideo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = MediaFragment.DEFAULT_INDEX;

        MediaFragment mediaFragment = this.fragment;
        ObjectChecks.checkNotNullParameter(mediaFragment, "this$0");
        LocalVideo localVideo = this.video;
        ObjectChecks.checkNotNullParameter(localVideo, "$data");
        int itemId = menuItem.getItemId();
        // Item ids that are not handled fall through and do nothing.
        if (itemId == R.id.toWebSite) {
            LinkedHashMap events = LifecycleCallbacks.events;
            VoidResult unit = VoidResult.INSTANCE;
            // Two events in order: first switch to the browser tab, then hand it the video's page
            // URL.
            LifecycleCallbacks.launchPending(unit, "select browser tab");
            LifecycleCallbacks.launchPending(localVideo.htmlUrl, "url from other app");
        } else if (itemId == R.id.delete) {
            // Deletion happens only in the positive button's listener. Cancelling leaves the file
            // alone.
            AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(mediaFragment.U(), R.style.M3DialogTheme);
            materialAlertDialogBuilder.setMessage(R.string.deleteLocalFileVideo);
            com.applovin.impl.privacy.a.k_2 deleteListener = new com.applovin.impl.privacy.a.k_2(mediaFragment, 3, localVideo);
            materialAlertDialogBuilder.setPositiveButton(R.string.dialogPosBtn, deleteListener);
            materialAlertDialogBuilder.setNegativeButton(R.string.dialogNavBtn, null);
            materialAlertDialogBuilder.show();
        } else if (itemId == R.id.filePath) {
            AlertDialogBuilder materialAlertDialogBuilder2 = new AlertDialogBuilder(mediaFragment.U(), R.style.M3DialogTheme);
            // Shows the path as plain text, and neither button does anything beyond closing the
            // dialog.
            materialAlertDialogBuilder2.setMessageText(localVideo.path);
            materialAlertDialogBuilder2.setPositiveButton(R.string.dialogPosBtn, null);
            materialAlertDialogBuilder2.setNegativeButton(R.string.dialogNavBtn, null);
            materialAlertDialogBuilder2.show();
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
