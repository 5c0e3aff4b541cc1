/*
 * Receives merge callbacks for one task and output path. Progress stores status 6 with the
 * reported percent and hands the task to FileTaskLauncher, and failure only logs the stack trace.
 * On finish the merged file is renamed to the task's fileName in the same folder, the segment and
 * working directories are deleted, the task is marked finished, and the final absolute path is
 * passed to saveHtmlFile with the task's htmlUrl.
 */
package app.download2;

import android.util.Log;

import com.drarelor.nativehls.listener.IVideoTransformListener;

import java.io.File;
import java.util.LinkedHashMap;

import logging.Logger;
import com.drarelor.database.file.SuperFile;
import kotlin.io.FilesKt;
import download2.FileTaskLauncher;

public final class TransformListener implements IVideoTransformListener {
    public final HlsDownloadTask task;
    public final String path;

    public TransformListener(HlsDownloadTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public final void onTransformFailed(Exception exception) {
        Logger.d(Log.getStackTraceString(exception), "ST--->合并失败");
    }

    @Override
    public final void onTransformFinished() {
        File file = new File(this.path);
        HlsDownloadTask hlsTask = this.task;
        // The renamed file stays in the merged file's folder and takes the task's fileName.
        File newFile = new File(file.getParent(), hlsTask.fileName);
        // An existing file with the target name, other than the merged output itself, is removed first so the merged output takes its
        // place.
        if (newFile.exists() && !newFile.equals(file)) {
            newFile.delete();
        }

        file.renameTo(newFile);
        // tsDirPath lies inside outputDirPath, so the second call would remove it as well;
        // deleteRecursively returns false rather than throwing when something cannot be deleted.
        FilesKt.deleteRecursively(new File(hlsTask.tsDirPath));
        FilesKt.deleteRecursively(new File(hlsTask.outputDirPath));
        LinkedHashMap tasks = FileTaskLauncher.tasks;
        SuperFile downloadTask = hlsTask.downloadTask;
        FileTaskLauncher.markFinished(downloadTask);
        String absolutePath = newFile.getAbsolutePath();
        FileTaskLauncher.saveHtmlFile(absolutePath, downloadTask.htmlUrl);
    }

    @Override
    public final void onTransformProgress(float progress) {
        SuperFile downloadTask = this.task.downloadTask;
        downloadTask.status = 6;
        downloadTask.percent = progress;
        LinkedHashMap tasks = FileTaskLauncher.tasks;
        FileTaskLauncher.processFile(downloadTask);
    }
}
