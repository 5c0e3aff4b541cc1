package app.detection

import app.download2.Failures
import com.drarelor.supdownloader.SupRootActivity
import coroutines.WorkScope
import kotlinx.coroutines.flow.i_2

suspend fun activityFlowCollectorSecond(
    scope: WorkScope,
    extensionFlow: i_2,
    activity: SupRootActivity
) {

    // No lifecycle binding here. The collector runs in scope with argument 2.
    Failures.adaptFlow(extensionFlow)
        .q(RootActivityCollector(scope, activity, 2))
}
