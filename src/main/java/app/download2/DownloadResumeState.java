/*
 * Holds the suspended state of DownloadTask.prepareDownload: it keeps the resume value and
 * re-enters prepareDownload with itself as the continuation.
 */
package app.download2;

import app.coroutine.AbstractContinuation;

import kotlin.coroutines.Continuation;

public final class DownloadResumeState extends AbstractContinuation {
    public DownloadTask cachedDownloader;
    public Object result;
    public final DownloadTask downloader;
    public int label;

    public DownloadResumeState(DownloadTask downloadTask, Continuation continuation) {
        super(continuation);
        this.downloader = downloadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, so the re-entered state machine can tell a resume from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return DownloadTask.prepareDownload(this.downloader, this);
    }
}
