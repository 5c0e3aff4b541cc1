package app.suggest

import logging.Logger

/** Runs on every emission of the history table behind the url suggestions: logs its size. */
class HistoryEntryAction(completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(entries: Any?) {
        Logger.log((entries as List<*>).size, "ST--->history")
    }
}
