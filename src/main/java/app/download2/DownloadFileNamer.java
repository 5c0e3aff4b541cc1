/*
 * Chooses where an HLS download will be saved. It makes sure the segment directory exists, then
 * builds a file name from the sanitized title, or from the current time in milliseconds when the
 * title is empty. RegexHolder.VIDEO_DIR plus that name becomes the video path. If a file already
 * exists there, the path is rebuilt with a millisecond suffix after the title.
 */
package app.download2;

import android.text.TextUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.drarelor.database.file.SuperFile;

import config.RegexHolder;

import common.AppContextHolder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;

public final class DownloadFileNamer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HlsDownloadTask $m3u8Info;

    public DownloadFileNamer(HlsDownloadTask hlsDownloadTask, Continuation continuation) {
        super(2, continuation);
        this.$m3u8Info = hlsDownloadTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadFileNamer(this.$m3u8Info, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadFileNamer downloadFileNamer = (DownloadFileNamer) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        downloadFileNamer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        HlsDownloadTask hlsDownloadTask = this.$m3u8Info;
        File file = new File(hlsDownloadTask.tsDirPath);
        if (!file.exists()) {
            // mkdir creates only the last directory level and its result is ignored, so the parent
            // of tsDirPath has to exist already.
            file.mkdir();
        }
        // Default name of the form "<millis>.mp4"; it is kept only when the title is empty.
        hlsDownloadTask.fileName = System.currentTimeMillis() + ".mp4";
        SuperFile superFile = hlsDownloadTask.downloadTask;
        String str = superFile.title;
        if (!TextUtils.isEmpty(str)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppContextHolder.sanitizeFileName(str));
            stringBuilder.append(".mp4");
            hlsDownloadTask.fileName = stringBuilder.toString();
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(RegexHolder.VIDEO_DIR);
        stringBuilder2.append(hlsDownloadTask.fileName);
        superFile.setVideoFilePath(stringBuilder2.toString());
        // Avoid overwriting an existing file by appending a timestamp.
        if (new File(superFile.videoFilePath).exists()) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(RegexHolder.VIDEO_DIR);
            // For title "Clip" this gives VIDEO_DIR + sanitized "Clip" + current millis + ".mp4".
            // Only one existence check is made, so the new path is not tested again.
            stringBuilder3.append(AppContextHolder.sanitizeFileName(str));
            stringBuilder3.append(System.currentTimeMillis());
            stringBuilder3.append(".mp4");
            superFile.setVideoFilePath(stringBuilder3.toString());
        }
        return Unit.INSTANCE;
    }
}
