package app.media

import app.io.normalize
import app.localvideo.LocalVideo
import app.room.coroutines.withTransaction
import com.airbnb.lottie.e_2
import com.drarelor.media.MediaFragment
import download.DownloadDatabaseHolder
import java.io.File

suspend fun DeleteMediaFile(item: LocalVideo, fragment: MediaFragment) {
    // The path is normalized before deletion, and a failed delete is ignored, so the row is still
    // removed.
    File(normalize(item.path)).delete()
    val componentContainer = DownloadDatabaseHolder.database.componentContainer()
    componentContainer.database.withTransaction {
        e_2(componentContainer, item.videoId, 1).run()
    }
    MediaFragment.updateEmptyState(fragment)
}
