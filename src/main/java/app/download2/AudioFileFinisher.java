/*
 * Finishes a single-file download as a coroutine body. It renames the task's temporary file to the
 * last path segment of the video's planned path, inside the same parent directory, and logs the
 * result. Only if the rename succeeds does it delete the task's working directory, mark the video
 * finished in FileTaskLauncher and save the HTML page URL against the new absolute path.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.drarelor.database.file.SuperFile;

import checks.ObjectChecks;

import download2.FileTaskLauncher;


import common.AppContextHolder;

import logging.Logger;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.LinkedHashMap;

public final class AudioFileFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The task whose temporary file is finished; create passes it to each new instance.
     */
    public final DownloadTask $this_finishAudioFile;

    public AudioFileFinisher(DownloadTask downloadTask, Continuation continuation) {
        super(2, continuation);
        this.$this_finishAudioFile = downloadTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioFileFinisher(this.$this_finishAudioFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body once; invokeSuspend
        // returns Unit on every path, so Unit is the result.
        AudioFileFinisher audioFileFinisher = (AudioFileFinisher) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        audioFileFinisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        DownloadTask downloadTask = this.$this_finishAudioFile;
        File file = new File(downloadTask.tempPath);
        String parent = file.getParent();
        SuperFile superFile = downloadTask.video;
        String valueOf2 = superFile.videoFilePath;
        // Keeps only the text after the last "/", e.g. "/sdcard/Movies/a.mp4" gives "a.mp4". A
        // path with no "/" is kept whole, because lastIndexOf returns -1 and the substring starts
        // at 0.
        String substring = valueOf2.substring(valueOf2.lastIndexOf("/") + 1);
        ObjectChecks.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        File file2 = new File(parent, substring);
        // The rename result is logged. The cleanup and hand-off below run only if it
        // succeeded.
        boolean renameTo = file.renameTo(file2);
        Logger.log(file.getAbsolutePath() + "<--->" + file2.getAbsolutePath() + "<--->" + superFile.videoFilePath, "ST--->文件重命名");
        Logger.log(String.valueOf(renameTo), "ST--->任务下载完成");
        if (!renameTo) {
            return Unit.INSTANCE;
        }
        // The working directory is removed before the video is marked finished and the page URL is
        // saved.
        AppContextHolder.deleteRecursively(new File(downloadTask.dir));
        LinkedHashMap tasks = FileTaskLauncher.tasks;
        FileTaskLauncher.markFinished(superFile);
        String absolutePath = file2.getAbsolutePath();
        ObjectChecks.checkNotNullExpressionValue(absolutePath, "audioNew.absolutePath");
        // Uses the renamed file's absolute path, not the temporary path, so the saved page URL
        // points at the final file.
        FileTaskLauncher.saveHtmlFile(absolutePath, superFile.htmlUrl);
        return Unit.INSTANCE;
    }
}
