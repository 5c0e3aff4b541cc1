/*
 * Holds the state of one SuperFile download and prepares it for transfer. The constructor derives
 * working paths from a hash of the download URL, seeds rangeOffset from the cached length and
 * builds a bounded pool as the coroutine dispatcher. prepareDownload then chooses the output name
 * and restores or resets cached part state. Only while the length is still unknown does it probe
 * the server and preallocate the temp file.
 */
package app.download2

import android.text.TextUtils
import config.RegexHolder as AppConfig
import com.drarelor.database.file.SuperFile
import common.AppContextHolder
import common.DownloadPaths as HashUtils
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class DownloadTask (@JvmField val video: SuperFile) {
    @JvmField val dir: String
    @JvmField val tempPath: String
    @JvmField var threadCount: Int
    @JvmField var headers: ConcurrentHashMap<String, String>
    @JvmField val rangeOffset: AtomicLong
    @JvmField val progress: AtomicLong

    @JvmField val dispatcher: CoroutineDispatcher

    init {
        // 设置基础属性
        dir = AppConfig.cacheDir + HashUtils.hash(video.urlDownload)
        tempPath = AppConfig.downloadDir + HashUtils.hash(video.urlDownload) + ".temp"
        //默认16线程
        threadCount = 16
        headers = ConcurrentHashMap()

        val rangeOffsetBytes = AtomicLong()
        // A cached length of zero or less leaves the offset at 0.
        if (video.cacheFileContentLength > 0) {
            rangeOffsetBytes.addAndGet(video.cacheFileContentLength)
        }
        rangeOffset = rangeOffsetBytes
        // 初始化协程调度器
        progress = AtomicLong()
        // Core 16, max 32, queue 16: once 32 threads are busy and 16 tasks wait, CallerRunsPolicy
        // runs the next task on the submitting thread. Idle threads, core ones included, exit
        // after 10 seconds. threadCount is read only here, so changing it later does not resize
        // the pool.
        dispatcher = ThreadPoolExecutor(
            threadCount, threadCount * 2,
            10L, TimeUnit.SECONDS,
            ArrayBlockingQueue(threadCount),
            ThreadPoolExecutor.CallerRunsPolicy()
        ).apply { allowCoreThreadTimeOut(true) }.asCoroutineDispatcher()
    }

    companion object {
        @JvmStatic
        suspend fun prepareDownload(downloadTask: DownloadTask) {
            val video = downloadTask.video
            val url = downloadTask.video.urlDownload
            val path = downloadTask.tempPath

            video.setVideoFilePath(AppConfig.downloadDir + System.currentTimeMillis() + ".mp4")

            if (!File(downloadTask.dir).exists()) File(downloadTask.dir).mkdirs()
            else Unit

            if (video.fileCachePart != null) {
                if (downloadTask.headers.isEmpty()) {
                    downloadTask.headers = video.fileCachePart!! as ConcurrentHashMap<String, String>
                }
            } else{
                // No cached part means no resumable state, so any old temp file is dropped.
                File(downloadTask.tempPath).delete()
            }

            if (!TextUtils.isEmpty(video.title)) {
                video.setVideoFilePath(AppConfig.downloadDir + AppContextHolder.sanitizeFileName(video.title) + ".mp4")
                if (File(video.videoFilePath).exists()) {video.setVideoFilePath(AppConfig.downloadDir + AppContextHolder.sanitizeFileName(video.title) + System.currentTimeMillis() + ".mp4")
                }
            }

            // A known length skips the probe and preallocation, though the output name above is
            // still chosen again on each call.
            if (video.fileContentLength > 0) {
                return
            }
            val headers = video.webHeaders.toMutableMap()
            headers["Range"] = "bytes=0-"
            video.webHeaders=(headers)

            val fileData = withContext(Dispatchers.IO) {
                ContentLengthFetcher(
                    url,
                    video.webCookies,
                    headers
                ).run()
            }
            Logger.log(fileData.contentLength, "ST--->获取的长度")
            video.fileContentLength=(fileData.contentLength)
            video.isCanBlock=(fileData.canBlock)
            val file  = File(path)
            if (fileData.contentLength > 0) {
                val existed: Boolean = file.exists()
                if (!existed) {
                    runCatching {
                        // Only an absent temp file is sized, so an existing partial one is never
                        // truncated; I/O failures are swallowed by runCatching.
                        RandomAccessFile(file, "rwd").use { raf ->
                            raf.setLength(video.fileContentLength)
                        }
                    }
                }
                Logger.log(video.fileContentLength.toString(),
                    "ST--->获取视频的长度")
            }
        }
    }
}
