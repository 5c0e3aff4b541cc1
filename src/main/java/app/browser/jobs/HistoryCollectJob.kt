package app.browser.jobs

import adshow.LoadHistoryEntity
import com.drarelor.browser.widget.HistoryLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectHistory(
    historyFlow: Flow<List<LoadHistoryEntity?>?>,
    historyLayout: HistoryLayout
) {
    // Suspends while the flow emits. Lists and entries may be null.
    historyFlow.collect(
        PanelListCollector(
            this, 2, historyLayout
        )
    )
}
