package app.launcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.LifecycleCallbacks
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Hands the pending events to [block] while [owner] is started: once on every start (events posted
 * while it was stopped) and then on every event posted to [flow].
 */
class LifecycleLauncher(owner: LifecycleOwner, flow: SharedFlow<Any?>, block: suspend (Any?) -> Unit) {
    init {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                block(LifecycleCallbacks.pendingCallbacks)
                flow.collect { block(it) }
            }
        }
    }
}
