package cache

import app.hls.M3u8Cache
import app.hls.loadPlaylistKeys
import com.drarelor.database.file.SuperFile
import kotlinx.coroutines.flow.Flow

object PlaylistKeyLoaderCache {
    /** Media playlist text fetched ahead (M3u8Parser's cache), by url key; used once by PlaylistLoader. */
    val remoteMp4: MutableMap<String, String> get() = M3u8Cache.map

    fun SuperFile.segmentFlow(url: String, content: String): Flow<Set<String>> = loadPlaylistKeys(content, url, this)
}
