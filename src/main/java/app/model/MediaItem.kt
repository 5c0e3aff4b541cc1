package app.model

/**
 * A media file found on a page: its url, what the page called it and what is needed to fetch it
 * (cookies, request headers, the page as referer). fileType 2 is a plain file of known length;
 * playlists found per resolution are 1 (m3u8). The download sheet reads url, cookies and headers under
 * the names httpUrl, webCookies and webHeaders.
 */
class MediaItem @JvmOverloads constructor(
    @JvmField var title: String?,
    @JvmField var realUrl: String,
    @JvmField var resolution: String?,
    @JvmField var fileType: Int,
    @JvmField var cover: String?,
    @JvmField var cookies: String?,
    @JvmField var headers: Map<String, String>?,
    @JvmField var htmlUrl: String?,
    @JvmField var contentLength: Long = 0L,
) {
    constructor(title: String?, realUrl: String, resolution: String?, cover: String?, cookies: String?,
                headers: Map<String, String>?, htmlUrl: String?) :
        this(title, realUrl, resolution, 1, cover, cookies, headers, htmlUrl)

    @JvmField
    var selected = false

    val httpUrl: String get() = realUrl
    val webCookies: String? get() = cookies
    val webHeaders: Map<String, String>? get() = headers

    override fun toString() = "MediaItem(title=$title, realUrl=$realUrl, resolution=$resolution)"
}
