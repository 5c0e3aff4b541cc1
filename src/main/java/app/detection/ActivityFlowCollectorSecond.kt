/*
 * Adapts the flow through Failures.adaptFlow and collects it in the given scope with a
 * RootActivityCollector for the activity and code 2, suspending until collection ends.
 */
package app.detection

import app.download2.Failures
import com.drarelor.supdownloader.SupRootActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun activityFlowCollectorSecond(
    scope: CoroutineScope,
    extensionFlow: Flow<Any?>,
    activity: SupRootActivity
) {

    Failures.adaptFlow(extensionFlow)
        .collect(RootActivityCollector(scope, activity, 2))
}
