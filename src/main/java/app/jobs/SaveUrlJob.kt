/*
 * Records a visited URL and its title as one load-history row, stamped with the current time in
 * milliseconds.
 */
package app.jobs

import adshow.LoadHistoryEntity
import download.DownloadDatabaseHolder
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import common.DownloadPaths

class SaveUrlJob(private val url: String, private val title: String) {

    suspend fun run() {
        val dao = DownloadDatabaseHolder.getDatabase().loadHistoryDao()
        // The true argument runs this insert inside a single database transaction.
        CoroutinesRoom.execute(dao.database as RoomDatabase, true, com.airbnb.lottie.f_2(dao, 16, arrayOf(LoadHistoryEntity(
            title,
            url,
            System.currentTimeMillis(),
            DownloadPaths.getCode(url),
            com.bumptech.glide.d_2.r(url).hashCode().toString(),
            false,
            0,
        ))))
    }
}
