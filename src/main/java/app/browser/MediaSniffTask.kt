/*
 * Turns a sniffed URL into entries in the browser's media list, then refreshes the selection with
 * the whole list. A URL that is not m3u8 by Content-Type or by name, and is not on the matched CDN
 * host, is treated as a single file. Its length is fetched on the IO dispatcher, and one item is
 * added only when that length is positive. Every other URL is parsed as an m3u8 playlist, which
 * adds one item per resolution entry. The task reads the Ref boxes filled by ContentTypeProbe and
 * runs on the main dispatcher, where the WebView's title and URL are read.
 */
package app.browser

import android.webkit.WebView
import app.download2.ContentLengthFetcher
import app.download2.M3u8Parser
import logging.Logger
import app.media.isM3u8ContentType
import app.model.MediaItem
import app.text.TextUtil
import app.util.UrlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern

class MediaSniffTask(
    private val webView: WebView,
    private val browser: SniffClient,
    private val urlRef: Ref.ObjectRef<Any?>,
    private val refererRef: Ref.ObjectRef<Any?>,
    private val headersRef: Ref.ObjectRef<Any?>,
) {

    suspend fun run() {
        if (!isM3u8ContentType(urlRef.element as String?)) {
            val normalizedUrl = TextUtil.normalize(refererRef.element as String)
            val m3u8Pattern = Pattern.compile(".*\\.m3u8.*")
            if (!m3u8Pattern.matcher(normalizedUrl).matches()) {
                val cdnUrl = TextUtil.normalize(refererRef.element as String)
                val cdnPattern = Pattern.compile(".*(cdn.qooqlevideo.com).*")
                // Reached only for a URL that is neither m3u8 nor on the CDN host.
                if (!cdnPattern.matcher(cdnUrl).matches()) {
                    Logger.log(if (browser.cookies.isNullOrEmpty()) "none" else "present", "ST--->获取mp4-cookies")

                    // 复制请求头并加上 Range
                    val requestHeaders: MutableMap<String, String> = browser.resourceMap.toMutableMap()
                    // The copy leaves browser.resourceMap unchanged. The Range value bytes=0- asks
                    // for the resource from its first byte to its end.
                    requestHeaders["Range"] = "bytes=0-"

                    val result = withContext(Dispatchers.IO) {
                        ContentLengthFetcher(refererRef.element as String, browser.cookies, requestHeaders).invoke()
                    }

                    // Only a positive length adds an item. Whether or not one was added, the
                    // selection is refreshed and the playlist path below is skipped.
                    if (result.contentLength > 0) {
                        val title = webView.title
                        val url = refererRef.element as String
                        val cookies = browser.cookies
                        // Headers stored for this exact URL in loadedResources take priority, and
                        // the shared resourceMap is the fallback.
                        val headers = browser.loadedResources[url] ?: browser.resourceMap
                        val pageUrl = webView.url

                        browser.mediaItems.add(MediaItem(title, url, "未知", 2, "", cookies, headers, pageUrl, result.contentLength))
                    }

                    browser.updateSelection(browser.mediaItems)

                    return
                }
            }
        }

        val fixedUrl = UrlUtils.fixUrl(refererRef.element as String)

        val cookies = browser.cookies

        // When headersRef.element is null, the playlist is requested with an empty header map.
        val info = M3u8Parser.parseResolutions(fixedUrl, headersRef.element as Map<String, String>? ?: emptyMap())


        val entries = info.listType
        if (entries != null) {
            // Each entry is a map with realUrl and an optional resolution. realUrl is required
            // here, because !! throws when it is missing.
            for (entry in entries as List<Map<String, String>>) {
                val infoHeaders = info.requestHeaders
                if (infoHeaders != null && infoHeaders.isNotEmpty()) {
                    Logger.log(info.requestHeaders, "ST--->分析带过来的headers")
                }


                val title = webView.title
                val realUrl = entry["realUrl"]!!
                val resolution = entry["resolution"]
                val itemCookies = browser.cookies
                // Items carry the headers from headersRef. The headers in info.requestHeaders are
                // only logged.
                val headers = headersRef.element as Map<String, String>?
                val pageUrl = webView.url


                browser.mediaItems.add(MediaItem(title, realUrl, resolution, "", itemCookies, headers, pageUrl))
                Logger.log(browser.mediaItems.toString(), "ST--->打印获显示的list")
            }

        }
        // Also runs when listType is null, in which case the selection is refreshed with an
        // unchanged list.
        browser.updateSelection(browser.mediaItems)
    }
}
