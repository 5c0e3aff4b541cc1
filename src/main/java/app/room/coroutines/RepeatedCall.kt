/*
 * Keeps the observer registered for exactly as long as the rerun loop runs.
 */
package app.room.coroutines

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import java.util.concurrent.Callable

// Runs the query again on every invalidation signal and sends each result on.
suspend fun <R> repeatedCall(
    db: QueryDatabase,
    tableObserver: TableObserver,
    invalidationChannel: ReceiveChannel<Unit>,
    callable: Callable<R?>,
    emitChannel: SendChannel<R?>
) {
    // Registration happens before the first receive, so invalidations during the initial query
    // still queue a rerun.
    db.invalidationTracker.addObserver(tableObserver)
    try {
        val iterator = invalidationChannel.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            val value = callable.call()
            // Suspends until the collector accepts the value.
            emitChannel.send(value)
        }
    } finally {
        // Runs on normal end, failure or cancellation, so the observer never stays registered
        // after the loop stops.
        db.invalidationTracker.removeObserver(tableObserver)
    }
}
