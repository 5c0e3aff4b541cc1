/*
 * Restarts downloads from the super_file dao: each stored row whose status is not 3 gets its own
 * coroutine in the service's scope, which runs a FileDownloadBlock.
 */
package actions

import com.drarelor.service.DownloadService
import download.DownloadDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import servicework.FileDownloadBlock
import kotlin.coroutines.Continuation

/** Action 10: starts every unfinished download again; they queue for the service's one permit. */
class ServiceActionBlock(private val service: DownloadService, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The launches go to service.scope instead of the given scope, so invoke returns without
     * waiting for them.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadDatabaseHolder.getDatabase().superFileDao().getAll()
            .filter { it.status != 3 }
            .forEach { service.scope.launch { FileDownloadBlock(it, service, null)(this) } }
    }
}
