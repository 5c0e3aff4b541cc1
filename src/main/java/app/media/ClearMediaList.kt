/*
 * Removes every selected local video by deleting its file on disk and then its database row, then
 * refreshes the list and its empty state.
 */
package app.media

import app.localvideo.LocalVideo
import app.localvideo.LocalVideoBatchTask
import androidx.room.withTransaction
import logging.Logger
import com.drarelor.media.MediaFragment
import download.DownloadDatabaseHolder
import java.io.File

suspend fun ClearMediaList(fragment: MediaFragment) {
    fragment.adapter.selectedItems.forEach { item ->
        item as LocalVideo
        Logger.debug(item.path, "ST--->删除的路径")
        File(item.path).delete()
        val componentContainer = DownloadDatabaseHolder.getDatabase().componentContainer()
        // Each item gets its own transaction, so rows already removed stay deleted if a later item
        // fails.
        componentContainer.database.withTransaction {
            LocalVideoBatchTask(componentContainer, arrayOf(item), 0).run()
        }
    }
    fragment.adapter.notifyDataSetChanged()
    MediaFragment.updateEmptyState(fragment)
}
