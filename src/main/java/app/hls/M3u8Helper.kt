package app.hls

import common.DownloadPaths
import java.io.File
import java.net.URI

/** Fetched media playlists by url key. */
object M3u8Cache {
    val map = LinkedHashMap<String, String>()
}

object M3u8Helper {
    /**
     * Init-segment bytes by playlist url. Each is also kept as head.mp4 in that download's working folder, where the
     * local playlist's map line points (under the local server address).
     */
    val mapCache: MutableMap<String, Any> = object : HashMap<String, Any>() {
        override fun put(key: String, value: Any): Any? {
            if (value is ByteArray) File(DownloadPaths.outputDir(key), "head.mp4").writeBytes(value)
            return super.put(key, value)
        }
    }

    /** A URI of a playlist line made absolute against the playlist's url. */
    fun resolveUrl(base: String, uri: String): String = URI(base).resolve(uri.trim()).toString()
}
