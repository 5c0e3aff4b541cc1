/*
 * Handles the popup menu for one local video shown in the media fragment, mapping three menu item
 * ids to actions. It can queue navigation to the video's web page, confirm and then delete the
 * file in a coroutine, or show the stored file path in a dialog. The fragment and the video are
 * captured at construction and reused on every click. Any other item id does nothing.
 */
package app.media;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.drarelor.media.MediaFragment;
import com.drarelor.supdownloader.R;

import checks.ObjectChecks;
import kotlin.Unit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.DialogInterface;
import app.lifecycle.LifecycleCallbacks;
import app.localvideo.LocalVideo;

import java.util.LinkedHashMap;
import androidx.lifecycle.LifecycleOwnerKt;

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
        if (itemId == R.id.toWebSite) {
            LinkedHashMap events = LifecycleCallbacks.pendingCallbacks;
            Unit unit = Unit.INSTANCE;
            // Queues two pending launches in this order: first a Unit value tagged "select browser
            // tab", then the video's html_url tagged "url from other app".
            LifecycleCallbacks.launchPending(unit, "select browser tab");
            LifecycleCallbacks.launchPending(localVideo.html_url, "url from other app");
        } else if (itemId == R.id.delete) {
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mediaFragment.requireContext(), R.style.M3DialogTheme);
            materialAlertDialogBuilder.setMessage(R.string.deleteLocalFileVideo);
            // Deletion starts only after the positive button is tapped. It is launched through
            // ObjectChecks.launch on the fragment's lifecycle scope, with DeleteMediaFile as the
            // body, so its lifetime is tied to the fragment.
            DialogInterface.OnClickListener deleteListener = (d, w) -> ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(mediaFragment), null, 0, (s, c) -> DeleteMediaFileKt.DeleteMediaFile(localVideo, mediaFragment, (kotlin.coroutines.Continuation) c), 3);
            materialAlertDialogBuilder.setPositiveButton(R.string.dialogPosBtn, deleteListener);
            // A null listener makes the negative button only dismiss the dialog.
            materialAlertDialogBuilder.setNegativeButton(R.string.dialogNavBtn, null);
            materialAlertDialogBuilder.show();
        } else if (itemId == R.id.filePath) {
            MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(mediaFragment.requireContext(), R.style.M3DialogTheme);
            materialAlertDialogBuilder2.setMessage(localVideo.path);
            // Both buttons only dismiss this dialog, because it just displays the path.
            materialAlertDialogBuilder2.setPositiveButton(R.string.dialogPosBtn, null);
            materialAlertDialogBuilder2.setNegativeButton(R.string.dialogNavBtn, null);
            materialAlertDialogBuilder2.show();
        }
        // Returning false reports the click as not consumed, for every item id, including those
        // that matched.
        return false;
    }
}
