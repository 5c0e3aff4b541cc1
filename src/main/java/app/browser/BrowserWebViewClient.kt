/*
 * Intercepts a WebView's navigations and sub-resource requests. Blocked hosts are dropped, links
 * that leave the current site raise a confirmation dialog, and static .js, .css, .jpg, .png and
 * .webp GET requests are fetched through a shared OkHttp client instead of by the WebView. The
 * page lifecycle callbacks keep shared state in step. onPageStarted records the page's host value
 * and clears the sniffed media list. onPageFinished caches cookies, pushes the URL onto the
 * browser's stack and sends the page HTML to the JavaScript bridge registered in init. Sniffing
 * code reads the cookie, resource map and media list through the overridden properties.
 */
package app.browser

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Message
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.browser.jobs.DialogClickListener
import app.browser.jobs.SelectionController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import app.jobs.SaveUrlJob
import app.model.MediaItem
import app.jobs.TabSaveJob
import logging.Logger
import app.script.JsUtils
import app.text.TextUtil
import app.video.UrlFilter
import com.applovin.impl.adview.i0_2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.po
import com.drarelor.browser.ui.TabFragment
import com.drarelor.supdownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Stack
import java.util.regex.Pattern

/**
 * WebView client that filters requests, loads static sub-resources through its own
 * HTTP client and keeps the browser UI, history and tabs in sync with the page.
 */
class BrowserWebViewClient(activity: AppCompatActivity, supWebView: WebBrowser) : SniffClient() {

    /**
     * Optional UI controller; when it is null, every tab, forward-button, address bar and
     * selection update in this class is skipped.
     */
    var selectionController: SelectionController? = null
    /**
     * Held weakly so the client does not keep the activity alive; each use checks for null first.
     */
    val contextRef: WeakReference<AppCompatActivity>

    /**
     * Handed to the sniffing code as resourceMap; this class only reads it.
     */
    var dataMap: Map<String, String> = emptyMap()
    val cookieManager: CookieManager
    /**
     * Cookie string for the most recently finished page, or empty when the cookie manager returns
     * null for that URL.
     */
    var cookie = ""
    /**
     * Cleared at the start of every page load, so it only ever relates to the current page.
     */
    val mapRes = LinkedHashMap<String, String>()
    val webView: WebBrowser
    /**
     * Resolves the activity on first access and throws if it has already been collected.
     */
    val requestQueue: Any? by lazy { requireNotNull(contextRef.get()) }
    /**
     * URLs refused by BlockedHosts. Both the navigation hook and the background request hook write
     * to it, so every write is synchronized on the set.
     */
    val filteredResources = LinkedHashSet<String>()
    /**
     * Set from the page URL in onPageStarted. shouldOverrideUrlLoading compares every link against
     * it to decide whether the link stays on the current site.
     */
    var websiteOnlyHost = ""

    // The names the sniffing code reads these under.
    val supWebView: WebBrowser get() = webView
    val listener: SelectionController? get() = selectionController
    override val cookies: String get() = cookie
    override val resourceMap: Map<String, String> get() = dataMap
    override val mediaItems get() = webView.mediaItems
    /**
     * Does nothing when no selection controller is attached.
     */
    override fun updateSelection(items: LinkedHashSet<MediaItem>) { selectionController?.updateSelection(items) }

    companion object {
        const val FLAG_NONE = 0
        /**
         * Created lazily on first interception and shared by every instance of this class.
         */
        val httpClient by lazy { OkHttpClient() }
    }

    /**
     * The bridge is registered as "local_obj" because the script injected in onPageFinished calls
     * window.local_obj.showSource. Construction fails if the WebBrowser has no WebView.
     * Third-party cookies are enabled for this WebView only.
     */
    init {
        Stack<String>()
        cookieManager = CookieManager.getInstance()
        contextRef = WeakReference(activity)
        requireNotNull(supWebView.webView).addJavascriptInterface(JavascriptBridge(this), "local_obj")
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(supWebView.webView, true)
        webView = supWebView
    }

    /**
     * Returning true cancels the WebView's own navigation; false lets it proceed. Checks run in
     * order: block list, the Google redirect, URL shape, search-engine pages, then same-site.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        Logger.log(url, "ST--->拦截的链接")
        // Blocked links are recorded and cancelled without showing any dialog.
        if (BlockedHosts.isBlocked(url)) {
            d_2.r(url)
            synchronized(filteredResources) { filteredResources.add(url) }
            return true
        }
        // Any link containing that Google address is dropped and a fixed search page is loaded in
        // its place.
        if (url.contains("http://www.google.cn/m")) {
            view?.stopLoading()
            view?.loadUrl("https://www.google.com.hk/webhp?hl=zh-CN&sourceid=cnhp")
            return true
        }
        if (url.contains("ad") || url.contains("banner") || url.contains("pop")) {
            // 广告类链接暂不处理
        }
        // Only http or https URLs whose first host character is not whitespace or one of "$.?#"
        // pass. For example "about:blank" or "mailto:a@b" fail and are cancelled silently.
        val regex = "^(http|https)://[^\\s$.?#].[^\\s]*$"
        val pattern = Pattern.compile(regex)
        val isMatch = pattern.matcher(url).matches()
        if (!isMatch) {
            return true
        }
        //凡是url 为当前host 则正常跳转

        val currentHost = websiteOnlyHost
        // 是否筛选网站
        val screenHost = ".*\\.(google|bing|yahoo|baidu|duckduckgo|yandex)\\..*"
        val pattern1 = Pattern.compile(screenHost)
        if (pattern1.matcher(currentHost).matches()) return false

        val host = d_2.r(TextUtil.normalize(url))
        // The link's value is computed the same way as websiteOnlyHost. It counts as same-site
        // whenever it contains the current value as a substring.
        val hosts = host.contains(currentHost)

        if (hosts) return false
        // Off-site links stay cancelled whichever button is pressed. The dialog only shows the URL
        // and offers the listed actions.
        val builder =
            MaterialAlertDialogBuilder(view!!.context, FLAG_NONE)
        builder.setTitle(R.string.redirect_title)
        builder.setMessage(url)

        builder.setPositiveButton(R.string.dialogPosClipboard,
            com.applovin.impl.privacy.a.k_2(view, 6, url))

        builder.setNegativeButton(R.string.dialogNavBtn,
            DialogClickListener(4))
        val clickListener = BlockHostClickListener(url, 1)
        builder.setNeutralButton(R.string.addToBlacklist, clickListener)


        builder.show()
        return true
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        Logger.log(url, "ST--->有跳转111")

    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        super.onFormResubmission(view, dontResend, resend)
        Logger.log(view?.url.toString(), "ST--->onFormResubmission")
    }

    /**
     * Image loading is switched back on for every finished page, whatever the settings were
     * before.
     */
    override fun onPageFinished(view: WebView?, url: String) {
        val settings = view?.settings
        settings?.blockNetworkImage = false
        settings?.loadsImagesAutomatically = true
        cookie = cookieManager.getCookie(url) ?: ""
        val wb = webView
        // Each URL is kept on the stack once; a revisited URL is not pushed again.
        if (!wb.urlStack.contains(url)) wb.urlStack.push(url)
        val context = contextRef.get()
        if (context != null && !context.isFinishing) {
            var proxyRunning: Boolean
            try {
                // The progress bar is forced to 100 only when no connected active network is
                // found, including when the lookup throws.
                val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                proxyRunning = networkInfo != null && networkInfo.isConnected
            } catch (ex: Exception) {
                ex.printStackTrace()
                proxyRunning = false
            }
            if (!proxyRunning) wb.progressBar?.setWebProgress(100)
        }
        val parent2 = selectionController
        if (parent2 != null) {
            if (parent2.layout.activeTab != null) {

                // A missing WebView on the current tab counts as having no forward history, which
                // greys out and disables the button.
                val canGoForward = parent2.layout.currentTab.webView?.canGoForward() ?: false
                //重新设置底部状态
                if (canGoForward) {
                    parent2.layout.popupBinding.forwardButton.setImageResource(R.drawable.ic_baseline_arrow_forward_24)
                    parent2.layout.popupBinding.forwardButton.isEnabled = true

                } else {
                    parent2.layout.popupBinding.forwardButton.setImageResource(R.drawable.ic_baseline_arrow_forward_24_66)
                    parent2.layout.popupBinding.forwardButton.isEnabled = false
                }
            }
            view?.post(i0_2(parent2.layout, view, view, url, 4))
        }
        //js注入
        view?.evaluateJavascript("window.local_obj.showSource(" + JSONObject.quote(view.title.toString()) + "," + JSONObject.quote(url) + ",'<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');", null)
        // 隐藏显示不出来的图片
          view?.evaluateJavascript("(function() {  var failedImages = document.querySelectorAll('img:not([src])');  failedImages.forEach(function(img) {    img.style.display = 'none';  });})()", null)

        super.onPageFinished(view, url)
    }


    /**
     * Order matters here. websiteOnlyHost is replaced first, so link checks during this load
     * compare against the new page. The media list is cleared, so items sniffed on the previous
     * page are no longer offered.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.log("onPageStarted:" + url.toString(),"ST--->ST--->发生拦截")

        // websiteonlyHost 作为当前网站的host元老
        websiteOnlyHost = d_2.r(TextUtil.normalize(url))
        super.onPageStarted(view, url, favicon)
        mapRes.clear()
        //开始加载的时候清空资源数据
        webView.mediaItems.clear()
        val parent = selectionController
        if (parent != null) {
            if (parent.layout.activeTab != null) {
                //更新历史记录
                parent.layout.currentTab.also {
                    // History is saved on Dispatchers.IO inside the tab fragment's view model
                    // scope, so clearing that view model cancels it.
                    parent.layout.iBrowserLayout?.let { c2 ->
                        val webTitle = view?.title ?: ""
                        // When the URL is null, history records a fixed Google address instead.
                        val pathUrl = url ?: "https://www.google.com.hk/"
                        //保存历史记录
                        (c2 as TabFragment).viewModel.value.viewModelScope.launch(Dispatchers.IO) { SaveUrlJob(pathUrl, webTitle).run() }
                    }


                }
            }
            //地址栏重置
            val linearView = parent.layout.binding.addressBar as po // 地址栏
            (linearView.c as AutoCompleteTextView).setText(parent.layout.currentTab.getCurrentUrl())
            (linearView.c as AutoCompleteTextView).clearFocus( )
            //保存tab

            parent.layout.currentTab.also { c1 ->
                parent.layout.iBrowserLayout?.also { c2 ->
                    Logger.log(c1.getCurrentUrl(), "ST--->添加tab")
                    // The tab save runs on the view model scope's default main dispatcher, unlike
                    // the history save above.
                    val viewModel = (c2 as TabFragment).viewModel.value
                    viewModel.viewModelScope.launch { TabSaveJob(c1, viewModel).run() }
                }
            }

        }

        // Pushes the now-empty media list to the UI.
        selectionController?.updateSelection(webView.mediaItems)
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Hides any img whose src equals the failed URL. JSONObject.quote turns the URL into an
     * escaped JavaScript string literal, so quotes in it cannot end the script early.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        Logger.log(request?.url,"ST--->加载失败的url")
        val err = "var images = document.getElementsByTagName('img');" +
                "var filteredImageUrl = " + JSONObject.quote(request?.url.toString()) + ";" +
                "for (var i = 0; i < images.length; i++) {" +
                "  var image = images[i];" +
                "    if (image.src == filteredImageUrl) {" +
                "      image.style.display = 'none';" +
                "    }" +
                "}"
        view?.evaluateJavascript(JsUtils.withPrefix("javascript:", err), ScriptResultCallback())
        selectionController?.updateSelection(webView.mediaItems)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, error)
    }
    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        // Large zoom jumps are pulled back. From 1.0 to 9.0 the difference is 8, so the initial
        // scale becomes (1.0 / 9.0) * 100 = 11 percent after truncation.
        if (newScale - oldScale > 7) {
            view?.setInitialScale(((oldScale / newScale) * 100).toInt())
        }
    }

    /**
     * Runs on a WebView worker thread for each request. Returning null lets the WebView load the
     * resource itself; a non-null response is used in its place.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

        // 根据通过过滤的配置进行拦截--完成拦截
        val url = request?.url.toString()
        if (BlockedHosts.isBlocked(url)) {
            d_2.r(url)
            synchronized(filteredResources) { filteredResources.add(url) }
            // An empty response with no MIME type, encoding or data is served for the blocked
            // resource.
            return WebResourceResponse(null, null, null)
        }
        //筛选符合条件的链接
        val allowedUrl = UrlFilter.isAllowedUrl(url)
        // Allowed URLs are posted to the UI thread, skipping "live-hls" links and WebViews that
        // are not visible.
        if (allowedUrl && !url.contains("live-hls") && view != null && view.visibility == View.VISIBLE) {
            view.post(i0_2(this, url, request, view, 7))
        }
        if (url.contains("ad") || url.contains("banner") || url.contains("pop")) {
            // 广告类链接暂不处理
        }

        // 只接管子资源的 GET 请求
        val allows = request?.let {
            // Only non-main-frame GET requests over http or https qualify; page loads and other
            // methods are left to the WebView.
            !it.isForMainFrame && it.url != null && it.method.equals(
                "GET",
                ignoreCase = true
            ) && (it.url!!.scheme == "https" || it.url!!.scheme == "http")
        } ?: false
        if (allows) {
            val u = request!!.url.toString()
            // Matches on the end of the whole URL string. So "a.PNG" qualifies, but "a.js?v=2"
            // does not because of its query string.
            val allows2 =request.url.toString().let {
                it.endsWith(".js", ignoreCase = true)
                        || it.endsWith(".css", ignoreCase = true)
                        || it.endsWith(".jpg", ignoreCase = true)
                        || it.endsWith(".png", ignoreCase = true)
                        || it.endsWith(".webp", ignoreCase = true)
            }
            if (allows2){
                runCatching {
                    val builder = Request.Builder()
                    builder.url(u)
                    builder.method(request.method, null)
                    // The WebView's own request headers are copied onto the OkHttp request.
                    request.requestHeaders?.entries?.let { headers ->
                        if (headers.isNotEmpty()) {
                            headers.forEach {
                                builder.header(it.key, it.value)
                            }
                        }
                    }
                    val client = httpClient
                    val request = builder.build()
                    // execute blocks this worker thread until the response arrives.
                    return@runCatching client.newCall(request).execute().let {
                        // Only status 200 with a body is served. Any other response is closed and
                        // the method returns null, so the WebView fetches the resource itself.
                        if (it.code == 200 && it.body != null) {
                            val mime = it.body?.contentType()?.let { t -> "${t.type}/${t.subtype}" }
                            // Without a charset in Content-Type, "utf-8" is reported; a missing
                            // Content-Type leaves mime null.
                            val encoding = it.body?.contentType()?.charset()?.name() ?: "utf-8"
                            // Headers are flattened into a map, so for a repeated name only the
                            // last value survives.
                            val headers = mutableMapOf<String, String>()
                            it.headers.forEach { header ->
                                headers[header.first] = header.second
                            }
                            val msg = if (it.message.isBlank()) "OK" else it.message
                            // The body stream is handed over unread, and the WebView reads it.
                            return@let WebResourceResponse(mime, encoding, it.body!!.source().inputStream()).also {
                                it.responseHeaders = headers
                                it.setStatusCodeAndReasonPhrase(200, msg)
                            }
                        } else {
                            it.close()
                            return null
                        }
                    }
                }.onFailure { it.printStackTrace() }
                    .onSuccess {
                        return it
                    }
            }

        }
        return null
    }
}
