/*
 * Follows the same path as FragmentFlowCollector, collecting the flow returned by i_2.k into a
 * RootFragmentCollector, but passes 1 instead of 0.
 */
package app.detection

import com.drarelor.supdownloader.SupRootFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.download2.i_2

class FragmentStateCollector(
    private val flow: Flow<Any?>,
    private val fragment: SupRootFragment
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        val databaseWrapper = i_2.k(flow)
        val rootFragmentCollector = RootFragmentCollector(coroutineScope, fragment, 1)
        databaseWrapper.collect(rootFragmentCollector)
    }
}
