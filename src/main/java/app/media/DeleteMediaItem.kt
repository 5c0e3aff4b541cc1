package app.media

import app.localvideo.LocalVideo
import app.localvideo.LocalVideoBatchTask
import app.room.coroutines.withTransaction
import download.DownloadDatabaseHolder

suspend fun DeleteMediaItem(item: LocalVideo) {
    val componentContainer = DownloadDatabaseHolder.database.componentContainer()
    // The file on disk is not touched; only the batch task runs, inside one transaction.
    componentContainer.database.withTransaction {
        LocalVideoBatchTask(componentContainer, arrayOf(item), 1).run()
    }
}
