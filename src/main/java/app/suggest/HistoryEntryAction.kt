package app.suggest

import adshow.LoadHistoryEntity
import logging.Logger

/** Runs on every emission of the history table behind the url suggestions: logs its size. */
class HistoryEntryAction(completion: Any?) : suspend (List<LoadHistoryEntity>) -> Unit {
    override suspend fun invoke(entries: List<LoadHistoryEntity>) {
        Logger.log(entries.size, "ST--->history")
    }
}
