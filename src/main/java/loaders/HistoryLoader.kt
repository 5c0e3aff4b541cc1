/*
 * Builds a Room flow over load_history_form that reruns the SELECT * query whenever that table
 * changes. Each resulting list goes to the adapter taken from the activity's lazy holder. The
 * suspend block starts on the completion passed to invoke, without interception.
 */
package loaders

import adapters.HistoryAdapter
import adshow.LoadHistoryQuery
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.drarelor.browser.ui.TabHistoryActivity
import download.DownloadDatabaseHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Keeps TabHistoryActivity's list in step with load_history_form. */
class HistoryLoader(private val activity: TabHistoryActivity, completion: Continuation<*>?, kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = suspend {
        val dao = DownloadDatabaseHolder.getDatabase().historyDao()
        // The false argument runs the query outside a transaction.
        CoroutinesRoom.createFlow(dao.database, false, arrayOf("load_history_form"),
            LoadHistoryQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM load_history_form", 0), 1))
            .collect { (activity.historyAdapter.value as HistoryAdapter).submitList(it as List<*>) }
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
