/*
 * Samples the shared rangeOffset counter of DownloadTask once per second and pushes speed,
 * percent, cached length and status 1 to FileTaskLauncher. When job completes without being
 * cancelled, it reports status 6, runs AudioFileFinisher on IO and then cancels its own scope. A
 * cancelled job or an inactive scope ends the loop without a final status.
 */
package app.download2

import download2.FileTaskLauncher
import formatting.formatSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 进度上报及取消处理
 */
internal class ProgressReportCoroutine(
    private val downloader: DownloadTask,
    private val job: Job
) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts a continuation argument and discards it.
     */
    constructor(downloader: DownloadTask, job: Job, c: Continuation<*>?) : this(downloader, job)

    /**
     * Lets an instance be passed wherever a suspend (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        if (scope.coroutineContext[Job]?.isActive == false) return
        scope.ensureActive()
        var record = downloader.rangeOffset.get()
        delay(1000.toLong())
        while (true) {
            downloader.video.let { dataType ->
                dataType.speed = downloader.rangeOffset.get().minus(record).formatSize()
                // Floored percent: 512 of 1024 gives 50.0; a zero content length gives Infinity or
                // NaN from double division.
                val data = Math.floor(
                    downloader.rangeOffset.get().toDouble().div(
                        dataType.fileContentLength
                    ) * 100
                )
                dataType.fileCachePart = downloader.headers
                dataType.cacheFileContentLength = downloader.rangeOffset.get()
                dataType.percent = data.toFloat()
                dataType.status = 1
                FileTaskLauncher.processFile(dataType)
            }
            // The end of job (all parts done) is checked once per second. It reports status 6 and runs
            // AudioFileFinisher on IO before the loop stops.
            if (job.isCompleted) {
                // A cancelled job stops reporting here without sending status 6.
                if (job.isCancelled) return
                downloader.video.let { dataType ->
                    dataType.status = 6
                    FileTaskLauncher.processFile(dataType)

                    withContext(Dispatchers.IO) {
                        AudioFileFinisher(downloader, null).runIn(this)
                    }
                }
                break
            } else {
                if (scope.coroutineContext[Job]?.isActive == false) return
                scope.ensureActive()
                // The new baseline is taken just before sleeping, so the next speed covers only
                // this interval.
                record = downloader.rangeOffset.get()
                delay(1000.toLong())
            }
        }
        // Reached only through the finished path. It cancels this reporter's own coroutine.
        scope.cancel()
    }
}
