package app.detection

import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import com.drarelor.supdownloader.SupRootActivity
import fc.v_2
import kotlinx.coroutines.flow.Flow

/**
 * Runs ActivityFlowCollectorSecond for this activity through v_2.C with the given owner and
 * lifecycle.
 */
class ActivityUrlCollector(
    private val owner: a0_2,
    private val lifecycle: s_2,
    private val flow: Flow<Any?>,
    private val activity: SupRootActivity
) {
    suspend fun invokeSuspend() {
        v_2.C(owner, lifecycle, ActivityFlowCollectorSecond(flow, activity)::invokeSuspend)
    }
}
