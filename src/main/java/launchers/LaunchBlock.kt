package launchers

<<<<<<< HEAD
import android.net.Uri
import android.widget.MediaController
import com.drarelor.player.ExoPlayerActivity
import intent.videoAt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Started in ExoPlayerActivity.onCreate: plays the "url" extra, or else the downloaded video at its position. */
class LaunchBlock(private val activity: ExoPlayerActivity, completion: Continuation<*>?, private val kind: Int) : (Any?, Continuation<Unit>) -> Any? {
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        suspend { play() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun play() {
        val source = activity.intent.getStringExtra("url").takeUnless { it.isNullOrEmpty() }
            ?: videoAt(activity.position)?.path ?: return
        val video = activity.getBinding().video
        video.setMediaController(MediaController(activity).also { it.setAnchorView(video) })
        video.setVideoURI(Uri.parse(source))
        video.start()
=======
import com.drarelor.service.DownloadService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Run on the first start command: marks the service sticky and refreshes its notification on every event. */
class LaunchBlock(private val service: DownloadService, c: Continuation<*>?, mask: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.sticky = true
        service.refreshNotification()
        service.eventChannel.collect { service.refreshNotification() }
>>>>>>> main
    }
}
