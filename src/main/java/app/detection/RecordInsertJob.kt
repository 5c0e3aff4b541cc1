/*
 * Records a URL in the clipboard table. It builds a ClipboardEntity from the URL, a name from
 * DownloadPaths.nameFromUrl, 0 and the current time in milliseconds. It then hands the entity to
 * the clipboard DAO through CoroutinesRoom.execute inside a transaction, suspending until the
 * write finishes.
 */
package app.detection

import adshow.ClipboardEntity
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import download.DownloadDatabaseHolder
import common.DownloadPaths

suspend fun recordInsertJob(lastDownloadUrl: String) {
    val clipboardDao = DownloadDatabaseHolder.getDatabase().clipboardDao()
    val lastDownloadUrl = lastDownloadUrl
    val getUserSettingForm =
        arrayOf(
            ClipboardEntity(
                lastDownloadUrl,
                DownloadPaths.nameFromUrl(lastDownloadUrl),
                0,
                System.currentTimeMillis()
            )
        )
    CoroutinesRoom.execute(
        clipboardDao.database as RoomDatabase, true,
        com.airbnb.lottie.f_2(
            clipboardDao,
            15,
            getUserSettingForm
        )
    )
}
