/*
 * Runs the suspending block with the given scope as its receiver.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun p0_2(value: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    block(value)
}
