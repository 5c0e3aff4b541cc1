/*
 * Runs one HLS download from start to finish. It loads the playlist only when real.m3u8 is
 * missing, then runs key detection and file naming on the IO dispatcher, restores saved finished
 * segments and loads the segment list. Last, it runs DownloadCoordinator in a child scope, so this
 * call suspends until that scope's children finish. Any exception sets status 2 and reports the
 * task info through FileTaskLauncher.
 */
package app.download2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import common.DownloadPaths
import logging.Logger as LogUtil
import download2.FileTaskLauncher

class DownloadTask2(
    private val task: HlsDownloadTask
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // 检查 M3U8 是否存在
            val m3u8File = File(DownloadPaths.outputDir(task.info.url), "real.m3u8")
            // An existing playlist file is reused, so a resumed task makes no second playlist
            // request.
            if (!m3u8File.exists()) {
                // 初始化 M3U8
                withContext(Dispatchers.IO) {
                    PlaylistLoader(task)(this)
                }
            }

            // 检查是否包含 key
            LogUtil.log("开始", "===>检查m3u8是否包含key")
            withContext(Dispatchers.IO) {
                M3u8KeyDetector(task, null).runIn(this)
            }

            // 创建本地文件
            LogUtil.log("开始", "===> 创建本地文件")
            withContext(Dispatchers.IO) {
                DownloadFileNamer(task, null).runIn(this)
            }

            // 创建进度文件
            LogUtil.log("开始", "===> 创建进度记录文件")
            val info = task.info
            val savedSegments = info.finishedSegments
            // Saved segments replace the task's list only when present, and finishedCount then
            // matches whichever list is kept.
            if (savedSegments != null) {
                task.finishedSegments = savedSegments
            }
            info.finishedCount = task.finishedSegments.size

            // 文件切片处理
            LogUtil.log("开始", "===> 文件切片处理")
            HlsDownloadTask.loadSegmentList(task)

            coroutineScope {
                DownloadCoordinator(task, null).runIn(this)
            }
        } catch (e: Exception) {
            LogUtil.log(Log.getStackTraceString(e), "ST--->下载异常")
            task.info.status = 2
            FileTaskLauncher.processFile(task.info)
        }
    }
}
