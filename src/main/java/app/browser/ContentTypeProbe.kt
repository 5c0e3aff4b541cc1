/*
 * Decides whether a URL seen by the browser looks like media and, if it does, starts
 * MediaSniffTask on the main dispatcher. The Ref boxes are shared with that task: urlRef.element
 * holds the response Content-Type, fetched here only while it is still null, and
 * refererRef.element holds the URL itself. A URL that is already the realUrl of a stored media
 * item is not sniffed again.
 */
package app.browser

import android.text.TextUtils
import android.webkit.WebView
import logging.Logger
import app.media.isMediaContentType
import app.text.TextUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

class ContentTypeProbe(
    private val urlRef: Ref.ObjectRef<Any?>,
    private val refererRef: Ref.ObjectRef<Any?>,
    private val browser: SniffClient,
    private val webView: WebView,
    private val headersRef: Ref.ObjectRef<Any?>,
) {

    suspend fun run() {
        // 尚未获取 Content-Type 时先请求一次
        if (urlRef.element == null) {
            val url = refererRef.element as String
            var contentType: String? = null
            var connection: HttpURLConnection? = null
            try {
                // Connect and read are each limited to 2000 ms. Any failure only prints the stack
                // trace, and contentType stays null. That null is still stored in urlRef below, so
                // the URL is then judged by its name alone.
                connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                connection.requestMethod = "GET"
                connection.setReadTimeout(2000)
                connection.setConnectTimeout(2000)
                contentType = connection.getHeaderField("Content-Type")
                connection.getHeaderField("Content-Length")?.toLong()
                if (isMediaContentType(contentType)) {
                    Logger.log(connection.headerFields.toString(), "ST--->请求成功的响应")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
            urlRef.element = contentType
        }

        TextUtils.isEmpty(urlRef.element as CharSequence?)

        // Continues when the Content-Type is media, or when the normalized URL contains .m3u8 and
        // the raw URL does not end in .ts (case-sensitive), or when it contains .mp4. Example:
        // text/html for a.m3u8?x=1 continues, while text/html for seg.m3u8.ts reaches the mp4 test
        // and returns.
        if (!isMediaContentType(urlRef.element as String?)) {
            val normalizedUrl = TextUtil.normalize(refererRef.element as String)
            val m3u8Pattern = Pattern.compile(".*\\.m3u8.*")
            if (!m3u8Pattern.matcher(normalizedUrl).matches() || (refererRef.element as String).endsWith(".ts", false)) {
                val mp4Url = TextUtil.normalize(refererRef.element as String)
                val mp4Pattern = Pattern.compile(".*\\.mp4.*")
                if (!mp4Pattern.matcher(mp4Url).matches()) return
            }
        }

        val list = browser.mediaItems.map { it.realUrl }

        if (list.contains(refererRef.element)) {
            return
        }

        // The WebView's context must be a LifecycleOwner, and the task runs in its lifecycle
        // scope.
        val scope = (webView.context as LifecycleOwner).lifecycleScope
        scope.launch(Dispatchers.Main) {
            MediaSniffTask(webView, browser, urlRef, refererRef, headersRef).run()
        }
    }
}
