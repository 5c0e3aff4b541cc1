package download2

import download.DownloadDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Start-up: no download runs yet, so rows the last run left downloading (status 1) are marked
 * paused (status 2) and the download list offers to resume them.
 */
class StateUpdateTask(private val pauseRunning: Boolean, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!pauseRunning) return
        val dao = DownloadDatabaseHolder.getDatabase().taskDao()
        for (file in dao.getAll()) {
            if (file.status == 1) {
                file.status = 2
                dao.update(file)
            }
        }
    }
}
