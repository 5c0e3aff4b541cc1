package browser

import android.graphics.Bitmap
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.browser.BlockedHosts
import app.browser.SniffClient
import app.model.MediaItem
import app.video.UrlFilter
import cache.PendingCache
import com.applovin.impl.adview.i0_2
import com.drarelor.web.SWebView
import java.util.concurrent.ConcurrentHashMap

/**
 * The tab shell's WebView client: tells [nativeUi] of page loads, blocks listed hosts and the scripts
 * chosen in the JS-block dialog, and sniffs the page's media requests through the main browser's
 * probe (ContentTypeProbe -> MediaSniffTask); found media land in [SWebView.fileList].
 */
class SWebViewClient(web: SWebView) : SniffClient(ConcurrentHashMap()) {
    var nativeUi: SWebView? = web
    var currentUrl = ""
    /** Requests of the current page: url -> (method, page url). */
    val webUrls = HashMap<String, Pair<String, String>>()
    /** Request headers per url (what the sniff sends again). */
    @Suppress("UNCHECKED_CAST")
    val cacheHeads get() = loadedResources as ConcurrentHashMap<String, Map<String, String>>
    private var cookie = ""
    private var retriedUrl: String? = null

    override val cookies get() = cookie
    override val resourceMap: Map<String, String> = emptyMap()
    override val mediaItems: LinkedHashSet<MediaItem> get() = nativeUi?.fileList ?: LinkedHashSet()
    override fun updateSelection(items: LinkedHashSet<MediaItem>) { nativeUi?.pushFileList() }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        // Blocked hosts and non-web schemes (intent:, market:, ...) are not loaded.
        return BlockedHosts.isBlocked(url) || !(url.startsWith("http://") || url.startsWith("https://"))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        currentUrl = url ?: ""
        synchronized(webUrls) { webUrls.clear() }
        cacheHeads.clear()
        nativeUi?.resetOnPageStart(url, favicon)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        currentUrl = url ?: currentUrl
        nativeUi?.notifyUrlChanged(url)
        nativeUi?.notifyPageLoad(view, url, isReload)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        nativeUi?.notifyPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        cookie = url?.let { CookieManager.getInstance().getCookie(it) } ?: ""
        nativeUi?.notifyLoadFinished(url)
        // The page's script sources go to JsBridge, for the JS-block dialog.
        view?.evaluateJavascript("window.Android && Android.onScripts(JSON.stringify(Array.prototype.map.call(document.scripts, function(s) { return s.src; })))", null)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val web = nativeUi
        val url = request?.url?.toString()
        // A page that fails to load is tried once more after a pause.
        if (web != null && request?.isForMainFrame == true && url != retriedUrl) {
            retriedUrl = url
            (web.loadTimeoutRunnable as RetryRunnable).also { it.view = web; it.url = url }
            web.removeCallbacks(web.loadTimeoutRunnable)
            web.postDelayed(web.loadTimeoutRunnable, RetryRunnable.DELAY_MS)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString() ?: return null
        if (BlockedHosts.isBlocked(url) || nativeUi?.selectBlockJsItems?.contains(url) == true) {
            return WebResourceResponse(null, null, null)
        }
        request.requestHeaders?.let { cacheHeads[url] = it }
        synchronized(webUrls) { webUrls[url] = Pair(request.method ?: "GET", currentUrl) }
        // The main browser's sniff, each url once a page.
        if (view != null && UrlFilter.isAllowedUrl(url) && !url.contains("live-hls") && view.visibility == View.VISIBLE &&
            PendingCache.items.add(url)) {
            view.post(i0_2(this, url, request, view, 7))
        }
        return null
    }
}
