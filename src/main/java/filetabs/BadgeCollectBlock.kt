/*
 * Collects a flow of lists and, for each emission, stores a count in AppEvents and passes it to
 * the activity's badge. Kind 0 counts every element for badge 1; any other kind counts is_new
 * videos for badge 2. The suspend block starts on the continuation given to invoke, without
 * interception.
 */
package filetabs

import app.localvideo.LocalVideo
import com.drarelor.supdownloader.ui.file.SFileActivity
import kotlinx.coroutines.flow.Flow
import state.AppEvents
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Keeps a badge of the files screen current: kind 0 the download tasks, kind 1 the new videos. */
class BadgeCollectBlock(
    private val activity: SFileActivity, private val flow: Flow<*>, completion: Continuation<*>?,
    owner: SFileActivity, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = suspend {
        flow.collect { list ->
            list as List<*>
            if (kind == 0) {
                AppEvents.taskBadgeCount = list.size
                activity.updateBadge(list.size, 1)
            } else {
                // Every element is cast to LocalVideo here; for example, three videos with two
                // flagged is_new store and show 2.
                AppEvents.mediaBadgeCount = list.count { (it as LocalVideo).is_new }
                activity.updateBadge(AppEvents.mediaBadgeCount, 2)
            }
        }
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
