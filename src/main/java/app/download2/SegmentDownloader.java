/*
 * Downloads one byte range into the task's shared temporary file; several coroutines run side by
 * side, each with its own index and start and end offsets. Each attempt resumes from the offset
 * saved in the task's headers map under the key for dir + "-" + index. It requests the remaining
 * range and writes the bytes at the matching position, updating the shared byte counter and the
 * saved offset after every chunk. When the range is done, it adds one to the task's progress and
 * cancels its own scope. An error status fails the coroutine, while other exceptions lead to a
 * fresh attempt.
 */
package app.download2;

import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import common.DownloadPaths;
import checks.ObjectChecks;


import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import kotlinx.coroutines.CoroutineScopeKt;

import okhttp3.Response;

import logging.Logger;

import kotlin.Unit;

import kotlinx.coroutines.JobKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.InputStream;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SegmentDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * The shared task; its temporary path, working directory, saved-offset map, byte counter and
     * progress counter are all read or written here.
     */
    public final DownloadTask this$0;
    public final int $index;
    public final long $startOffset;
    public final long $endOffset;
    public final String $url;

    public SegmentDownloader(DownloadTask downloadTask, int i, long j, long j2, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = downloadTask;
        this.$index = i;
        this.$startOffset = j;
        this.$endOffset = j2;
        this.$url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SegmentDownloader segmentDownloader = new SegmentDownloader(this.this$0, this.$index, this.$startOffset, this.$endOffset, this.$url, continuation);
        segmentDownloader.L$0 = obj;
        return segmentDownloader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SegmentDownloader segmentDownloader = (SegmentDownloader) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        segmentDownloader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i2 = this.$index;
            DownloadTask downloadTask = this.this$0;
            Failures.throwOnFailure(obj);
            CoroutineScope scope = (CoroutineScope) this.L$0;
            // Retries the segment until it is written completely; I/O errors only trigger another
            // attempt, while an error status ends the segment with that failure.
            while (true) {
                // Checked before every attempt, so once the scope is cancelled the retry loop ends
                // by throwing instead of trying again.
                JobKt.ensureActive(scope.getCoroutineContext());
                InputStream inputStream = null;
                RandomAccessFile randomAccessFile = null;
                Response httpResponse = null;
                BufferedInputStream bufferedInputStream = null;
                try {
                    String tempPath = downloadTask.tempPath;
                    String dir = downloadTask.dir;
                    ConcurrentHashMap concurrentHashMap = downloadTask.headers;
                    // Resume from the offset already saved for this segment.
                    Number number = (Long) concurrentHashMap.get(DownloadPaths.key(dir + "-" + i2));
                    if (number == null) {
                        number = new Long(this.$startOffset);
                    }
                    long longValue = number.longValue();
                    long endOffset = this.$endOffset;
                    // Nothing is left to fetch, e.g. a saved offset of 1000 with an end offset of
                    // 1000. The segment stops here without adding to progress a second time.
                    if (longValue >= endOffset) {
                        CoroutineScopeKt.cancel(scope, null);
                        return Unit.INSTANCE;
                    }
                    LinkedHashMap copy = new LinkedHashMap(downloadTask.video.webHeaders);
                    // Works on a copy, so removing Range leaves the video's own header map
                    // unchanged; the range comes from the offsets passed to fetchRange.
                    copy.remove("Range");
                    int flag = RangeRequest.DEFAULT_VALUE;
                    httpResponse = RangeRequest.fetchRange(this.$url, longValue, endOffset, copy);
                    // The throw is rethrown below, so the download fails instead of asking again.
                    if (!httpResponse.isSuccessful()) {
                        throw new IllegalStateException("net error".toString());
                    }
                    Logger.log(new Integer(httpResponse.code()), "ST--->返回的response");
                    // Opened read-write and positioned at the resume offset, so each segment
                    // writes into the same file at its own place.
                    randomAccessFile = new RandomAccessFile(tempPath, "rw");
                    randomAccessFile.seek(longValue);
                    ResponseBody responseBody = httpResponse.body();
                    ObjectChecks.checkNotNull(responseBody);
                    inputStream = responseBody.source().inputStream();
                    bufferedInputStream = new BufferedInputStream(inputStream);
                    // A 5 MiB read buffer (5 * 1024 * 1024 bytes).
                    byte[] bArr = new byte[5242880];
                    long written = 0L;
                    while (true) {
                        int read = bufferedInputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        // Cancellation is also checked between chunks. A stopped download
                        // therefore stops mid-segment, with the saved offset just after the last
                        // chunk that was written.
                        JobKt.ensureActive(scope.getCoroutineContext());
                        randomAccessFile.write(bArr, 0, read);
                        AtomicLong rangeOffset = downloadTask.rangeOffset;
                        long readLength = read;
                        rangeOffset.addAndGet(readLength);
                        written += readLength;
                        Map headers = downloadTask.headers;
                        // The saved offset is the resume point plus the bytes written in this
                        // attempt. For example, resuming at 4000 and reading 3000 bytes stores
                        // 7000, so a retry or a later run continues from 7000.
                        headers.put(DownloadPaths.key(dir + "-" + i2), new Long(longValue + written));
                    }
                    // Counts one finished segment; this is reached only when the body has been
                    // read to its end.
                    downloadTask.progress.addAndGet(1L);
                    // Cancelling its own scope ends this coroutine, and the return follows right
                    // after.
                    CoroutineScopeKt.cancel(scope, null);
                    return Unit.INSTANCE;
                } catch (IllegalStateException e) {
                    // The cancellation thrown by ensureActive is also an IllegalStateException, so
                    // it ends the segment here as well instead of causing another attempt.
                    throw e;
                } catch (FileNotFoundException e) {
                    // A file that cannot be opened is logged, and the loop tries again.
                    e.printStackTrace();
                    Logger.log(Log.getStackTraceString(e), "ST--->io异常");
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Logger.log(e2.getMessage(), "ST--->异常");
                } finally {
                    // Runs after every attempt, including the successful return, so the response,
                    // file and streams are closed before the next try.
                    Logger.log("finally", "ST--->finally");
                    if (httpResponse != null) {
                        httpResponse.close();
                    }
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
