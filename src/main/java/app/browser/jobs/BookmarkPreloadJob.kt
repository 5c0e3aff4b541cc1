/*
 * Runs k_2 with argument 7 on the bookmark DAO through Room in a transaction, suspending until it
 * completes; its result is discarded.
 */
package app.browser.jobs

import adshow.BookmarkDao
import com.airbnb.lottie.k_2
import download.DownloadDatabaseHolder
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

suspend fun preloadBookmarks() {
    val bookmarkDao: BookmarkDao = DownloadDatabaseHolder.getDatabase().bookmarkDao()
    // 在书签数据库上执行挂起任务
    CoroutinesRoom.execute(bookmarkDao.database as RoomDatabase, true, k_2(bookmarkDao, 7))
}
