/*
 * Wraps the platform WebView with a fixed set of cookie, settings, client and download-listener
 * choices made at construction, then forwards page events to a single replaceable WebUiImpl
 * listener. Its two clients are created lazily through companion factories that hand each client
 * this view, and the getters for URL, title, URL map and header cache read from those clients.
 * Per-page state (found files, injected scripts, blocked scripts) lives on the instance, while
 * PendingCache and SharedRegistry are shared across instances and cleared on page start and on
 * release. The "Android" bridge is added on attach and removed on detach or release, and release
 * ends by destroying the view.
 */
package com.drarelor.web

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.m_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import choice.ChoiceAdapter
import choice.ConfirmClickListener
import choice.DialogActionListener
import choice.SelectAllListener

import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.b5_2
import com.drarelor.supdownloader.R

import browser.PreviewClickListener
import browser.JsBridge
import browser.SWebChromeClient
import browser.SWebDownloadListener
import browser.SWebViewClient
import browser.RetryRunnable
import browser.SharedRegistry
import browser.WebUiImpl

import cache.PendingCache

import trackerholder.TrackerHolder
import config.RegexHolder as UserAgentHolder
import store.ReferenceStore
import files.FileItem
import databinding.ChoiceDialogBinding

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import logging.Logger

class SWebView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : BaseWebView(context, set) {
    /**
     * Resolved on first use to the process-wide CookieManager singleton.
     */
    private val cookieManagerLazy = lazy { CookieManager.getInstance() }
    fun getCookieManager(): CookieManager = cookieManagerLazy.value
    /**
     * Reading this getter forces the client to be built, so the getters below also create the
     * clients if nothing has touched them yet.
     */
    val myWebViewClient: SWebViewClient get() = this.webViewClientLazy.value
    private val webViewClientLazy = lazy { createWebViewClient(this) }
    val myWebChromeClient: SWebChromeClient get() = webChromeClientLazy.value
    private val webChromeClientLazy = lazy { createWebChromeClient(this) }

    fun getCurrentUrl(): String = this.myWebViewClient.currentUrl
    fun getCurrentWebUrls(): HashMap<String, Pair<String, String>> = this.myWebViewClient.webUrls
    fun getCurrentTitle() :String=this.myWebChromeClient.currentTitle
    fun getCacheHeads(): ConcurrentHashMap<String, Map<String, String>> = myWebViewClient.cacheHeads

    /**
     * A LinkedHashSet keeps discovery order and drops an item that is equal to one already added.
     */
    val fileList = LinkedHashSet<FileItem>()
    val jsList = ArrayList<String>()
    /**
     * Each notify method is a no-op while no WebUiImpl is set.
     */
    fun notifyPageLoad(view: WebView?,url: String?, isReload: Boolean) {impl?.onPageLoad(url, isReload)}
    fun notifyUrlChanged(s: String?) {impl?.onUrlChanged(s)}
    fun notifyPageCommitVisible(view: WebView?, url: String?) {impl?.onPageCommitVisible(view, url)}
    fun notifyTitleChanged(title: String?) {impl?.onTitleChanged(title)}
    fun notifyLoadFinished(url: String?) {impl?.onLoadFinished(url)}
    fun notifyProgress(p: Int) {impl?.onProgressChanged(p)}
    fun notifyVisibilityChanged(visible: Boolean) {impl?.onVisibilityChanged(visible)}

    private val jsBridge = JsBridge(this)

    private val referenceStore = ReferenceStore(4)

    private var webUiImpl: WebUiImpl? = null
    fun getWebUiImpl(): WebUiImpl? = webUiImpl
    fun setWebUiImpl(webUiImpl: WebUiImpl?){
        this.webUiImpl=webUiImpl
    }
    /**
     * Read again on every access, so once webUiImpl is set to null in onDetachedFromWindow or
     * release, every notify method stops forwarding.
     */
    private val impl: WebUiImpl? get() = WeakReference(webUiImpl).get()

    override fun onSetup() {impl?.onSetup()}
    override fun onScrolledToTop() {impl?.onScrolledToTop()}

    private val itself: SWebView get() = this

    /**
     * Properties and init blocks run in textual order, so the lazies above already exist here, but
     * retryTask and selectBlockJsItems are declared later and must not be used inside this block.
     */
    init {
        id = generateViewId()
        webViewClient = myWebViewClient
        webChromeClient = myWebChromeClient

        getCookieManager().setAcceptCookie(true)
        // Third-party cookies are enabled per WebView, which is why this view is passed in.
        getCookieManager().setAcceptThirdPartyCookies(itself, true)
        getCookieManager().flush()

        val settings: WebSettings = this.settings
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mediaPlaybackRequiresUserGesture = false
        settings.allowFileAccess = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // File access stays on for loading file: URLs, but pages loaded that way cannot read other
        // files or other origins.
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.savePassword = true
        settings.saveFormData = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.databaseEnabled = true
        settings.defaultTextEncodingName = "utf-8"
        // Stores the engine's default user agent into a shared holder before any page loads.
        UserAgentHolder.userAgent = settings.userAgentString
        // Together with javaScriptCanOpenWindowsAutomatically, this sends window.open to the
        // chrome client instead of replacing the current page.
        settings.setSupportMultipleWindows(true)

        setDownloadListener(SWebDownloadListener(this))
    }

    val selectBlockJsItems = ArrayList<String>()


    /**
     * The listener hears about the start before state is cleared. jsList is not cleared here, so
     * scripts gathered on earlier pages remain until resetState runs.
     */
    fun resetOnPageStart(url:String?,icon: Bitmap?){
        impl?.onPageStarted(url)
        fileList.clear()
        PendingCache.items.clear()
        referenceStore.map.clear()
        // These collections are reached through their type rather than this instance, so clearing
        // them also drops entries added by any other view.
        SharedRegistry.entries.clear()
        postToMainThread()
    }

    fun evaluateJs(js: String?) { impl?.onEvaluateJs(js) }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TrackerHolder.session.log()
        this.onResume()
        // An interface added with addJavascriptInterface becomes visible to page scripts only
        // after the next page load.
        addJavascriptInterface(jsBridge, "Android")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After re-attaching, the bridge comes back but events reach no listener until
        // setWebUiImpl is called again.
        webUiImpl=null
        this.onPause()
        removeCallbacks(retryTask)
        removeJavascriptInterface("Android")
        TrackerHolder.session.log()
    }

    private val requestUrlHost: String get() = d_2.m(url?:"")

    private fun showJsSelectDialog() {
        val titles: Array<String> = adJsList.toTypedArray()
        val length = adJsList.size
        val mSelectedList = BooleanArray(length)
        for (i in 0 until length) {
            mSelectedList[i] = false
        }
        // The cast throws ClassCastException unless the view was inflated with an
        // AppCompatActivity context.
        val activity: AppCompatActivity = context as AppCompatActivity
        val previewListener = PreviewClickListener(0, this)
        val dialogView: View = activity.layoutInflater.inflate(R.layout.js_multichoice_dialog, null)
        val dialog: AlertDialog = AlertDialog.Builder(activity).setView(dialogView).create()
        // Bind the dialog's views; the id of the first missing one is reported
        var missingId = R.id.cbAllSelect
        val cbAllSelect = ViewBindings.findChildViewById<CheckBox>(dialogView, R.id.cbAllSelect)
        if (cbAllSelect != null) {
            missingId = R.id.choices_list
            val choicesList = ViewBindings.findChildViewById<RecyclerView>(dialogView, R.id.choices_list)
            if (choicesList != null) {
                missingId = R.id.tvCancel
                val tvCancel = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvCancel)
                if (tvCancel != null) {
                    missingId = R.id.tvPreview
                    val tvPreview = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvPreview)
                    if (tvPreview != null) {
                        val binding = ChoiceDialogBinding(
                            dialogView as LinearLayout,
                            cbAllSelect,
                            choicesList,
                            tvCancel,
                            tvPreview
                        )
                        // The adapter gets mSelectedList itself, so selection changes made through
                        // the list stay in that array.
                        val adapter = ChoiceAdapter(
                            titles,
                            mSelectedList, DialogActionListener(0, binding)
                        )
                        choicesList.adapter = adapter
                        b5_2.b(
                            tvCancel,
                            DialogActionListener(1, dialog)
                        )
                        b5_2.b(
                            tvPreview,
                            ConfirmClickListener(previewListener, adapter, dialog, 0)
                        )
                        // Checking the all-select box drives every row through the adapter.
                        cbAllSelect.setOnCheckedChangeListener(SelectAllListener(0, adapter))
                        dialog.show()
                        return
                    }
                }
            }
        }
        val resourceName = dialogView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Injected scripts that don't belong to the current page's host
    private val adJsList: List<String> get() = jsList.filterNot { it.contains(requestUrlHost) }
    // The names the tab shell calls these under.
    var webUi: WebUiImpl? get() = webUiImpl; set(value) { webUiImpl = value }
    var webUiCallback: WebUiImpl? get() = webUiImpl; set(value) { webUiImpl = value }
    /**
     * This exposes the one retryTask instance, because removeCallbacks only cancels a post of that
     * same object.
     */
    val loadTimeoutRunnable: Runnable get() = retryTask
    fun stopPage() = stopLoading()
    /** Pauses the page's video and audio. */
    fun pauseMedia() = evaluateJavascript("document.querySelectorAll('video,audio').forEach(function(m) { m.pause(); })", null)
    /** Forgets the page's found files, scripts, blocked scripts and pending work. */
    fun resetState() {
        // Unlike resetOnPageStart, this leaves PendingCache and SharedRegistry untouched.
        removeCallbacks(retryTask)
        cancelScope()
        fileList.clear()
        jsList.clear()
        selectBlockJsItems.clear()
    }

    fun pushFileList() {
        // toList hands the listener a snapshot, so later changes to fileList do not reach it. A
        // listener exception is printed and not passed on.
        try { impl?.onFileListChanged(fileList.toList())} catch (e: Exception) {
                e.printStackTrace()
            }
    }

    private val retryTask = RetryRunnable()

    fun postToMainThread() {
        // Handler.post on the main looper lets any thread call this, and the runnable runs later
        // on the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post(m_2(16,this))
    }

    fun release() {
        try {
            Logger.log("$url", "ST--->webView release")
            // Both back-references are dropped first, so no UI callback runs while the view is
            // being torn down.
            myWebViewClient.nativeUi = null
            webUiImpl=null
            this.release = true
            stopLoading()
            resetState()
            webUiImpl=null
            this.onPause()
            removeJavascriptInterface("Android")
            resetState()
            settings.javaScriptEnabled = false
            myWebChromeClient.fullscreenContainer?.removeAllViews()
            (parent as ViewGroup?)?.removeView(this)
            this.removeAllViews()
            this.removeAllViewsInLayout()
            // Loading an empty document clears the visible page before the real clients are
            // swapped out.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            this.webChromeClient = null
            // A plain WebViewClient replaces SWebViewClient, so callbacks that arrive late during
            // teardown do nothing.
            this.webViewClient = WebViewClient()
            referenceStore.map.clear()
            SharedRegistry.entries.clear()
            this.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object{
        /**
         * Holds MIXED_CONTENT_ALWAYS_ALLOW, while init applies MIXED_CONTENT_COMPATIBILITY_MODE.
         */
        const val MODE_NONE = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        /**
         * Used by webChromeClientLazy, and it also sets the client's webView back-reference to the
         * same view.
         */
        fun createWebChromeClient(webView: SWebView)
                = SWebChromeClient(webView.itself).also { it.webView = webView.itself }
        fun createWebViewClient(webView: SWebView)
                = SWebViewClient(webView.itself).also { it.nativeUi = webView.itself }
        /**
         * This static form lets callers outside the class open the otherwise private
         * script-selection dialog.
         */
        fun showJsSelectDialog(webView: SWebView) = webView.showJsSelectDialog()
        fun selfOf(webView: SWebView) = webView.itself
        fun pushFileList(webView: SWebView) = webView.pushFileList()
    }
}
