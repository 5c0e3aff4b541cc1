/*
 * Deletes every direct entry of the cache directory whose absolute path is not the filePath of
 * some stored download record. All records are read on the IO dispatcher first, and then the
 * directory is listed and filtered.
 */
package com.drarelor.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import config.RegexHolder
import download.DownloadDatabaseHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheDeleteWorker(
    context: Context, params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val keepPaths = mutableListOf<String>()
        withContext(Dispatchers.IO) {
            // Files still referenced by downloads survive the cleanup
            DownloadDatabaseHolder.getDatabase().downloadInfoDao().getAll()
                .forEach { keepPaths.add(it.filePath) }
        }
        val directory = File(RegexHolder.cachePath)
        // listFiles returns null when the path is not a readable directory; then nothing is
        // deleted and success is still returned.
        directory.listFiles()?.forEach { file ->
            // 在这个循环中处理每个文件
            if (!keepPaths.contains(file.absolutePath)) {
                file.delete()
            }
        }

        return Result.success()
    }
}
