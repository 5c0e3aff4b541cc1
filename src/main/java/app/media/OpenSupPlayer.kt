/*
 * Opens the player for a local video after clearing its new flag in two places. The flag is
 * cleared in the database inside a Room transaction and in the adapter's in-memory list, so the
 * row redraws without a reload.
 */
package app.media

import android.content.Intent
import app.localvideo.LocalVideo
import app.localvideo.MarkNotNew
import androidx.room.withTransaction
import com.drarelor.media.MediaFragment
import com.drarelor.player.SupPlayerActivity
import download.DownloadDatabaseHolder

suspend fun OpenSupPlayer(item: LocalVideo, fragment: MediaFragment, position: Int) {
    val componentContainer = DownloadDatabaseHolder.getDatabase().componentContainer()
    val vId = item.videoId
    componentContainer.database.withTransaction {
        MarkNotNew(componentContainer, vId).call()
    }
    val adapter = fragment.adapter
    val itemList = adapter.items
    // Any failure in the in-memory update is swallowed, for example an item that is not a
    // LocalVideo, so the player still opens.
    runCatching {
        // Only the first item with a matching videoId is changed and redrawn.
        itemList.firstOrNull { (it as LocalVideo).videoId == vId }?.let { updated ->
            updated.isNew = false
            adapter.notifyItemChanged(itemList.indexOf(updated))
        }
    }
    // The toolbar serves as the Context for both the Intent and startActivity; the player reads
    // the position under key_position.
    val intent = Intent(fragment.toolbar, SupPlayerActivity::class.java)
    intent.putExtra("key_position", position)
    fragment.toolbar.startActivity(intent)
}
