package app.hls

import java.net.URI

/** Fetched media playlists by url key. */
object M3u8Cache {
    val map = LinkedHashMap<String, String>()
}

object M3u8Helper {
    /** Init-segment bytes by playlist url. */
    val mapCache = mutableMapOf<String, Any>()

    /** A URI of a playlist line made absolute against the playlist's url. */
    fun resolveUrl(base: String, uri: String): String = URI(base).resolve(uri.trim()).toString()
}
