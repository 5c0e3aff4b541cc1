package intent

import app.localvideo.LocalVideo
import com.drarelor.player.SupPlayerActivity
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.first
import sorting.ItemComparator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Started by SupPlayerActivity when no "url" extra was given: plays the downloaded video at the
 * activity's position in the media list (same order as the list: newest first).
 */
class LoadIntentUrl(private val activity: SupPlayerActivity, completion: Continuation<*>?) : (Any?, Continuation<Unit>) -> Any? {
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        suspend { play(activity) }.startCoroutineUninterceptedOrReturn(completion)
}

/** The downloaded video at a list position, or null. */
suspend fun videoAt(position: Int): LocalVideo? =
    (DownloadDatabaseHolder.getDatabase().dao().observeAll().first() as List<LocalVideo>)
        .sortedWith(ItemComparator(9)).getOrNull(position)

private suspend fun play(activity: SupPlayerActivity) {
    val video = videoAt(activity.position) ?: return
    activity.player.setVideoSource(video.path)
    activity.player.setVideoTitle(video.fileName)
    activity.player.setGestureEnabled(true)
    activity.player.startPlay()
}
