package launchers

import com.drarelor.service.DownloadService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Run on the first start command: marks the service sticky; its observer refreshes the notification on every event. */
class LaunchBlock(private val service: DownloadService, c: Continuation<*>?, mask: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.sticky = true
        service.refreshNotification()
        service.eventChannel.collect(service.observer)
    }
}
