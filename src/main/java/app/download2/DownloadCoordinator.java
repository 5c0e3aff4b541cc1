/*
 * Starts an HLS download inside the caller's coroutine scope. It snapshots the task's downloaded
 * segment list and passes the task's file to FileTaskLauncher.processFile. It then launches two
 * child coroutines: PlaylistDownloader gets the full list and every entry after the first, and
 * LocalPlaylistWriter gets PlaylistDownloader's Job together with the task. The body does not wait
 * for either child.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import checks.ObjectChecks;

import download2.FileTaskLauncher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DownloadCoordinator extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final HlsDownloadTask $m3u8Info;

    public DownloadCoordinator(HlsDownloadTask hlsDownloadTask, Continuation continuation) {
        super(2, continuation);
        this.$m3u8Info = hlsDownloadTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DownloadCoordinator downloadCoordinator = new DownloadCoordinator(this.$m3u8Info, continuation);
        downloadCoordinator.L$0 = obj;
        return downloadCoordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadCoordinator downloadCoordinator = (DownloadCoordinator) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        downloadCoordinator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        HlsDownloadTask hlsDownloadTask = this.$m3u8Info;
        // A copy, so later changes to downloadedSegments do not change the lists handed to the
        // children.
        ArrayList copyToArrayList = new ArrayList(hlsDownloadTask.downloadedSegments);
        LinkedHashMap tasks = FileTaskLauncher.tasks;
        FileTaskLauncher.processFile(hlsDownloadTask.downloadTask);
        // Every entry but the first, e.g. [a, b, c] gives [b, c]. An empty list would ask takeLast
        // for -1 entries, which it rejects, so at least one entry is required.
        List sublistFrom = CollectionsKt.takeLast(copyToArrayList, copyToArrayList.size() - 1);
        // The returned Job is kept so the writer launched next can be given it.
        Job job = ObjectChecks.launch(scope, null, 0, new PlaylistDownloader(copyToArrayList, sublistFrom, hlsDownloadTask, null), 3);
        ObjectChecks.launch(scope, null, 0, new LocalPlaylistWriter(job, hlsDownloadTask, null), 3);
        return Unit.INSTANCE;
    }
}
