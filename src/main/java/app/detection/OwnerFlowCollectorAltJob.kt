package app.detection

import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import app.download2.Failures
import com.drarelor.supdownloader.SupRootActivity
import coroutines.AppContextHolder
import kotlinx.coroutines.flow.i_2

suspend fun ownerFlowCollectorAltJob(
    owner: a0_2,
    state: s_2,
    extensionFlow: i_2,
    activity: SupRootActivity
) {
    // Same as ownerFlowCollectorJob, except the collector receives 1 instead of 0.
    AppContextHolder.runOnLifecycle(
        owner,
        state
    ) {

        Failures.adaptFlow(extensionFlow)
            .q(RootActivityCollector(this, activity, 1))
    }
}
