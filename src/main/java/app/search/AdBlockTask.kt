/*
 * Seeds the search engine table with four default engines, then keeps handing the stored list to
 * SearchResultLoader. Each engine is keyed by the code that DownloadPaths.toCode derives from its
 * home URL, and a row is inserted only when findByCode finds nothing for that code, so repeated
 * runs leave existing rows untouched. The seeding has to come first because the collect at the end
 * suspends for as long as the flow stays active, so no later code would run.
 */
package app.search

import adshow.SearchEngine
import adshow.SearchEngineQuery
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.collectLatest
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import common.DownloadPaths

class AdBlockTask {

    suspend fun run() {
        val dao =
            DownloadDatabaseHolder.getDatabase()
                .tabBrowserItemDao()
        // Store each default search engine that is not stored yet
        val url_01 = DownloadPaths.toCode("https://www.google.com/")
        // A null result means no engine with this code is stored yet. Of the four defaults, only
        // Google is built with true as the last constructor argument.
        val lat_01 = dao.findByCode(url_01)
        if (lat_01 == null) {
            dao.insertAll(
                SearchEngine(
                    "Google",
                    "https://www.google.com/",
                    "https://www.google.com/search?client=lightning&ie=UTF-8&oe=UTF-8&q=",
                    url_01,
                    true
                )
            )
        }

        val url_02 = DownloadPaths.toCode("https://www.bing.com/")
        val lat_02 = dao.findByCode(url_02)
        if (lat_02 == null) {
            dao.insertAll(
                SearchEngine(
                    "Bing",
                    "https://www.bing.com/",
                    "https://www.bing.com/search?q=",
                    url_02,
                    false
                )
            )
        }

        val url_03 = DownloadPaths.toCode("https://duckduckgo.com/")
        val lat_03 = dao.findByCode(url_03)
        if (lat_03 == null) {
            dao.insertAll(
                SearchEngine(
                    "Duck",
                    "https://duckduckgo.com/",
                    "https://duckduckgo.com/?t=lightning&q=",
                    url_03,
                    false
                )
            )
        }

        val url_04 = DownloadPaths.toCode("https://www.baidu.com/")
        val lat_04 = dao.findByCode(url_04)
        if (lat_04 == null) {
            dao.insertAll(
                SearchEngine(
                    "Baidu",
                    "https://www.baidu.com/",
                    "https://www.baidu.com/s?wd=",
                    url_04,
                    false
                )
            )
        }

        // Observe the stored search engines
        val searchQuery = RoomSQLiteQuery.acquire("SELECT * FROM search_engine", 0)
        // Room re-runs the query whenever search_engine changes. collectLatest cancels a
        // SearchResultLoader call that is still running when a newer list arrives, and run does
        // not return while the flow keeps emitting.
        CoroutinesRoom.createFlow(dao.database as RoomDatabase, false, arrayOf("search_engine"), SearchEngineQuery(dao, searchQuery, 0)).collectLatest {
            SearchResultLoader(null).invoke(it, null)
        }
    }
}
