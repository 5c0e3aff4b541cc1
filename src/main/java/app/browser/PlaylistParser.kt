package app.browser

import app.core.ScopedStore
import app.download2.M3u8Info
import app.download2.M3u8Parser
import app.log.Logger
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
        val videoUrl = item.videoUrl as String

        val fixedUrl = UrlUtils.fixUrl(videoUrl)

        val cookies = browser.cookies

        val info = M3u8Parser.parseResolutions(fixedUrl, headers)
        val list = info.listType
        if (list != null) {
            for (entry in list) {
                val requestHeaders = info.requestHeaders

                if (requestHeaders != null && requestHeaders.isNotEmpty()) {
                    Logger.log(info.requestHeaders, "ST--->分析带过来的headers")
                }
                browser.supWebView.mediaItems.add(
                    MediaItem(title, entry["realUrl"]!!, entry["resolution"], item.owner as String?, browser.cookies, headers, referer)
                )
                Logger.log(browser.supWebView.mediaItems.toString(), "ST--->打印获显示的list")
            }
        }

        return info
    }
}
