/*
 * Runs k_2 with argument 8 on the load-history DAO through Room in a transaction and suspends
 * until it completes, discarding any result.
 */
package app.browser.jobs

import com.airbnb.lottie.k_2
import download.DownloadDatabaseHolder
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

suspend fun loadHistory() {
    val loadHistoryDao = DownloadDatabaseHolder.getDatabase().loadHistoryDao()
    // 在历史记录数据库上执行挂起任务
    CoroutinesRoom.execute(
        loadHistoryDao.database as RoomDatabase, true,
        k_2(
            loadHistoryDao,
            8
        )
    )
}
