package screens

import adapters.SearchResultAdapter
import adshow.LoadHistoryEntity
import adshow.LoadHistoryQuery
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.drarelor.browser.ui.SearchActivity
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Handles the search input: mode 0 (debounced text) fills the result list with the history entries
 * whose title or address holds the text; mode 1 (each distinct text) empties the list when the
 * input is cleared.
 */
class QueryCollector(private val activity: SearchActivity, completion: Continuation<*>?, private val mode: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(text: Any?, completion: Any?): Any? = suspend {
        val query = text.toString().trim()
        val adapter = activity.searchAdapter.value as SearchResultAdapter
        if (query.isEmpty()) {
            adapter.submitList(emptyList<LoadHistoryEntity>())
        } else if (mode == 0) {
            val dao = DownloadDatabaseHolder.getDatabase().historyDao()
            val rows = CoroutinesRoom.createFlow(dao.database, false, arrayOf("load_history_form"),
                LoadHistoryQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM load_history_form", 0), 1)).first() as List<*>
            adapter.submitList(rows.filterIsInstance<LoadHistoryEntity>().filter {
                it.title.orEmpty().contains(query, true) || it.httpUrl.orEmpty().contains(query, true)
            })
        }
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
