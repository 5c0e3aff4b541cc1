package app.download2

import kotlinx.coroutines.CoroutineScope

/** Runs a Java coroutine body (SuspendLambda of arity 2) with the given scope as receiver. */
@Suppress("UNCHECKED_CAST")
suspend fun Any.runIn(scope: CoroutineScope): Any? = (this as suspend CoroutineScope.() -> Any?)(scope)
