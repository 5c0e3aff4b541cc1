/*
 * Starts a download by launching two child coroutines in the scope given to create. A RangeProbe
 * runs on the IO dispatcher and checks whether the server serves byte ranges. It then launches the
 * segment downloads. A ProgressReportCoroutine is launched next with the probe's Job, so progress
 * reporting can refer to the probe. invoke creates a fresh instance and runs invokeSuspend at
 * once, returning Unit.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import checks.ObjectChecks;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DownloadStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create, and invokeSuspend reads it back by casting.
     */
    public Object data;
    public final DownloadTask downloader;

    public DownloadStarter(DownloadTask downloadTask, Continuation continuation) {
        super(2, continuation);
        this.downloader = downloadTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DownloadStarter downloadStarter = new DownloadStarter(this.downloader, continuation);
        downloadStarter.data = obj;
        return downloadStarter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadStarter downloadStarter = (DownloadStarter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        downloadStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before anything is launched.
        Failures.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.data;
        DownloadTask downloadTask = this.downloader;
        // The Job is kept so the progress coroutine launched next can be given it.
        Job probeJob = ObjectChecks.launch(coroutineScope, Dispatchers.getIO(), 0, new RangeProbe(downloadTask, null), 2);
        ObjectChecks.launch(coroutineScope, null, 0, new ProgressReportCoroutine(downloadTask, probeJob, null), 3);
        return Unit.INSTANCE;
    }
}
