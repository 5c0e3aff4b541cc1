package cache

import app.hls.loadPlaylistKeys
import com.drarelor.database.file.SuperFile
import kotlinx.coroutines.flow.Flow

object PlaylistKeyLoaderCache {
    /** Playlist text fetched ahead, by url key; used once by PlaylistLoader. */
    val remoteMp4 = mutableMapOf<String, String?>()

    fun SuperFile.segmentFlow(url: String, content: String): Flow<Set<String>> = loadPlaylistKeys(content, url, this)
}
