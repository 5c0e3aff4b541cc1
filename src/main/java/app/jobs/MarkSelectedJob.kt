/*
 * Reads all search engines once and writes each row back so that only the engine at selectedIndex
 * has isCollect set.
 */
package app.jobs

import adshow.SearchEngine
import adshow.SearchEngineQuery
import android.os.CancellationSignal
import download.DownloadDatabaseHolder
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

class MarkSelectedJob(private val selectedIndex: Int) {

    suspend fun run() {
        val dao = DownloadDatabaseHolder.getDatabase().tabBrowserItemDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM search_engine", 0)
        val cancel = CancellationSignal()
        // This is a one-shot read, unlike the flow in LoadEnginesJob. A null or empty result
        // leaves the table unchanged.
        val result = CoroutinesRoom.execute(dao.database as RoomDatabase, false, cancel,
            SearchEngineQuery(dao, query, 1)) as List<SearchEngine>?
        if (result == null || result.isEmpty()) return
        // Only the engine at selectedIndex stays marked as collected.
        for (i in result.indices) {
            // Every row is written back, even unchanged ones. An index outside the list, such as
            // -1, clears the flag on all rows.
            result[i].isCollect = (i == selectedIndex)
            val itemDao = DownloadDatabaseHolder.getDatabase().tabBrowserItemDao()
            CoroutinesRoom.execute(itemDao.database as RoomDatabase, true, com.airbnb.lottie.f_2(itemDao, 18, result[i]))
        }
    }
}
