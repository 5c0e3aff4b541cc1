package app.media

import app.localvideo.LocalVideo
import app.localvideo.LocalVideoBatchTask
import androidx.room.withTransaction
import download.DownloadDatabaseHolder

suspend fun DeleteMediaItem(item: LocalVideo) {
    val componentContainer = DownloadDatabaseHolder.getDatabase().componentContainer()
    // The file on disk is not touched; only the row is deleted, inside one transaction.
    componentContainer.database.withTransaction {
        LocalVideoBatchTask(componentContainer, arrayOf(item), 0).run()
    }
}
