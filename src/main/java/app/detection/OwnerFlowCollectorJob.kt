/*
 * Collects the adapted flow with a RootActivityCollector using code 0 inside repeatOnLifecycle.
 * Collection starts each time the owner's lifecycle reaches the given state, is cancelled when it
 * falls below that state and restarts on return. The call suspends until the owner is destroyed.
 * OwnerFlowCollectorJob binds the arguments so the work can be launched as a coroutine block.
 */
package app.detection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.download2.Failures
import com.drarelor.supdownloader.SupRootActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

suspend fun ownerFlowCollectorJob(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    extensionFlow: Flow<Any?>,
    activity: SupRootActivity
) {
    owner.repeatOnLifecycle(
        state
    ) {

        Failures.adaptFlow(extensionFlow)
            .collect(RootActivityCollector(this, activity, 0))
    }
}

/** ownerFlowCollectorJob as a launchable block (the form Java callers construct). */
class OwnerFlowCollectorJob(
    private val owner: LifecycleOwner, private val state: Lifecycle.State, private val flow: Flow<Any?>,
    completion: Continuation<*>?, private val activity: SupRootActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ownerFlowCollectorJob(owner, state, flow, activity)
}
