package app.browser.jobs

import adshow.LoadHistoryEntity
import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import com.drarelor.browser.widget.HistoryLayout
import kotlinx.coroutines.flow.Flow
import scopes.AppContextHolder

/**
 * Runs collectHistory through collectWhileInState for the given owner and state.
 */
suspend fun collectHistoryWhenStarted(
    owner: a0_2,
    state: s_2,
    historyFlow: Flow<List<LoadHistoryEntity?>?>,
    historyLayout: HistoryLayout
) = AppContextHolder.collectWhileInState(
    owner = owner,
    state = state
) { collectHistory(historyFlow, historyLayout) }
