/*
 * Turns a page's flashvars JSON into a playlist entry, and adds that playlist's resolution
 * variants to the media list of browser.supWebView. parseJson stores the video URL in helper and
 * the poster URL in owner. run reads both fields back, fixes the URL, parses it with the given
 * headers, adds one MediaItem per resolution entry, and returns the parse result to the caller.
 */
package app.browser

import app.core.ScopedStore
import org.json.JSONObject
import app.download2.M3u8Info
import app.download2.M3u8Parser
import logging.Logger
import app.model.MediaItem
import app.util.UrlUtils

class PlaylistParser(
    private val item: ScopedStore,
    private val browser: BrowserWebViewClient,
    private val headers: Map<String, String>,
    private val title: String,
    private val referer: String,
) {

    suspend fun run(): M3u8Info {
        // helper must hold a String, as parseJson stores it. A null or any other type throws at
        // this cast.
        val videoUrl = item.helper as String

        val fixedUrl = UrlUtils.fixUrl(videoUrl)

        val cookies = browser.cookies

        val info = M3u8Parser.parseResolutions(fixedUrl, headers)
        val list = info.listType
        if (list != null) {
            for (entry in list as List<Map<String, String>>) {
                val requestHeaders = info.requestHeaders

                if (requestHeaders != null && requestHeaders.isNotEmpty()) {
                    Logger.log(info.requestHeaders, "ST--->分析带过来的headers")
                }
                // item.owner, the poster URL, fills the fourth argument. Headers and referer are
                // the values passed in, not info.requestHeaders.
                browser.supWebView.mediaItems.add(
                    MediaItem(title, entry["realUrl"]!!, entry["resolution"], item.owner as String?, browser.cookies, headers, referer)
                )
                Logger.log(browser.supWebView.mediaItems.toString(), "ST--->打印获显示的list")
            }
        }

        return info
    }

    companion object {
        /**
         * The playlist entry of a page's flashvars: from mediaDefinitions, the first entry of format
         * "hls" with a video url, with the page's image_url as its poster; null when there is none.
         */
        @JvmStatic
        fun parseJson(json: JSONObject): ScopedStore? {
            val definitions = json.optJSONArray("mediaDefinitions") ?: return null
            for (i in 0 until definitions.length()) {
                val entry = definitions.optJSONObject(i) ?: continue
                val url = entry.optString("videoUrl")
                // optString returns an empty string for a missing key, so an entry without
                // videoUrl is skipped. Example: from [mp4 with url a, hls with no url, hls with
                // url b], the entry for b is returned.
                if (entry.optString("format") != "hls" || url.isEmpty()) continue
                // Kind 26 is the flashvars entry: format, video url, quality, poster image url.
                return ScopedStore(26).apply {
                    payload = "hls"
                    helper = url
                    cache = entry.optString("quality")
                    owner = json.optString("image_url")
                }
            }
            return null
        }
    }
}
