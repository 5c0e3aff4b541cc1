package startup

import com.drarelor.service.DownloadService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Run once in onCreate: the service goes to the foreground with its notification. */
class InitBlock(private val service: DownloadService, c: Continuation<*>?, mask: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.startForeground(service.notificationId, service.notificationBuilder.build())
    }
}
