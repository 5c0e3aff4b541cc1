/*
 * Watches a running download once per second and publishes its progress to the task info. It reads
 * the finishedSegments list and downloadedBytes counter that the download job fills. If that job
 * completes while segments are still missing, the writer cancels its scope and runs cleanup. Once
 * every segment is done, it writes localPlaylist.m3u8, which points at the saved segment files,
 * runs the merge and cancels the job itself.
 */
package app.download2

import android.net.Uri
import config.RegexHolder
import formatting.SizeFormat
import common.DownloadPaths
import common.DownloadPaths as UrlKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import logging.Logger as LogUtil
import kotlin.coroutines.Continuation
import download2.FileTaskLauncher
import java.io.File
import java.math.BigDecimal
import java.util.regex.Pattern

class LocalPlaylistWriter(
    private val job: Job,
    private val task: HlsDownloadTask
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the continuation argument and delegates to the primary constructor.
     */
    constructor(job: Job, task: HlsDownloadTask, c: Continuation<*>?) : this(job, task)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Coroutine check
        if (!scope.coroutineContext.isActive) return

        while (true) {
            // Download job stopped before every segment finished: cancel and clean up
            if (job.isCompleted && task.finishedSegments.size != task.info.totalSegments) {
                scope.cancel()
                // Cleanup runs under NonCancellable because the scope was just cancelled;
                // otherwise its first suspension would throw.
                withContext(NonCancellable) {
                    CleanupLambda(task, null).runIn(this)
                }
                return
            }

            // Delay 1 second
            val lastBytes = task.downloadedBytes.get()
            delay(1000L)

            LogUtil.log(lastBytes.toString(), "ST--->下载文件中")

            // Update progress
            val info = task.info
            info.finishedCount = task.finishedSegments.size
            info.finishedSegments = task.finishedSegments
            info.downloadedSize = BigDecimal(task.downloadedBytes.get()).toLong()
            info.speed = SizeFormat.format(task.downloadedBytes.get() - lastBytes)
            job.children.count()
            // Progress is the floored percentage of finished segments, e.g. 37 of 120 gives 30.0.
            info.progress = Math.floor(info.finishedCount.toDouble() / info.totalSegments * 100).toFloat()
            info.status = 1

            // Process file
            if (scope.coroutineContext.isActive) {
                FileTaskLauncher.processFile(info)
            }

            // The counts must match exactly; until then the loop keeps ticking.
            if (info.finishedCount == info.totalSegments) {
                // Parse playlist
                val playlistUri = Uri.parse(info.url)
                val localPlaylistFile = File(DownloadPaths.outputDir(info.url), "localPlaylist.m3u8")
                // An existing file is deleted, and appendBytes below creates it again, so each
                // write starts from an empty file.
                if (localPlaylistFile.exists()) {
                    localPlaylistFile.delete()
                } else {
                    localPlaylistFile.createNewFile()
                }

                val saveDir = task.saveDir
                // saveDir is concatenated directly, so it must end with a path separator.
                val realFile = File(saveDir + "real.m3u8")
                val lines = mutableListOf<String>()
                realFile.bufferedReader(Charsets.UTF_8).useLines { it.forEach { line -> lines.add(line) } }

                for (line in lines) {
                    var processedLine = line

                    if (line.startsWith("#EXT-X-MAP")) {
                        val matcher = Pattern.compile("(?<==\")(.*.mp4)?").matcher(line)
                        // The init-segment map URI is replaced with the local server's head.mp4
                        // address for this download.
                        processedLine = matcher.replaceAll("${RegexHolder.localServerUrl}${UrlKeys.pathKey(info.url)}/head.mp4")
                    } else if (line.contains("URI")) {
                        val keyUrl = "${RegexHolder.localServerUrl}${UrlKeys.pathKey(info.url)}/key.key"

                        if (line.contains(".key")) {
                            val matcher = Pattern.compile("URI=\"[^\"]*\"").matcher(line)
                            // A key line's quoted URI is replaced with the local key.key address.
                            processedLine = matcher.replaceAll("URI=\"$keyUrl\"")
                        } else if (line.contains(".ts")) {
                            val matcher = Pattern.compile("(?<==\")(.*.ts)?").matcher(line)
                            processedLine = matcher.replaceAll(keyUrl)
                        } else {
                            processedLine = line
                        }
                    }

                    // Check if line starts with "#"
                    if (!processedLine.startsWith("#")) {
                        if (processedLine.startsWith("/")) {
                            val fullUrl = "${playlistUri.scheme}://${playlistUri.authority}$line"
                            processedLine = fullUrl
                        } else if (!line.startsWith("http")) {
                            val baseUrl = info.url.substring(0, info.url.lastIndexOf("/") + 1)
                            val fullUrl = baseUrl + processedLine
                            processedLine = fullUrl
                        }

                        // The absolute URL is hashed into a file name under saveDir/ts, with a
                        // _filter suffix only when filtering is on and not skipped.
                        processedLine = if (task.useFilter && !task.filterSkipped) {
                            val hash = UrlKeys.hash(processedLine)
                            "${saveDir}ts/${hash}_filter.ts"
                        } else {
                            val hash = UrlKeys.hash(processedLine)
                            "${saveDir}ts/$hash.ts"
                        }
                    }

                    // Write to file
                    val content = "$processedLine\n"
                    localPlaylistFile.appendBytes(content.toByteArray(Charsets.UTF_8))
                }

                // Merging starts only after every line of the local playlist has been written.
                withContext(Dispatchers.IO) {
                    MergeLambda(task, null).runIn(this)
                }

                // Cancel the download job
                job.cancel()
                return
            }

            // Check continue
            if (!scope.coroutineContext.isActive) return
        }
    }
}
