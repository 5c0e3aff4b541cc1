/*
 * Builds a Room flow over every search_engine row and passes each emitted list to
 * UpdateEngineListJob, which fills the settings fragment.
 */
package app.jobs

import adshow.SearchEngine
import adshow.SearchEngineQuery
import com.drarelor.browser.ui.SettingsFragment
import download.DownloadDatabaseHolder
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

class LoadEnginesJob(private val fragment: SettingsFragment) {

    suspend fun run() {
        val dao = DownloadDatabaseHolder.getDatabase().tabBrowserItemDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM search_engine", 0)
        // Naming search_engine as the observed table makes Room re-run the query and emit again
        // whenever that table changes. False means the query runs outside a transaction.
        val flow = CoroutinesRoom.createFlow(dao.database as RoomDatabase, false, arrayOf("search_engine"),
            SearchEngineQuery(dao, query, 0))
        flow.collect { entities ->
            UpdateEngineListJob(fragment).run(entities as List<SearchEngine>?)
        }
    }
}
