/*
 * Runs one download named by the "key_input_code_id" input: it finds the matching record and
 * dispatches on its downloadType. Type 1 goes through an HLS task awaited in a child scope, and
 * type 2 goes through Downloader inline. A missing input string fails the work. A missing record
 * or any other type succeeds without downloading.
 */
package com.drarelor.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import coroutines.CoroutineScopes
import download.DownloadDatabaseHolder
import app.download3.Downloader
import app.download2.DownloadTask2
import app.download2.HlsDownloadTask
import logging.Logger
import kotlinx.coroutines.coroutineScope

class DownloadWorker(
    context: Context, parameters: WorkerParameters
) : CoroutineWorker(
    context, parameters
) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        // Get the inputData
        val inputUUID = inputData.getString("key_input_code_id")
        if (inputUUID == null) {
            return Result.failure()
        }
        Logger.log("tag:$tags<--->inputData:$inputUUID", "ST--->worker启动")

        val db = DownloadDatabaseHolder.getDatabase()
        val dao = db.downloadInfoDao()
        val downloadInfo = dao.findByUrlCode(inputUUID)
        if (downloadInfo != null) {
            when (downloadInfo.downloadType) {
                // HLS download runs in a child scope of doWork and is awaited before doWork
                // returns.
                1 -> {
                    val downloader = HlsDownloadTask(downloadInfo)
                    coroutineScope {
                        DownloadTask2(downloader)(this)
                    }
                }

                // Runs inline within doWork. Exceptions are printed and fail the work.
                2 -> {
                    val downloader = Downloader(downloadInfo)
                    try {
                        downloader.startDownload()
                        // downloadFile runs only after startDownload returns normally, with the
                        // URL held in the downloader's request.
                        downloader.downloadFile(downloader.request.urlDownload)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return Result.failure()
                    }
                }

                else -> {}
            }
        }

        // Also reached when no record matches or the type is neither 1 nor 2; for type 1, an
        // exception leaving coroutineScope propagates out of doWork instead of reaching here.
        return Result.success()
    }
}
