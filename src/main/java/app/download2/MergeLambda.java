/*
 * Two-argument suspend lambda that starts turning a task's local playlist into one MP4 file. Its
 * body sets the stored task to status 6 at 0 percent, reports it through FileTaskLauncher, then
 * gives the input playlist, the target path and a TransformListener to VideoProcessManager.
 * Progress, completion and failure arrive later through that listener, not through this lambda's
 * return value. invoke creates a fresh instance and runs the body at once with Unit.
 */
package app.download2;

import com.drarelor.nativehls.VideoProcessManager;

import java.util.LinkedHashMap;

import kotlin.Unit;
import config.RegexHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.drarelor.database.file.SuperFile;
import common.DownloadPaths;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import download2.FileTaskLauncher;

public final class MergeLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HlsDownloadTask task;

    public MergeLambda(HlsDownloadTask task, Continuation cont) {
        super(2, cont);
        this.task = task;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        // The scope argument is not kept; only the task is carried to the new instance.
        return new MergeLambda(this.task, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MergeLambda lambda = (MergeLambda) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Failures.throwOnFailure(result);
        HlsDownloadTask hlsTask = task;
        String outputRoot = RegexHolder.outputRoot;
        SuperFile downloadTask = hlsTask.downloadTask;
        // Example: output root O and title T give O + the sanitized T + ".mp4", while the input is
        // outputDirPath + "localPlaylist.m3u8".
        String outputPath = outputRoot + DownloadPaths.sanitize(downloadTask.title) + ".mp4"; //合成的文件路径
        String inputPath = hlsTask.outputDirPath + "localPlaylist.m3u8"; //本地m3u8文件路径
        // onTransformProgress writes the same status 6, so the task keeps that status from here
        // until the merge finishes.
        downloadTask.status = 6;
        downloadTask.percent = 0.0F;
        LinkedHashMap tasks = FileTaskLauncher.tasks;
        FileTaskLauncher.processFile(downloadTask);
        VideoProcessManager.getInstance().transformM3U8ToMp4(inputPath, outputPath, new TransformListener(hlsTask, outputPath));
        return Unit.INSTANCE;
    }
}
