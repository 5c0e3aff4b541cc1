/*
 * Removes one local video by deleting its file at the normalized path and then its database row
 * inside a Room transaction. It then recomputes the fragment's empty state.
 */
package app.media

import app.io.normalize
import app.localvideo.LocalVideo
import androidx.room.withTransaction
import app.localvideo.LocalVideoBatchTask
import com.drarelor.media.MediaFragment
import download.DownloadDatabaseHolder
import java.io.File

suspend fun DeleteMediaFile(item: LocalVideo, fragment: MediaFragment) {
    File(normalize(item.path)).delete()
    val componentContainer = DownloadDatabaseHolder.getDatabase().componentContainer()
    componentContainer.database.withTransaction {
        LocalVideoBatchTask(componentContainer, arrayOf(item), 0).run()
    }
    MediaFragment.updateEmptyState(fragment)
}
