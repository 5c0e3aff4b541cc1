/*
 * Matches FragmentLifecycleCollector except that the function reference passed to v_2.C is a new
 * FragmentStateCollector's invokeSuspend.
 */
package app.detection

import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import com.drarelor.supdownloader.SupRootFragment
import fc.v_2
import kotlinx.coroutines.flow.Flow

class FragmentLifecycleWatcher(
    private val owner: a0_2,
    private val lifecycle: s_2,
    private val flow: Flow<Any?>,
    private val fragment: SupRootFragment
) {
    suspend fun invokeSuspend() {
        v_2.C(owner, lifecycle, FragmentStateCollector(flow, fragment)::invokeSuspend)
    }
}
