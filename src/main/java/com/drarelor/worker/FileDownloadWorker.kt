/*
 * Runs as a multi-process coroutine worker that loads a SuperFile record by the "key_code" input
 * and shows itself as a foreground service with a silent notification. It then prepares the
 * download: it picks the target .mp4 path, creates the save directory, adopts cached headers or
 * deletes a leftover temp file, and probes the server for the file length when none is stored.
 * doRemoteWork must assign superFile before createForegroundInfo or prepareDownload read it. On
 * any throwable, the executor is shut down, and a loaded record is saved with status 2.
 */
package com.drarelor.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import logging.Logger
import com.drarelor.database.file.SuperFile
import com.drarelor.supdownloader.R
import androidx.core.app.NotificationCompat
import config.RegexHolder as UserAgentHolder
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import network.RequestManager
import repository.FileRepository
import common.DownloadPaths as UrlHelper

class FileDownloadWorker(context: Context, workerParameters: WorkerParameters) :
    RemoteCoroutineWorker(context, workerParameters)
{
    companion object
    {
        const val DEFAULT_FLAGS = 0
    }

    init
    {
        Dispatchers.IO.limitedParallelism(16)
    }

    /**
     * Read while the executor below is built, so it must stay declared above it: 16 core threads,
     * up to 32 threads and a queue of 16 tasks.
     */
    private var poolSize = 16

    /**
     * Assigned in doRemoteWork; reading it earlier throws, which is why the catch block checks
     * isInitialized first.
     */
    private lateinit var superFile: SuperFile
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Replaced by the record's cacheMap in prepareDownload, but only while still empty.
     */
    private var headerCache = ConcurrentHashMap<String, String>()
    /**
     * With all 32 threads busy and 16 tasks queued, CallerRunsPolicy runs a new task on the
     * submitting thread instead of rejecting it. Threads above the core 16 retire after 10 idle
     * seconds.
     */
    private val executor = ThreadPoolExecutor(
        poolSize, poolSize * 2, 10L, TimeUnit.SECONDS, ArrayBlockingQueue(poolSize), ThreadPoolExecutor.CallerRunsPolicy()
    )
    private val dispatcher = executor.asCoroutineDispatcher()
    private val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)
    /**
     * Seeded with the record's stored downloadedLength, so a record that already had 1,048,576
     * bytes starts counting from there.
     */
    private val downloadedBytes = AtomicLong()

    private val bytesCounter = AtomicLong()

    override suspend fun doRemoteWork(): Result = try
    {
        Logger.log(hashCode(), "ST--->开始新的worker")

        // A missing key leaves superFile unassigned, so the catch block skips the database update.
        val keyCode = inputData.getString("key_code")
            ?: throw IllegalArgumentException("Invalid input uri")
        Logger.log(keyCode, "ST--->keyCode")
        superFile = withContext(Dispatchers.IO)
        {
            FileRepository.getByKeyCode(keyCode)
        } ?: throw IllegalArgumentException("Invalid file in db")

        // 设置前台服务
        try
        {
            // Removes any notification still shown under this record's id, which the foreground
            // notification below reuses.
            notificationManager.cancel(superFile.id)
            // Failures here are only logged, so preparation continues without foreground status.
            setForegroundAsync(createForegroundInfo())
        }
        catch (e : Exception)
        {
            Logger.log(android.util.Log.getStackTraceString(e), "ST--->创建状态栏失败")
            e.printStackTrace()
        }

        // 初始化下载进度
        Logger.log(superFile.name, "ST--->superFile")
        if (superFile.downloadedLength > 0)
        {
            downloadedBytes.addAndGet(superFile.downloadedLength)
        }

        // 获取下载文件大小
        // 重试后不会重新获取长度
        prepareDownload()

        // 执行下载
        coroutineScope { }
        Logger.log("...", "ST--->Worker成功")
        Result.success()
    }
    catch (error : Throwable)
    {
        // Queued tasks still finish, but the executor accepts no new ones.
        executor.shutdown()
        // 读取文件信息前失败时没有可更新的记录
        if (::superFile.isInitialized)
        {
            superFile.status = 2
            FileRepository.update(superFile)
        }
        Logger.log(android.util.Log.getStackTraceString(error), "ST--->Worker被终止")
        Result.success()
    }


    // region 状态栏相关
    private fun createForegroundInfo(): ForegroundInfo
    {
        // The same channel id is given to the channel and to the builder twice, keeping them
        // matched.
        val channelId = superFile.channelId

        val cancel = applicationContext.getString(R.string.cancel_processing)

        val title = applicationContext.getString(R.string.channel_name)

        // 创建通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val importance = NotificationManager.IMPORTANCE_LOW // 静默通知
            // Channels exist only from API 26; registering an existing id again creates no
            // duplicate.
            val notificationChannel = NotificationChannel(channelId, title, importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // 构建基础通知
        notificationBuilder = NotificationCompat.Builder(applicationContext, channelId).apply {
            // 设置标题内容 识别文件名
            setContentTitle(superFile.name)
            setContentText("...")
            setTicker(superFile.name)
            // 设置小图标
            setSmallIcon(R.drawable.ic_tab_donwnload)
            // Ongoing notifications cannot be swiped away by the user.
            setOngoing(true)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        notificationBuilder.setChannelId(channelId)

        // The record id doubles as the notification id, matching the cancel call in doRemoteWork.
        return ForegroundInfo(superFile.id, notificationBuilder.build())
    }
    // endregion

    // region 获取下载信息
    suspend fun prepareDownload(): Unit = with(superFile)
    {
        // Default target is downloadDir plus the current millis plus ".mp4", used when the record
        // has no name.
        updateFilePath(UserAgentHolder.downloadDir + System.currentTimeMillis() + ".mp4")

        if (!File(getSavePath()).exists())
        {
            File(getSavePath()).mkdirs()
        }

        // A non-null cacheMap keeps the earlier temp file for resuming; a null one deletes it, so
        // the download starts fresh.
        cacheMap?.also()
        {
            if (headerCache.isEmpty())
            {
                headerCache = it
            }
        } ?: File(getTempFilePath()).delete()


        // 新增视频名称
        if (!TextUtils.isEmpty(name))
        {
            // "My Clip" becomes "MyClip.mp4", or "MyClip<millis>.mp4" when that file already
            // exists.
            val replacedInput = name.replace(" ", "")
            updateFilePath(UserAgentHolder.downloadDir + replacedInput + ".mp4")

            if (File(filePath).exists())
            {
                updateFilePath(UserAgentHolder.downloadDir + replacedInput + System.currentTimeMillis() + ".mp4")
            }
        }

        // 存在长度 跳过长度获取...
        if (totalLength > 0)
        {
            // Retries with a known length skip the network probe.
            return@with
        }

        val headers = requestHeaders.toMutableMap()
        // Asks for the whole file from byte 0; the copy is stored back into the record's headers.
        headers["Range"] = "bytes=0-"
        requestHeaders = headers


        // A length of 0 or less leaves totalLength non-positive, so nothing is preallocated and
        // the next run probes again.
        RequestManager.api.fetchFileInfo(url, headers).apply()
        {
            Logger.log(length, "ST--->获取的长度")
            totalLength = length
            realUrl = redirectUrl
            if (totalLength > 0)
            {
                // 预分配空间
                val außenFile = File(getTempFilePath())
                // An existing temp file is not resized, so its partial data survives.
                if (!außenFile.exists())
                {
                    try
                    {
                        // Reserves totalLength bytes up front; a failure is ignored and the file
                        // is left as is.
                        RandomAccessFile(außenFile, "rwd").use { it.setLength(totalLength) }
                    }
                    catch (e : Throwable)
                    {
                        // 预分配失败时忽略
                    }
                }

                Logger.log(totalLength.toString(), "ST--->获取视频的长度")
            }
        }
    }
    // endregion


    // region 路径相关
    private fun getTempFilePath() = "${UserAgentHolder.downloadDir}${UrlHelper.toFileKey(superFile.url)}.temp"

    /**
     * Keyed by the same URL key as the temp file, so both paths stay the same across runs for one
     * URL.
     */
    private fun getSavePath() = "${UserAgentHolder.saveDir}${UrlHelper.toFileKey(superFile.url)}"

    // endregion

}
