package app.browser

import android.text.TextUtils
import android.webkit.WebView
import app.log.Logger
import app.media.isMediaContentType
import app.text.TextUtil
import app.util.ViewScopes
import ec.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xb.l_2
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

class ContentTypeProbe(
    private val urlRef: l_2,
    private val refererRef: l_2,
    private val browser: BrowserWebViewClient,
    private val webView: WebView,
    private val headersRef: l_2,
) {

    suspend fun run() {
        // 尚未获取 Content-Type 时先请求一次
        if (urlRef.a == null) {
            val url = refererRef.a as String
            var contentType: String? = null
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                connection.requestMethod = "GET"
                connection.setReadTimeout(2000)
                connection.setConnectTimeout(2000)
                contentType = connection.getHeaderField("Content-Type")
                connection.getHeaderField("Content-Length").toLong()
                if (isMediaContentType(contentType)) {
                    Logger.log(connection.headerFields.toString(), "ST--->请求成功的响应")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
            urlRef.a = contentType
        }

        TextUtils.isEmpty(urlRef.a as CharSequence?)

        if (!isMediaContentType(urlRef.a as String?)) {
            val normalizedUrl = TextUtil.normalize(refererRef.a as String)
            val m3u8Pattern = Pattern.compile(".*\\.m3u8.*")
            if (!m3u8Pattern.matcher(normalizedUrl).matches() || m_2.A(refererRef.a as String, ".ts", false)) {
                val mp4Url = TextUtil.normalize(refererRef.a as String)
                val mp4Pattern = Pattern.compile(".*\\.mp4.*")
                if (!mp4Pattern.matcher(mp4Url).matches()) return
            }
        }

        val list = browser.supWebView.mediaItems.map { it.realUrl }

        if (list.contains(refererRef.a)) {
            return
        }

        val scope = ViewScopes.of(webView)
        scope.launch(Dispatchers.Main) {
            MediaSniffTask(webView, browser, urlRef, refererRef, headersRef).run()
        }
    }
}
