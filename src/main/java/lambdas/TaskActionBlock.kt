/*
 * Finds the download row by its url code, deletes it, removes its working data from disk, then
 * refreshes the service notification. If no row matches, the block returns with nothing deleted.
 */
package lambdas

import com.drarelor.service.DownloadService
import common.DownloadPaths
import config.RegexHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/** Action 11 (the service cancels the job): deletes the row with this url key and its working files. */
class TaskActionBlock(private val code: String, private val service: DownloadService, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = DownloadDatabaseHolder.getDatabase().superFileDao()
        val file = dao.findByUrlCode(code) ?: return
        dao.delete(file)
        // Type 1 keeps its data in one output directory derived from its url; other types use a
        // hashed cache directory plus a .temp file.
        if (file.fileType == 1) {
            File(DownloadPaths.outputDir(file.m3u8DownloadHttpUrl)).deleteRecursively()
        } else {
            File(RegexHolder.cacheDir + DownloadPaths.hash(file.urlDownload)).deleteRecursively()
            File(RegexHolder.downloadDir + DownloadPaths.hash(file.urlDownload) + ".temp").delete()
        }
        service.refreshNotification()
    }
}
