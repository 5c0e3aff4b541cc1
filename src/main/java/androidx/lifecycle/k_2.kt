/*
 * Forwards the flow into the channel host while the lifecycle is at least the given state, then
 * closes the host once repeatOnLifecycle returns.
 */
package androidx.lifecycle

import app.channel.ChannelHost
import kotlinx.coroutines.flow.Flow

suspend fun k_2(scope: ChannelHost, owner: Lifecycle, lifecycle: Lifecycle.State, flow: Flow<Any?>) {
    owner.repeatOnLifecycle(lifecycle) {
        j_2(flow, scope)
    }
    scope.close()
}
