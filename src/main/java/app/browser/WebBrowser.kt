/*
 * Builds and owns one browser tab's view stack. A WebView sits in a FrameLayout with an optional
 * progress bar on top, and that FrameLayout is wrapped in a SwipeRefreshLayout placed in the tab's
 * container. The constructor configures WebSettings and attaches BrowserChromeClient and
 * BrowserWebViewClient, passing this object to both. loadUrl, reload and setUserAgent act on the
 * same WebView. destroy detaches and releases it, after which webView is null and calls made
 * through it are skipped.
 */
package app.browser

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.detection.RefreshListener
import logging.Logger
import app.model.MediaItem
import android.view.ViewConfiguration
import config.RegexHolder
import com.drarelor.supwebview.CustomWebView
import com.drarelor.supwebview.WebProgress
import java.util.LinkedHashSet
import java.util.Stack

@SuppressLint("StaticFieldLeak")
class WebBrowser(browserTabState: BrowserTabState) {
    /**
     * The constructor always sets this, and destroy sets it back to null.
     */
    @JvmField var webView: CustomWebView? = null
    val refreshLayout: SwipeRefreshLayout
    val container: FrameLayout
    val chromeClient: BrowserChromeClient
    var progressBar: WebProgress? = null
    /**
     * Resolved on first use, which is the GestureDetector creation at the start of init.
     */
    val context by lazy { browserTabState.activity }

    /**
     * Returned by getCurrentUrl while the WebView is null or has no URL.
     */
    @JvmField
    var currentUrl: String = "https://www.google.com/"

    /**
     * Keeps insertion order and does not add an item equal to one already present.
     */
    val mediaItems = LinkedHashSet<MediaItem>()

    @JvmField val urlStack = Stack<String>()

    val startTime = browserTabState.createdAt

    /**
     * A Lazy: the maximum fling velocity, in pixels per second, is read only when value is first
     * requested.
     */
    @JvmField val lazyLoader = lazy { ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat() }

    init {

        GestureDetector(context, GestureListener(this, 1))

        val webView = browserTabState.webView

        Logger.log("初始化", "ST--->webView")

        if (this.webView == null) {
            // Reuses the tab state's WebView when it has one, otherwise creates a CustomWebView.
            this.webView = webView ?: CustomWebView(context, null)
        }

        //  创建 FrameLayout 并添加 WebView
        container = FrameLayout(context).apply {
            // The WebView fills the frame (-1 is MATCH_PARENT) at index 0, so the progress bar
            // added later is drawn above it.
            addView(this@WebBrowser.webView, 0, FrameLayout.LayoutParams(-1, -1))
        }

        // 将 FrameLayout 包裹至 SwipeRefreshLayout
        refreshLayout = SwipeRefreshLayout(context).apply {
            setColorSchemeResources(android.R.color.holo_blue_light)
            addView(container)
            setOnRefreshListener(RefreshListener(this@WebBrowser, 28))
        }

        // 将触摸回调传给 CustomWebView
        this.webView?.setWebViewTouchCallback(browserTabState.touchCallback)

        // 创建进度条
        if (browserTabState.visible) {
            progressBar = WebProgress(context)

            val startColor = browserTabState.progressStartColor
            val endColor = browserTabState.progressEndColor

            // With both colors set, the bar runs from start to end. A start color alone is used
            // for both ends. Because NONE is 0, a color value of 0 counts as unset.
            when {
                startColor != NONE && endColor != NONE -> {
                    progressBar?.setColors(startColor, endColor)
                }

                startColor != NONE -> {
                    progressBar?.setColors(startColor, startColor)
                }

                !TextUtils.isEmpty(null) && !TextUtils.isEmpty(null) -> {
                    progressBar?.setColors(Color.parseColor(null), Color.parseColor(null))
                }

                !TextUtils.isEmpty(null) && TextUtils.isEmpty(null) -> {
                    progressBar?.setColors(Color.parseColor(null), Color.parseColor(null))
                }
            }


            // Converts dp to px, adding 0.5 before truncating. For example, 1 dp at density 2.75
            // gives 3.25, which becomes 3 px, and a progressHeight of 3 at density 2.0 gives 6.5,
            // which becomes 6 px.
            var webProgressBarHeight = (1 * container.context.resources.displayMetrics.density + 0.5f).toInt()

            if (browserTabState.progressHeight != NONE) {
                progressBar?.barHeight = (browserTabState.progressHeight * progressBar!!.context.resources.displayMetrics.density + 0.5f).toInt()
                webProgressBarHeight = (browserTabState.progressHeight * container.context.resources.displayMetrics.density + 0.5f).toInt()
            }

            // Hidden until loadUrl starts it.
            progressBar?.visibility = View.GONE
            container.addView(
                progressBar,
                FrameLayout.LayoutParams(-1, webProgressBarHeight)
            )

        }


        // 添加到父容器
        val index = browserTabState.state
        val parent = browserTabState.container
        // A state of -1 appends the refresh layout after the container's existing children. Any
        // other value inserts it at that index. With no container, nothing is added.
        if (index != -1) {
            parent?.addView(
                refreshLayout, index, browserTabState.containerParams
            )
        } else {
            parent?.addView(
                refreshLayout, browserTabState.containerParams
            )
        }

        refreshLayout.requestLayout()
        parent?.requestLayout()

        val webSettings = this.webView!!.settings

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Pages load from any cached copy, even a stale one. reload later switches this to
        // LOAD_DEFAULT or LOAD_NO_CACHE.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        // 滚动条覆盖在内容之上
        this.webView?.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY


        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true
        webSettings.savePassword = true
        webSettings.saveFormData = true
        webSettings.setEnableSmoothTransition(true)
        webSettings.pluginState = WebSettings.PluginState.ON

        webSettings.saveFormData = true        // 設置是否支持保存表單數據

        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        // 是否加载JavaScript
        webSettings.javaScriptEnabled = true

        webSettings.domStorageEnabled = true
        // Lets an HTTPS page load some insecure subresources, such as images, while others are
        // still blocked.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.databaseEnabled = true // 開啟數據庫存儲
        webSettings.allowContentAccess = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.allowFileAccessFromFileURLs = false

        // Records the WebView's default user agent before setUserAgent can replace it.
        RegexHolder.userAgent = webSettings.userAgentString
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        this.webView?.requestFocus()

        // Both clients receive this WebBrowser, and they get the tab state's page-start and
        // page-finish callbacks before being attached.
        chromeClient = BrowserChromeClient(context, this)
        chromeClient.layoutHolder = browserTabState.pageStartCallback
        this.webView?.webChromeClient = chromeClient

        val client = BrowserWebViewClient(context, this)

        client.selectionController = browserTabState.pageFinishCallback

        this.webView?.webViewClient = client

        TextUtils.isEmpty(null)

        // Removes these three names from the WebView's JavaScript interfaces, so pages cannot call
        // them.
        this.webView?.removeJavascriptInterface("searchBoxJavaBridge_")
        this.webView?.removeJavascriptInterface("accessibility")
        this.webView?.removeJavascriptInterface("accessibilityTraversal")

        this.webView?.setDownloadListener(
            DownloadStartLogger()
        )

        this.webView?.setOnLongClickListener(WebViewLongClickListener(this))
    }

    val url: String get() = getCurrentUrl()

    fun pageUrl(): String = getCurrentUrl()

    /**
     * The WebView's own URL takes priority, and url and pageUrl both return this same value.
     */
    fun getCurrentUrl(): String {
        return webView?.url ?: currentUrl
    }


    fun loadUrl(url: String) {

        this.webView?.loadUrl(url)

        // Each load restarts the bar from 0 and makes it visible.
        if (this.progressBar != null) {
            val a11y = this.progressBar
            a11y!!.isStarted = true
            a11y.setVisibility(View.VISIBLE)
            a11y.currentProgress = 0.0f
            a11y.startProgress(false)
        }
        this.webView?.requestLayout()
        this.webView?.getParent()?.requestLayout()
    }

    fun destroy() {
        chromeClient.fullscreenHolder?.removeAllViews()
        // The WebView leaves its parent first. The empty page, stopLoading and the detached
        // clients then end the current page before destroy runs. Nulling the field makes later
        // calls through webView do nothing.
        if (this.webView != null) {
            (this.webView?.getParent() as ViewGroup).removeView(this.webView)
            this.webView?.removeAllViews()
            this.webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null as String?)
            this.webView?.stopLoading()
            this.webView?.webChromeClient = null
            this.webView?.webViewClient = WebViewClient()
            this.webView?.destroy()
            this.webView = null
        }
    }


    @SuppressLint("CheckResult")
    fun reload() {

        var isRefreshCache: Boolean

        // 拦截列表变化后不使用缓存并清空缓存
        if (BlockedHosts.count != BlockedHosts.hosts.size) {
            this.webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            isRefreshCache = true
        } else {
            this.webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
            isRefreshCache = false
        }

        Logger.log(isRefreshCache, "ST--->是否刷新缓存")

        // true also deletes disk files, while false clears only the in-memory cache.
        this.webView?.clearCache(  /*includeDiskFiles =*/isRefreshCache)
        this.webView?.reload()
        BlockedHosts.count = BlockedHosts.hosts.size

    }

    fun setUserAgent(agentStr: String) {
        this.webView?.settings?.userAgentString = agentStr
        // Reloads so the current page is fetched again with the new user agent.
        this.webView?.reload()
    }

    companion object {
        /**
         * Marks an unset color or height on BrowserTabState, so a real value of 0 is treated as
         * unset.
         */
        const val NONE = 0
        private val density = Resources.getSystem().displayMetrics.density
    }
}
