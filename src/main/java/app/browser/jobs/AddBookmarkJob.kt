/*
 * Adds the current tab's page as a bookmark unless one with the same code already exists. The code
 * comes from codeOf on the tab's URL and is used both for the lookup and as an argument of the new
 * BookMark. Each branch ends with a short toast.
 */
package app.browser.jobs

import adshow.BookMark
import adshow.BookmarkQuery
import android.os.CancellationSignal
import android.widget.Toast
import com.airbnb.lottie.f_2
import com.bumptech.glide.d_2
import com.drarelor.browser.widget.BrowserLayout
import com.drarelor.supdownloader.R
import common.codeOf
import download.DownloadDatabaseHolder
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/** 添加书签 */
suspend fun addBookmark(browserLayout: BrowserLayout) {
    val bookmarkDao = DownloadDatabaseHolder.getDatabase().bookmarkDao()
    val code = browserLayout.currentTab.url.codeOf()
    // 按code查询书签是否已存在
    val query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark_form WHERE code=?", 1)
    query.bindString(1, code)
    // Runs the lookup outside a transaction; a null result means no row matched the code, so a new
    // record is built.
    val existingBookMark: BookMark? = CoroutinesRoom.execute(
        bookmarkDao.database as RoomDatabase, false,
        CancellationSignal(),
        BookmarkQuery(bookmarkDao, query, 1)
    ) as BookMark?
    when {
        existingBookMark != null -> {
            Toast.makeText(
                browserLayout.context,
                R.string.bookmark_exit_tip,
                Toast.LENGTH_SHORT
            ).show()
        }
        else -> {
            val bookmarkDao = DownloadDatabaseHolder.getDatabase().bookmarkDao()
            // A missing WebView or page title gives an empty title; the fifth argument is the
            // hashCode string of what d_2.r returns for the URL.
            val bookMark = BookMark(
                browserLayout.currentTab.webView?.title ?: "",
                browserLayout.currentTab.url,
                System.currentTimeMillis(),
                browserLayout.currentTab.url.codeOf(),
                d_2.r(browserLayout.currentTab.url).hashCode().toString(),
                false,
                0
            )
            // Runs in a transaction and suspends until done, so the success toast only appears
            // afterwards.
            CoroutinesRoom.execute(bookmarkDao.database as RoomDatabase, true, f_2(bookmarkDao, 13, arrayOf(bookMark)))
            Toast.makeText(
                browserLayout.context,
                R.string.add_book_mark_tip,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
