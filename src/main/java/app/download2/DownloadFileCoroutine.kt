/*
 * Runs DownloadTask.prepareDownload and then DownloadStarter inside a child coroutineScope, so run
 * returns only after the starter's child coroutines end. Any exception from either step sets the
 * video's status to 2, passes it to FileTaskLauncher.processFile and logs the stack trace.
 */
package app.download2

import android.util.Log
import download2.FileTaskLauncher
import logging.Logger
import kotlinx.coroutines.coroutineScope

/**
 * 下载准备：创建本地文件并初始化进度记录文件
 */
class DownloadFileCoroutine(
    private val downloader: DownloadTask
) {
    suspend fun run() {
        Logger.log("开始", "===> 创建本地文件")
        try {
            DownloadTask.prepareDownload(downloader)
            Logger.log("开始", "===> 创建进度记录文件")
            coroutineScope {
                DownloadStarter(downloader, null).runIn(this)
            }
        } catch (e: Exception) {
            downloader.video.let {
                it.status = 2
                FileTaskLauncher.processFile(it)
            }
            Logger.log(Log.getStackTraceString(e), "ST--->下载异常")
        }
    }
}
