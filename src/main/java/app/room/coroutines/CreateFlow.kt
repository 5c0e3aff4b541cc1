/*
 * Turns table invalidations into a stream of query results for a collector. A table observer feeds
 * a conflated signal channel. A launched child coroutine reruns the callable on each signal and
 * passes results through a rendezvous channel. The collector forwards those results, so this call
 * stays suspended while results keep coming.
 */
package app.room.coroutines

import app.util.ElementChecks
import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

suspend fun <R> CoroutineScope.createFlow(
    inTransaction: Boolean,
    db: QueryDatabase,
    collector: FlowCollector<R?>,
    tableNames: Array<out String>,
    callable: Callable<R?>
) {
    // Conflated keeps one pending signal, so several invalidations during one query run trigger a
    // single rerun.
    val invalidationChannel = Channel<Unit>(Channel.CONFLATED)
    val tableObserver = TableObserver(tableNames, invalidationChannel)

    invalidationChannel.trySend(Unit) // Initial signal to perform first query.
    ElementChecks.check(coroutineContext[TransactionContext.Key])
    val dispatcher = if (inTransaction) {
        e_2.u(db)
    } else {
        e_2.s(db)
    }
    // Rendezvous makes the producer wait in send until the collector takes each value, so queries
    // never run ahead of consumption.
    val emitChannel = Channel<R?>(Channel.RENDEZVOUS)
    launch(dispatcher) {
        repeatedCall(db, tableObserver, invalidationChannel, callable, emitChannel)
    }

    // emitAll consumes the channel, forwarding each value in order.
    collector.emitAll(emitChannel)
}
