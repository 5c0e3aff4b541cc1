package app.jobs

import adshow.SearchEngineQuery
import com.drarelor.browser.ui.SettingsFragment
import download.DownloadDatabaseHolder
import app.room.coroutines.m0_2

class LoadEnginesJob(private val fragment: SettingsFragment) {

    suspend fun run() {
        val dao = DownloadDatabaseHolder.getDatabase().searchEngineDao()
        val query = m0_2.b(0, "SELECT * FROM search_engine")
        // The flow is tied to the search_engine table, and each list it emits goes to
        // UpdateEngineListJob.
        val flow = q5.f_2.a(dao.database, arrayOf("search_engine"),
            SearchEngineQuery(dao, query, 0))
        ra.i_2.g(flow) { entities ->
            UpdateEngineListJob(fragment).run(entities)
        }
    }
}
