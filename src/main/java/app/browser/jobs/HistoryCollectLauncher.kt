/*
 * Restarts collectHistory whenever the owner reaches state, cancels it when the lifecycle drops
 * below, and suspends until the owner is destroyed.
 */
package app.browser.jobs

import adshow.LoadHistoryEntity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.drarelor.browser.widget.HistoryLayout
import kotlinx.coroutines.flow.Flow

suspend fun collectHistoryWhenStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    historyFlow: Flow<List<LoadHistoryEntity?>?>,
    historyLayout: HistoryLayout
) = owner.repeatOnLifecycle(
    state = state
) { collectHistory(historyFlow, historyLayout) }
