/*
 * Starts coroutines in GlobalScope on Dispatchers.IO, tied to no lifecycle, so the work outlives
 * its caller; the handler gets any uncaught exception of the launched job and logs its stack
 * trace.
 */
package coroutines

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CoroutineScopes {
    /** Fire-and-forget work on IO whose failure is only logged. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun launchWithExceptionHandler(block: suspend CoroutineScope.() -> Unit) =
        GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("ST--->worker", Log.getStackTraceString(e)) }, block = block)
}
