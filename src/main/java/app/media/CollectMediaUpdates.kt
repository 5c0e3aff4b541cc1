/*
 * Runs media-flow collection into the fragment each time the owner's lifecycle reaches the given
 * state. Collection is cancelled when the lifecycle drops below that state, and the call suspends
 * until the lifecycle is destroyed.
 */
package app.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.drarelor.media.MediaFragment
import kotlinx.coroutines.flow.Flow

suspend fun CollectMediaUpdates(
    scope: LifecycleOwner,
    lifecycle: Lifecycle.State,
    flow: Flow<Any?>,
    fragment: MediaFragment
) {
    scope.repeatOnLifecycle(lifecycle) {
        CollectMediaFlow(this, flow, fragment)
    }
}
