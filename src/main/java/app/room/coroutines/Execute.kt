/*
 * Runs the table-watching query on this collector, with coroutineScope supplying a scope whose
 * launched query coroutine must finish before this call returns.
 */
package app.room.coroutines

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.Callable

public suspend fun <R> FlowCollector<R?>.execute(
    inTransaction: Boolean,
    db: QueryDatabase,
    tableNames: Array<String>,
    callable: Callable<R?>,
) {
    coroutineScope {
        createFlow(
            inTransaction,
            db,
            this@execute,
            tableNames,
            callable
        )
    }
}
