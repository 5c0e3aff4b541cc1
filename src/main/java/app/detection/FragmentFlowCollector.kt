/*
 * Collects the flow returned by i_2.k into a RootFragmentCollector bound to the caller's scope and
 * fragment.
 */
package app.detection

import com.drarelor.supdownloader.SupRootFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.download2.i_2

class FragmentFlowCollector(
    private val flow: Flow<Any?>,
    private val fragment: SupRootFragment
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        val databaseWrapper = i_2.k(flow)
        // Passes 0 as the last argument, where FragmentStateCollector passes 1.
        val rootFragmentCollector = RootFragmentCollector(coroutineScope, fragment, 0)
        databaseWrapper.collect(rootFragmentCollector)
    }
}
