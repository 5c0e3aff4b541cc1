/*
 * Handles a tap on a media row. In selection mode it flips the flag of the entry at the captured
 * position, redraws that row, logs the selected count and asks the fragment to update its counter.
 * Outside selection mode, and only when the adapter has a listener, it opens the file in another
 * app through a FileProvider VIEW intent, deletes the record of a file that no longer exists, or
 * opens the built-in player. The deletion and the player run as coroutines in the fragment's
 * lifecycle scope.
 */
package app.media.list;

import app.media.DeleteMediaItemKt;
import app.media.OpenSupPlayerKt;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.download2.Failures;
import app.localvideo.LocalVideo;

import com.drarelor.media.MediaFragment;

import checks.ObjectChecks;

import files.MimeTypes;

import logging.Logger;

import java.io.File;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;
    public final LocalVideo item;


    /**
     * Position and item are those of the row at bind time.
     */
    public MediaItemClickListener(MediaAdapter mediaAdapter, int i, LocalVideo item) {
        this.adapter = mediaAdapter;
        this.position = i;
        this.item = item;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.adapter.selectionMode) {
            this.adapter.items.get(this.position).is_select = !this.adapter.items.get(this.position).is_select;
            // Redraws only this row so its check image matches the new flag.
            this.adapter.notifyItemChanged(this.position);
            Logger.log(this.adapter.getSelectedItems().size(), "ST--->选中的list");
            ChunkTask onItemClickListener = this.adapter.listener;
            if (onItemClickListener != null) {
                ((MediaFragment) onItemClickListener).updateCounter();
            }
        } else {
            ChunkTask onItemClickListener2 = this.adapter.listener;
            // With no listener, a tap outside selection mode does nothing.
            if (onItemClickListener2 != null) {
                // A non-zero "PlayCoreId" opens the file in an external app instead of the built-in player.
                int intValue = ((Number) com.bumptech.glide.c_2.t("PlayCoreId", 0)).intValue();
                Object result = null;
                boolean openExternally = intValue != 0;
                LocalVideo item = this.item;
                MediaFragment mediaFragment = (MediaFragment) onItemClickListener2;
                if (openExternally) {
                    AppCompatActivity toolbar = mediaFragment.getToolbar();
                    String str = item.path;
                    // A null path becomes an empty string so the File can still be built; any
                    // failure further on ends in the catch below.
                    if (str == null) {
                        str = "";
                    }
                    try {
                        Logger.log(str, "ST--->进来的路径");
                        File file = new File(str);
                        Logger.log(str, "ST---->截取的文件名字");
                        Intent intent = new Intent();
                        // result holds the intent before the launch, so a successful start is
                        // never a Failure and shows no toast.
                        result = intent;
                        intent.addFlags(268435456);
                        intent.setAction("android.intent.action.VIEW");
                        String mimeType = MimeTypes.getMimeType(file);
                        Logger.log(mimeType, "ST--->获取的文件类型");
                        // The authority is the package name plus ".fileprovider" and must match
                        // the provider declared by the app, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(toolbar, toolbar.getPackageName() + ".fileprovider", file);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, mimeType);
                        toolbar.startActivity(intent);
                    } catch (Throwable th) {
                        // The wrapped throwable is read back on the next line; any non-failure
                        // result means the viewer started.
                        result = Failures.wrap(th);
                    }
                    // A failure in any step, including a missing viewer app, ends in the log entry
                    // and the toast below.
                    Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                    if (error != null) {
                        Logger.log(error.getLocalizedMessage(), "ST--->分享失败");
                        Toast.makeText(toolbar, "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
                    }
                } else if (item.path == null || !new File(item.path).exists()) {
                    Toast.makeText(mediaFragment.getToolbar(), "This video is gone, you can re-download", Toast.LENGTH_SHORT)
                            .show();
                    // The coroutine is started in the fragment's lifecycle scope and is cancelled
                    // when that lifecycle is destroyed.
                    ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(mediaFragment), null, 0, (s, c) -> DeleteMediaItemKt.DeleteMediaItem(item, (kotlin.coroutines.Continuation) c), 3);
                } else {
                    // The file exists, so the built-in player opens it, given the fragment and the
                    // row position.
                    ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(mediaFragment), null, 0, (s, c) -> OpenSupPlayerKt.OpenSupPlayer(item, mediaFragment, this.position, (kotlin.coroutines.Continuation) c), 3);
                }
            }
        }
    }

}
