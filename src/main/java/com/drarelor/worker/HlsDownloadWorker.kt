/*
 * Runs as a multiprocess WorkManager worker that downloads one HLS stream described by a database
 * file record. doRemoteWork reads a key code from the input data, loads the matching SuperFile,
 * starts the byte counter at its stored downloaded size and tries to promote itself to the
 * foreground with a notification. It then runs the engine phases in order: fetch the playlist only
 * when real.m3u8 is absent, detect keys, name the output, read the local segment list, and
 * download the segments. The lazily built task reads superFile, so superFile must be assigned
 * before any phase runs. Companion helpers read the start of TS files as hex.
 */
package com.drarelor.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import androidx.work.workDataOf
import logging.Logger
import com.drarelor.database.file.SuperFile
import com.drarelor.supdownloader.R
import app.download2.DownloadCoordinator
import app.download2.DownloadFileNamer
import app.download2.HlsDownloadTask
import app.download2.M3u8KeyDetector
import app.download2.PlaylistLoader
import app.download2.runIn
import config.RegexHolder as UserAgentHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import common.DownloadPaths
import common.DownloadPaths as UrlHelper
import repository.FileRepository
import app.download2.downloadedSize

class HlsDownloadWorker(context: Context, params: WorkerParameters) : RemoteCoroutineWorker(context, params) {


    private var keyCode: String = ""
    /**
     * Replaced in doRemoteWork by superFile.segmentUrls when that is non-null; otherwise this
     * empty set stays and segmentCount becomes 0.
     */
    private var segmentUrls = CopyOnWriteArraySet<String>()
    private val limitedDispatcher = Dispatchers.IO.limitedParallelism(32)
    /**
     * Filled from the _online.temp list, one entry per line, so repeated lines collapse into one
     * entry.
     */
    private val loadedSegments = HashSet<String>()
    /**
     * Starts at the record's stored downloaded size, so a resumed download counts on from earlier
     * progress.
     */
    private val downloadedBytes = AtomicLong()

    private lateinit var notificationManager: NotificationManager
    private lateinit var notification: NotificationCompat.Builder

    private var stopped = false
    private var paused = false

    /**
     * Assigned once the record is loaded; the lazy task and every helper that reads it would throw
     * if used before that.
     */
    private lateinit var superFile: SuperFile

    override suspend fun doRemoteWork(): Result {
        // Every exception in this block is caught here, so the method returns Result.success
        // whether or not the download finished; onFailure publishes an "output" progress value and
        // waits one second before logging.
        runCatching {
            val keyCode = (inputData.getString("key_code") ?: throw IllegalArgumentException("Invalid input uri")).also { Logger.log(it, "ST--->keyCode") }
            val file = withContext(Dispatchers.IO) { queryFile(keyCode) } ?: throw IllegalArgumentException("Invalid file in db")
            val previouslyDownloaded = file.downloadedSize
            // Only positive sizes are added, so a stored size of 0 leaves the counter at 0.
            if (previouslyDownloaded > 0L) {
                downloadedBytes.addAndGet(previouslyDownloaded)
            }
            superFile = file
            Logger.log(superFile.fileName, "ST--->superFile")
            // A failed foreground setup is logged and ignored, and the download goes on without
            // the notification.
            try {
                setForegroundAsync(createForegroundInfo())
            } catch (e: Exception) {
                Logger.log(Log.getStackTraceString(e), "ST--->创建状态栏失败")
                e.printStackTrace()
            }
            // Runs before phases 0 and 1 because, by the phase comment below, those phases work on
            // real.m3u8.
            prepareRealPlaylist()
            withContext(Dispatchers.IO){
                runPhase(0)
                runPhase(1)

            }
            segmentUrls = superFile.segmentUrls ?: segmentUrls
            superFile.segmentCount = segmentUrls.size
            loadSegmentList()
            // Phase 2 runs in the caller's context rather than the explicit IO context used by the
            // earlier phases.
            coroutineScope {
                runPhase(2)
            }
        }.onFailure {
            val data = workDataOf("output" to "dadada")
            setProgressAsync(data)
            Thread.sleep(1000)
            Logger.log(Log.getStackTraceString(it), "ST--->Worker被终止")
        }.also {
            Logger.log("Result.success", "ST--->HlsDownloadWorker")
        }

        return Result.success()
    }

    private fun loadSegmentList() {
        // The path is downloadRoot, then the encoded URL as a folder, then the encoded URL again
        // with "_online.temp".
        val segmentListFilePath = "${UserAgentHolder.downloadRoot}${UrlHelper.encode(superFile.url)}/${UrlHelper.encode(superFile.url)}_online.temp"
        val segmentListFile = File(segmentListFilePath)
        if (segmentListFile.exists()) {
            BufferedReader(FileReader(segmentListFile)).apply {
                val lines = readLines()
                close()
                for (line in lines) {
                    loadedSegments.add(line)
                }
                // Counts lines, including duplicates, so this count can exceed the size of
                // loadedSegments.
                superFile.loadedSegmentCount = lines.size
            }
        }
    }

    private suspend fun prepareRealPlaylist() {
        val qualityDir = DownloadPaths.outputDir(superFile.url)
        // Phase 3 is skipped when real.m3u8 already exists, so a resumed download keeps the
        // playlist it fetched earlier.
        if (!File(qualityDir, "real.m3u8").exists()) {
            withContext(Dispatchers.IO){
                runPhase(3)
            }
        }
    }
    // Phases of the HLS engine: 3 fetches real.m3u8, 0 checks it for keys, 1 names the output, 2 downloads the segments.
    private val task by lazy { HlsDownloadTask(superFile) }

    /**
     * coroutineScope waits for all work a phase launches, so runPhase(0) has fully finished before
     * runPhase(1) begins.
     */
    private suspend fun runPhase(phase: Int) = coroutineScope {
        when (phase) {
            3 -> PlaylistLoader(task)(this)
            0 -> M3u8KeyDetector(task, null).runIn(this)
            1 -> DownloadFileNamer(task, null).runIn(this)
            else -> {
                // Any phase number other than 0, 1 or 3 takes this branch, which reloads the
                // segment list before the coordinator starts downloading.
                HlsDownloadTask.loadSegmentList(task)
                DownloadCoordinator(task, null).runIn(this)
            }
        }
    }

    private suspend fun queryFile(keyCode: String) = FileRepository.getByKeyCode(keyCode)

    /**
     * Ends with a slash, so callers can append a file name directly.
     */
    private fun getOutputDirectory() = "${UserAgentHolder.downloadRoot}${UrlHelper.encode(superFile.url)}/"

    companion object {
        // Scans the first 1024 bytes as hex for "4740" and returns the byte index before the match, or 0.
        fun findTsSyncOffset(worker: HlsDownloadWorker,filePath: String): Int {
            val localBuilder = StringBuilder()
            return try {
                FileInputStream(filePath).use { fIS ->
                    val buffer = ByteArray(1024)
                    // A short file fills only part of the buffer, and the rest stays zero, so
                    // trailing zero bytes are scanned as well.
                    fIS.read(buffer, 0, buffer.size)
                    for (i in buffer.indices) {
                        // Bytes are masked to 0..255, e.g. -1 gives "ff", and single-digit
                        // values are padded, so 0x05 becomes "05".
                        val hex = Integer.toHexString(buffer[i].toInt() and 0xFF)
                        if (hex.length < 2) {
                            localBuilder.append(0)
                        }
                        localBuilder.append(hex)
                        // The string grows by two characters per byte, so a match always lines up
                        // with byte boundaries; for bytes 12 47 40, the check matches at i = 2 and
                        // returns 1. A 47 at index 0 followed by 40 returns 0, the same value as
                        // no match.
                        if (localBuilder.toString().uppercase(Locale.getDefault()).endsWith("4740")) {
                            return i - 1
                        }
                    }
                    0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        /**
         * Uses the same per-URL folder as getOutputDirectory, with a ts subfolder.
         */
        fun getTsDirectory(worker: HlsDownloadWorker) = "${UserAgentHolder.downloadRoot}${UrlHelper.encode(worker.superFile.url)}/ts/"

        @Throws(IOException::class)
        fun readFileHeaderHex(worker: HlsDownloadWorker,filePath: String): String {
            val sb = StringBuilder()
            try {
                FileInputStream(filePath).use { inputStream ->
                    val buffer = ByteArray(4)
                    // A file shorter than four bytes gives ""; 0x47 0x40 0x00 0x11 gives "47400011".
                    if (inputStream.read(buffer, 0, buffer.size) < buffer.size) return ""
                    for (b in buffer) {
                        val hex = Integer.toHexString(b.toInt() and 0xFF)
                        if (hex.length < 2) {
                            sb.append(0)
                        }
                        sb.append(hex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return sb.toString().uppercase(Locale.getDefault())
        }
    }


    private fun createForegroundInfo(): ForegroundInfo {
        val channelId = applicationContext.getString(R.string.notification_channel_id)
        val cancelDownload = applicationContext.getString(R.string.cancel_processing)
        val channelName = applicationContext.getString(R.string.channel_name)
        // The channel is created only on Android 8.0 and later; on older versions
        // notificationManager stays uninitialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        notification = NotificationCompat.Builder(applicationContext, channelId)
        with(notification){
            setContentTitle(superFile.fileName)
            setContentText("...")
            setTicker(superFile.fileName)
            setSmallIcon(R.drawable.ic_tab_donwnload)
            setOngoing(true)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setChannelId(channelId)
        }
        // The notification id is the record's id, so each file being downloaded gets its own
        // notification.
        return ForegroundInfo(superFile.id, notification.build())
    }






}
