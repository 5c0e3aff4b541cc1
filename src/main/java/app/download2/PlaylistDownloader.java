/*
 * Launches one SourceFetchLambda per segment URL on the task's dispatcher, as children of the
 * scope this coroutine runs in. The first URL of the full list is handled first, then each entry
 * of the cached list. A URL whose DownloadPaths.key is already in the task's listeners set is
 * skipped.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import common.DownloadPaths;
import checks.ObjectChecks;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PlaylistDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final List $urls;
    public final List $cachedUrls;
    public final HlsDownloadTask $m3u8Info;

    public PlaylistDownloader(List list, List list2, HlsDownloadTask hlsDownloadTask, Continuation continuation) {
        super(2, continuation);
        this.$urls = list;
        this.$cachedUrls = list2;
        this.$m3u8Info = hlsDownloadTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list2 = this.$cachedUrls;
        HlsDownloadTask hlsDownloadTask = this.$m3u8Info;
        PlaylistDownloader playlistDownloader = new PlaylistDownloader(this.$urls, list2, hlsDownloadTask, continuation);
        playlistDownloader.L$0 = obj;
        return playlistDownloader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaylistDownloader playlistDownloader = (PlaylistDownloader) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playlistDownloader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // first throws on an empty list, so $urls must hold at least one URL.
        String str = (String) CollectionsKt.first(this.$urls);
        HlsDownloadTask hlsDownloadTask = this.$m3u8Info;
        boolean contains = hlsDownloadTask.listeners.contains(DownloadPaths.key(str));
        CoroutineDispatcher dispatcher = hlsDownloadTask.dispatcher;
        if (!contains) {
            // The body returns without waiting; the fetch coroutines run on the task's dispatcher
            // under this coroutine's scope.
            ObjectChecks.launch(scope, dispatcher, 0, new SourceFetchLambda(str, hlsDownloadTask, null), 2);
        }
        // From DownloadCoordinator, the cached list is the full list minus its first entry, so
        // each URL is tried once. A URL that appears twice would be launched twice, because
        // nothing here adds keys to listeners.
        for (String str2 : (List<String>) this.$cachedUrls) {
            if (hlsDownloadTask.listeners.contains(DownloadPaths.key(str2))) {
                continue;
            }
            ObjectChecks.launch(scope, dispatcher, 0, new SourceFetchLambda(str2, hlsDownloadTask, null), 2);
        }
        return Unit.INSTANCE;
    }
}
