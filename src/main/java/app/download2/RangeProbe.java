/*
 * Decides whether a download can be split into byte ranges, then launches the segment downloads.
 * It copies the video's web headers and sends a GET for the first part with a Range header. The
 * server counts as range-capable when the reported body length is non-negative and smaller than
 * the full file. Any failure during the probe counts as no support. The result goes into
 * superFile.isCanBlock. Without range support, it clears the cached progress and task headers,
 * resets rangeOffset and calls FileTaskLauncher.processFile. It recreates an existing temp file at
 * the full length and forces threadCount to 1. Finally it launches one SegmentDownloader per
 * thread on the task's dispatcher, and each covers an inclusive byte span.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.drarelor.database.file.SuperFile;
import okhttp3.OkHttpClient;
import okhttp3.Request.Builder;
import okhttp3.Response;


import okhttp3.Headers;

import checks.ObjectChecks;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import download2.FileTaskLauncher;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Result.Failure;
import kotlin.Unit;


import okhttp3.Request;

import okhttp3.ResponseBody;

import logging.Logger;

public final class RangeProbe extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create, and the segment downloads are launched in it.
     */
    public Object data;
    public final DownloadTask downloader;

    public RangeProbe(DownloadTask downloadTask, Continuation continuation) {
        super(2, continuation);
        this.downloader = downloadTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RangeProbe rangeProbe = new RangeProbe(this.downloader, continuation);
        rangeProbe.data = obj;
        return rangeProbe;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RangeProbe rangeProbe = (RangeProbe) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        rangeProbe.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean rangeSupported;
        Object result;
        Failures.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.data;
        final DownloadTask downloadTask = this.downloader;
        // Removing Range from this copy leaves video.webHeaders itself unchanged.
        Map requestHeaders = new LinkedHashMap(downloadTask.video.webHeaders);
        requestHeaders.remove("Range");
        SuperFile superFile = downloadTask.video;
        final long totalLength = superFile.fileContentLength;
        // Example: a length of 1000 with threadCount 3 gives partSize 333. The value is taken
        // before threadCount may be reset to 1.
        long partSize = totalLength / downloadTask.threadCount;
        int defaultValue = RangeRequest.DEFAULT_VALUE;
        String url = superFile.urlDownload;
        ObjectChecks.checkNotNullParameter(url, "url");
        // Asks for the first part only; a shorter body means the server honours ranges.
        try {
            Builder builder = new Builder();
            builder.url(url);
            builder.headers(Headers.of(requestHeaders));
            // HTTP ranges are inclusive, so "bytes=0-333" asks for 334 bytes, one more than the
            // first segment later covers.
            builder.header("Range", "bytes=0-" + partSize);
            builder.method("GET", null);
            Request request = builder.build();
            OkHttpClient client = NetworkClient.client;
            Response response = client.newCall(request).execute();
            Logger.log(response.message(), "ST--->获取长度");
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                // OkHttp reports -1 for an unknown length, which fails the test below. A missing
                // body gives 0, which passes whenever totalLength is positive.
                long contentLength = responseBody != null ? responseBody.contentLength() : 0L;
                response.close();
                Logger.log(contentLength + "<--->" + totalLength, "ST--->获取分区的长度");
                // Example: with a total of 1000, a reply of 334 bytes means ranges work, while a
                // reply of the full 1000 means they do not.
                rangeSupported = contentLength >= 0 && contentLength < totalLength;
            } else {
                response.close();
                rangeSupported = false;
            }
            result = Boolean.valueOf(rangeSupported);
        } catch (Throwable th) {
            // Any exception, including a network error, becomes a Failure value instead of leaving
            // the method.
            result = Failures.createFailure(th);
        }
        Throwable failure = result instanceof Failure ? ((Failure) result).exception : null;
        if (failure != null) {
            failure.printStackTrace();
        }
        Boolean fallback = Boolean.FALSE;
        if (result instanceof Failure) {
            // The stack trace was already printed, and a failed probe is treated as no range
            // support.
            result = fallback;
        }
        Boolean canBlock = (Boolean) result;
        superFile.isCanBlock = canBlock;
        // Without range support, the cached partial state is dropped so the file restarts from
        // byte 0 in a single part.
        if (!canBlock) {
            superFile.fileCachePart = null;
            superFile.cacheFileContentLength = 0L;
            superFile.percent = 0.0f;
            downloadTask.headers.clear();
            downloadTask.rangeOffset.set(0L);
            LinkedHashMap tasks = FileTaskLauncher.tasks;
            FileTaskLauncher.processFile(superFile);
            File file = new File(downloadTask.tempPath);
            // Only an existing temp file is recreated. The RandomAccessFile opened after delete
            // creates a new file and sizes it to the full content length.
            if (file.exists()) {
                file.delete();
                try {
                    try (RandomAccessFile tempFile = new RandomAccessFile(file, "rwd")) {
                        tempFile.setLength(superFile.fileContentLength);
                    }
                } catch (Throwable resizeFailure) {
                    // A recreation error is wrapped and the result is dropped, so the segment
                    // launches below still run.
                    Failures.createFailure(resizeFailure);
                }
            }
            // With one thread, the loop launches a single segment from 0 to fileContentLength - 1.
            downloadTask.threadCount = 1;
        }
        int threadCount = downloadTask.threadCount;
        Logger.log(new Integer(threadCount), "ST--->下载的线程总数");
        for (int index = 0; index < threadCount; index++) {
            // Example: a length of 1000, 3 threads and partSize 333 give the spans 0-332, 333-665
            // and 666-999.
            long start = index * partSize;
            long end = (index + 1) * partSize - 1;
            if (index == downloadTask.threadCount - 1) {
                // The last segment runs to the end of the file, so the remainder of the integer
                // division is not lost.
                end = superFile.fileContentLength - 1;
            }
            long segmentEnd = end;
            String segmentUrl = superFile.urlDownload;
            ObjectChecks.launch(coroutineScope, downloadTask.dispatcher, 0, new SegmentDownloader(downloadTask, index, start, segmentEnd, segmentUrl, null), 2);
        }
        return Unit.INSTANCE;
    }
}
