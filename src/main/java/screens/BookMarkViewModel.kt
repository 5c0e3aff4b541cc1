/*
 * Builds a Room observable query by hand from the bookmark DAO's database and a BookmarkQuery
 * callable, once when the view model is created.
 */
package screens

import adshow.BookmarkQuery
import androidx.lifecycle.ViewModel
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.Flow

/** The bookmark screen's data: every bookmark_form row, again after each change. */
class BookMarkViewModel : ViewModel() {
    /**
     * The table name array is what makes Room re-run the query. false runs it outside a
     * transaction.
     */
    @JvmField
    val bookmarks: Flow<Any?> = DownloadDatabaseHolder.getDatabase().bookmarkDao().let { dao ->
        CoroutinesRoom.createFlow(dao.database as RoomDatabase, false, arrayOf("bookmark_form"),
            BookmarkQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM bookmark_form", 0), 2))
    }
}
