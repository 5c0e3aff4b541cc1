package app.download2;

import com.drarelor.nativehls.VideoProcessManager;

import java.util.LinkedHashMap;

import codec.TextCodec;
import common.UnitValue;
import config.RegexHolder;
import app.coroutine.SuspendLambda;
import lambdas.Lambda2;
import app.download.SuperFile;
import naming.DownloadPaths;
import runtime.TaskScope;
import suspend.ContinuationHandle;
import download2.FileTaskLauncher;
import text.StringBuilders;

public final class MergeLambda extends SuspendLambda implements Lambda2 {

    public final HlsDownloadTask task;

    public MergeLambda(HlsDownloadTask task, ContinuationHandle cont) {
        super(2, cont);
        this.task = task;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle cont) {
        return new MergeLambda(this.task, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MergeLambda lambda = (MergeLambda) this.create((TaskScope) p1, (ContinuationHandle) p2);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        HlsDownloadTask hlsTask = task;
        String outputRoot = RegexHolder.outputRoot;
        TextCodec codec = DownloadPaths.codec;
        SuperFile downloadTask = hlsTask.downloadTask;
        // Merged file goes under outputRoot, named from the sanitized title.
        String outputPath = outputRoot + DownloadPaths.sanitize(downloadTask.title) + ".mp4"; //合成的文件路径
        // Input is the local playlist written into the task's output directory.
        String inputPath = StringBuilders.concat(new StringBuilder(), hlsTask.outputDirPath, "localPlaylist.m3u8"); //本地m3u8文件路径
        // Status 6 with percent 0 marks the start of merging; progress callbacks keep status 6 and
        // raise percent.
        downloadTask.status = 6;
        downloadTask.percent = 0.0F;
        LinkedHashMap tasks = FileTaskLauncher.tasks;
        FileTaskLauncher.processFile(downloadTask);
        // Returns without waiting; completion, failure and progress arrive through the listener.
        VideoProcessManager.getInstance().transformM3U8ToMp4(inputPath, outputPath, new TransformListener(hlsTask, outputPath));
        return UnitValue.INSTANCE;
    }
}
