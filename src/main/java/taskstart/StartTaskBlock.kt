package taskstart

import com.drarelor.service.DownloadService
import download.DownloadDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import servicework.FileDownloadBlock
import kotlin.coroutines.Continuation

/** Action 1: loads the row with this url key and starts it like a new file. */
class StartTaskBlock(private val code: String, private val service: DownloadService, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = DownloadDatabaseHolder.getDatabase().superFileDao().findByUrlCode(code) ?: return
        FileDownloadBlock(file, service, null)(scope)
    }
}
