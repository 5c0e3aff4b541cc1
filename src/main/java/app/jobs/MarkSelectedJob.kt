package app.jobs

import adshow.SearchEngineQuery
import android.os.CancellationSignal
import download.DownloadDatabaseHolder
import app.room.coroutines.m0_2

class MarkSelectedJob(private val selectedIndex: Int) {

    suspend fun run() {
        val dao = DownloadDatabaseHolder.getDatabase().searchEngineDao()
        val query = m0_2.b(0, "SELECT * FROM search_engine")
        val cancel = CancellationSignal()
        val result = q5.f_2.b(dao.database, cancel,
            SearchEngineQuery(dao, query, 1))
        // With no rows there is nothing to mark.
        if (result == null || result.isEmpty()) return
        // Only the engine at selectedIndex stays marked as collected.
        for (i in result.indices) {
            // Every row is written back, not only the changed ones. An out-of-range selectedIndex
            // clears the flag on all rows.
            result[i].isCollect = (i == selectedIndex)
            val itemDao = DownloadDatabaseHolder.getDatabase().searchEngineDao()
            q5.f_2.c(itemDao.database, com.airbnb.lottie.f_2(itemDao, 18, result[i]))
        }
    }
}
