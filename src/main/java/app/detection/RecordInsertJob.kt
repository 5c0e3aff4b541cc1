package app.detection

import adshow.ClipboardEntity
import app.room.coroutines.DatabaseBase
import download.DownloadDatabaseHolder
import platform.RoomExecutor
import storage.DownloadPaths

suspend fun recordInsertJob(lastDownloadUrl: String) {
    val clipboardDao = DownloadDatabaseHolder.getDatabase().clipboardDao()
    val lastDownloadUrl = lastDownloadUrl
    // The name is derived from the URL, and the timestamp is wall-clock milliseconds at insert
    // time.
    val getUserSettingForm =
        arrayOf(
            ClipboardEntity(
                lastDownloadUrl,
                DownloadPaths.nameFromUrl(lastDownloadUrl),
                0,
                System.currentTimeMillis()
            )
        )
    RoomExecutor.execute(
        clipboardDao.database as DatabaseBase,
        com.airbnb.lottie.f_2(
            clipboardDao,
            15,
            getUserSettingForm
        )
    )
}
