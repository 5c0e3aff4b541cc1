package event

import androidx.lifecycle.LifecycleOwner
import app.launcher.LifecycleLauncher
import app.lifecycle.LifecycleCallbacks
import app.lifecycle.PendingStartCallback

/** Named events between screens, through the app's pending-callback bus ([LifecycleCallbacks]). */
object EventBus {
    fun post(value: Any?, name: String) = LifecycleCallbacks.launchPending(value, name)

    /** Hands [owner] each value posted under [name] while it is started. */
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(owner: LifecycleOwner, name: String, observer: (T) -> Unit) {
        LifecycleLauncher(owner, LifecycleCallbacks.callbackFlow,
            PendingStartCallback(name, null, observer as (Any?) -> Unit, null) as suspend (Any?) -> Unit)
    }

    fun observeEvent(owner: LifecycleOwner, name: String, observer: () -> Unit) =
        observe<Any?>(owner, name) { observer() }
}
