package launchers

import android.net.Uri
import android.widget.MediaController
import com.drarelor.player.ExoPlayerActivity
import com.drarelor.service.DownloadService
import intent.videoAt
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 14, started in ExoPlayerActivity.onCreate: plays the "url" extra, or else the downloaded video
 * at its position. Other kinds, run on the first start command of DownloadService: marks the service
 * sticky; its observer refreshes the notification on every event.
 */
class LaunchBlock(private val owner: Any, c: Continuation<*>?, private val mask: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mask == 14) return play(owner as ExoPlayerActivity)
        val service = owner as DownloadService
        service.sticky = true
        service.refreshNotification()
        service.eventChannel.collect(service.observer)
    }

    private suspend fun play(activity: ExoPlayerActivity) {
        val source = activity.intent.getStringExtra("url").takeUnless { it.isNullOrEmpty() }
            ?: videoAt(activity.position)?.path ?: return
        val video = activity.getBinding().video
        video.setMediaController(MediaController(activity).also { it.setAnchorView(video) })
        video.setVideoURI(Uri.parse(source))
        video.start()
    }
}
