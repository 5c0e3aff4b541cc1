/*
 * Collects the history flow in this scope until cancelled, passing each emitted list to a c_2
 * collector built with mode 2 and the layout.
 */
package app.browser.jobs

import adshow.LoadHistoryEntity
import androidx.slidingpanelayout.widget.c_2
import com.drarelor.browser.widget.HistoryLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectHistory(
    historyFlow: Flow<List<LoadHistoryEntity?>?>,
    historyLayout: HistoryLayout
) {
    historyFlow.collect(
        c_2(
            this, 2, historyLayout
        )
    )
}
