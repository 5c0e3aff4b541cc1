/*
 * Collects the flow, pushing every value into the channel host.
 */
package androidx.lifecycle

import app.channel.ChannelHost
import kotlinx.coroutines.flow.Flow

suspend fun j_2(flow: Flow<Any?>, scope: ChannelHost) {
    flow.collect(i_2(scope, 0))
}
