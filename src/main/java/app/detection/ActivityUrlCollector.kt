/*
 * Wraps a lifecycle-bound flow collection as a suspend (CoroutineScope) -> Unit, so launching it
 * runs the collection for the given activity.
 */
package app.detection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.drarelor.supdownloader.SupRootActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Runs ActivityFlowCollectorSecond for this activity through repeatOnLifecycle with the given owner
 * and lifecycle.
 */
class ActivityUrlCollector(
    private val owner: LifecycleOwner,
    private val lifecycle: Lifecycle.State,
    private val flow: Flow<Any?>,
    completion: Continuation<*>?,
    private val activity: SupRootActivity
) : suspend (CoroutineScope) -> Unit {
    suspend fun invokeSuspend() {
        // repeatOnLifecycle reruns the block each time the owner reaches the state and cancels it
        // when the owner drops below; the scope passed on is the block's, not invoke's.
        owner.repeatOnLifecycle(lifecycle) { activityFlowCollectorSecond(this, flow, activity) }
    }

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
}
