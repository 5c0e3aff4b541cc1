package screens

import adshow.BookMark
import adshow.BookmarkQuery
import androidx.lifecycle.ViewModel
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.Flow

/** The bookmark screen's data: every bookmark_form row, again after each change. */
class BookMarkViewModel : ViewModel() {
    @JvmField
    val bookmarks: Flow<List<BookMark>> = DownloadDatabaseHolder.getDatabase().bookmarkDao().let { dao ->
        CoroutinesRoom.createFlow(dao.database, false, arrayOf("bookmark_form"),
            BookmarkQuery(dao, RoomSQLiteQuery.acquire("SELECT * FROM bookmark_form", 0), 0))
    }
}
