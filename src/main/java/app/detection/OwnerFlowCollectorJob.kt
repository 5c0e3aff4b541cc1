package app.detection

import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import app.download2.Failures
import com.drarelor.supdownloader.SupRootActivity
import coroutines.AppContextHolder
import kotlinx.coroutines.flow.i_2

suspend fun ownerFlowCollectorJob(
    owner: a0_2,
    state: s_2,
    extensionFlow: i_2,
    activity: SupRootActivity
) {
    // Collection is bound to owner and state. Passing 0 to the collector is the only difference
    // from ownerFlowCollectorAltJob.
    AppContextHolder.runOnLifecycle(
        owner,
        state
    ) {

        Failures.adaptFlow(extensionFlow)
            .q(RootActivityCollector(this, activity, 0))
    }
}
