/*
 * Connects one browser tab's WebView to the hosting activity's UI. Page progress drives the tab's
 * progress bar, the pull-to-refresh spinner and the action button's cancel or refresh state, and
 * from 60% onward scripts hide broken images. A new-window request is answered with a fresh
 * CustomWebView, which replaces the current tab in the content container. Fullscreen video goes
 * into a holder attached to the window's decor view, and onHideCustomView takes it down again.
 * JavaScript alerts and confirms become Material dialogs that cannot be cancelled, and the
 * activity is held only weakly.
 */
package app.browser

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.browser.jobs.markAllRead
import app.browser.jobs.SelectionController
import config.RegexHolder
import androidx.lifecycle.lifecycleScope
import logging.Logger
import app.text.TextUtil
import com.applovin.impl.adview.i0_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.drarelor.supdownloader.R
import com.drarelor.supwebview.CustomWebView
import com.drarelor.supwebview.SupFullscreenHolder
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * While layoutHolder is null, the UI-facing callbacks only update the tab itself. In that case
 * onCreateWindow still hands the new WebView to the transport but installs no tab.
 */
class BrowserChromeClient(
    activity: AppCompatActivity,
    val tab: WebBrowser
) : WebChromeClient() {

    /**
     * Each callback reads this once and gives up when the activity has been collected. In
     * onCreateWindow, giving up means returning true without creating a window.
     */
    val activityRef = WeakReference<Activity>(activity)

    /**
     * A non-null value means fullscreen content is showing, and onShowCustomView then refuses a
     * second one.
     */
    var customView: View? = null
    /**
     * Set together with customView, so onHideCustomView can count on it whenever customView is
     * non-null.
     */
    var customViewCallback: CustomViewCallback? = null
    /**
     * Created lazily on the first fullscreen request and reused afterwards. It is hidden, never
     * detached.
     */
    var fullscreenHolder: SupFullscreenHolder? = null

    var layoutHolder: SelectionController? = null

    /**
     * Inflated on the first request and cached, so every later call returns the same view
     * instance.
     */
    var videoLoadingView: View? = null

    /**
     * Falls back to the bundled video icon only when the platform supplies no poster.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return super.getDefaultVideoPoster() ?: run {
            BitmapFactory.decodeResource(
                tab.webView?.resources,
                R.drawable.by_icon_video
            )
        }
    }

    override fun getVideoLoadingProgressView(): View? {
        // The view is inflated with no parent, because WebView attaches it itself.
        if (videoLoadingView == null) {
            videoLoadingView = LayoutInflater.from(tab.webView?.context)
                .inflate(R.layout.by_video_loading_progress, null)
        }
        return videoLoadingView
    }

    /**
     * Returns true on every path, even when the activity is gone or resultMsg is null, so WebView
     * always treats the request as handled.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGavesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        Logger.log(
            "isUserGesture:$isUserGavesture<--->isDialog:$isDialog",
            "ST--->创建窗口"
        )
        if (isUserGavesture) {
            Logger.log(view?.url, "ST--->newWindowUrl")
        }
        val activity = activityRef.get() ?: return true
        resultMsg?.run {
            // The message's obj carries the transport. Its webView must be assigned before
            // sendToTarget, because sending the message is what attaches the new window.
            val transport = obj as? WebView.WebViewTransport
            val newWebView = CustomWebView(activity, null)
            transport?.webView = newWebView
            sendToTarget()
            Logger.log(newWebView.url, "ST--->newWindowUrl")
            // The new WebView replaces the current tab: the home page is hidden, the content
            // container is emptied and a new WebBrowser is built around it.
            layoutHolder?.run {
                val homeLayout = layout
                homeLayout._activity.lifecycleScope.launch {
                    markAllRead()
                }
                homeLayout.tabWebPageId = System.currentTimeMillis()
                val binding = homeLayout.binding
                (binding.toolbar.b as ImageView).visibility = View.GONE
                homeLayout.isHomeShowing = false
                homeLayout.apply {
                    hideBarViews()
                    refreshLayoutHeight()
                }
                val homeLayout2 = binding.homeLayout
                homeLayout2.visibility = View.INVISIBLE
                val contentFrame = binding.contentContainer
                contentFrame.visibility = View.VISIBLE
                // Clears the previous tab's views before the new tab is given this container.
                contentFrame.removeAllViews()
                // Open the new window in a fresh tab inside the content container.
                val tabActivity = homeLayout._activity
                val builder = BrowserTabState(tabActivity)
                builder.webView = newWebView
                // A value of -1 is MATCH_PARENT for both width and height, so the new WebView
                // fills the container.
                val params = FrameLayout.LayoutParams(-1, -1)
                builder.container = contentFrame
                builder.state = 0
                builder.containerParams = params
                builder.progressStartColor = ContextCompat.getColor(tabActivity, R.color.pb_color)
                // The end colour copies the start colour, so both come from pb_color.
                builder.progressEndColor = builder.progressStartColor
                builder.progressHeight = 3
                // Reusing homeLayout's callbacks makes the new tab report page start, page finish
                // and touches exactly as other tabs do.
                builder.pageFinishCallback = homeLayout.onPageFinishCallback
                builder.pageStartCallback = homeLayout.onPageStartCallback
                builder.touchCallback = homeLayout.webViewTouchCallback
                homeLayout.currentTab = WebBrowser(builder)
            }
        }
        return true
    }

    /**
     * Undoes onShowCustomView: it restores portrait orientation, hides and empties the holder,
     * notifies the callback, shows the tab's WebView again and clears the fullscreen flag. It does
     * nothing when the activity is gone or finishing, or when no custom view is showing.
     */
    override fun onHideCustomView() {
        val activity = activityRef.get()
        if (activity == null || activity.isFinishing) return

        if (customView == null) return

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        customView?.visibility = View.GONE
        fullscreenHolder?.run {
            removeView(customView)
            visibility = View.GONE
        }
        // customView is cleared first, so a repeated hide request stops at the null check above.
        customView = null
        customViewCallback!!.onCustomViewHidden()
        tab.webView?.visibility = View.VISIBLE
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * The dialog cannot be dismissed by Back or by an outside tap, so the OK button, whose
     * listener receives result, is the only way out. Returning true tells WebView the alert is
     * handled here.
     */
    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        Logger.log(url, "ST--->js弹窗onJsAlert")
        val builder = MaterialAlertDialogBuilder(view.context)
        builder.run {
            setMessage(message)
            setCancelable(false)
            val listener = JsResultClickListener(result, 0)
            setPositiveButton(android.R.string.ok, listener)
            create().show()
        }
        return true
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        Logger.log(url, "ST--->js弹窗onJsConfirm")
        // OK and Cancel share this one listener instance, so any difference between them has to
        // come from the button index the dialog passes to it.
        val okListener = JsResultClickListener(result, 1)
        val builder = MaterialAlertDialogBuilder(view.context)
        builder.run {
            setMessage(message)
            setCancelable(false)
            setPositiveButton(android.R.string.ok, okListener)
            setNegativeButton(android.R.string.cancel, okListener)
            show()
        }
        return true
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        Logger.log(url, "ST--->js弹窗onJsPrompt")
        // The prompt work is posted to the view's queue rather than run inline. When view is null
        // nothing is posted, yet true is still returned.
        view?.post(i0_2(view, defaultValue, message, result, 6))
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // At this point currentUrl still holds the URL from the previous progress callback,
        // because it is updated only further down.
        if (tab.currentUrl.contains("twitter.com")) {
            val detectorResult = tab.mediaItems
            detectorResult.clear()
            layoutHolder?.run {
                if (!detectorResult.isEmpty()) {
                    layout.apply {
                        binding.floatAction.postDark()
                        selectedFiles.addAll(detectorResult)
                    }
                } else {
                    layout.apply {
                        binding.floatAction.postLight()
                        selectedFiles.clear()
                    }
                }
            }
        }

        // Calling toString on a null url yields the text "null", so currentUrl is never null.
        tab.currentUrl = view?.url.toString()
        // From 60% on, every progress callback reruns both scripts and stops the refresh spinner.
        // Progress of 60, 80 and 100 therefore runs them three times, which also catches images
        // that fail later in the load.
        if (newProgress >= 60) {
            // Hide images that failed to load.
            val javascript = "javascript:(function() { " +
                    "var images = document.getElementsByTagName('img');" +
                    "for (var i = 0; i < images.length; i++) {" +
                    "   if (!images[i].complete || typeof images[i].naturalWidth == 'undefined' ||" +
                    "images[i].naturalWidth == 0) {" +
                    "       images[i].style.display='none';" +
                    "      images[i].style.width = '0';" +
                    "      images[i].style.height = '0';" +
                    "   }" +
                    "}" +
                    "})()"
            view?.evaluateJavascript(javascript, null)
            tab.refreshLayout.isRefreshing = false
            // This second script also hides img elements that have no src attribute at all.
            view?.evaluateJavascript(
                "(function() { " +
                        " var failedImages = document.querySelectorAll('img:not([src])');" +
                        "  failedImages.forEach(function(img) {" +
                        "    img.style.display = 'none';" +
                        "  });" +
                        "})()", null
            )
        }
        tab.progressBar?.setWebProgress(newProgress)
        val tabWebView = tab.webView
        // A WebView made INVISIBLE, for example by onShowCustomView, becomes visible again only
        // when progress reaches exactly 100.
        if (tabWebView != null && tabWebView.visibility == View.INVISIBLE) {
            if (newProgress == 100) {
                tabWebView.visibility = View.VISIBLE
            }
        }
        layoutHolder?.run {
            val homeLayout = layout
            // Below 100 the toolbar is revealed and the action button shows a clear icon; at 100
            // it shows refresh. The tag is set together with the icon, so the button's current
            // state can be read from the tag.
            if (newProgress < 100) {
                homeLayout.apply {
                    showToolbarIfHidden()
                    popupBinding.actionButton.run {
                        tag = "cancel"
                        setImageResource(R.drawable.ic_round_clear_24)
                    }
                }
            } else {
                homeLayout.popupBinding.actionButton.run {
                    tag = "refresh"
                    setImageResource(R.drawable.ic_round_refresh_24)
                }
            }
        }
    }


    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        icon?.let {
            // The page URL is passed through normalizeUrl and d_2.r before hashing.
            val normalizedUrl = com.bumptech.glide.d_2.r(TextUtil.normalizeUrl(view?.url))
            // The hashCode of the resulting text names the file, for example "-1402931683.png" for
            // a negative hash. Every visit to the same page overwrites the same file.
            val fileName = "${normalizedUrl.hashCode()}.png"
            val file = File(RegexHolder.iconDir, fileName)

            try {
                val outputStream = FileOutputStream(file)
                icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // Each new title resets touchStartY to 0. It also clears selectedFiles before the floating
        // button's shade is chosen from them.
        tab.webView?.touchStartY = 0f
        layoutHolder?.run {
            layout.run {
                selectedFiles.clear()
                val isFabReady = !selectedFiles.isEmpty()
                if (isFabReady) {
                    binding.floatAction.postDark()
                } else {
                    binding.floatAction.postLight()
                }
            }
        }
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        super.onReceivedTouchIconUrl(view, url, precomposed)
        Logger.log(url.toString(), "ST--->onReceivedTouchIconUrl")
    }

    /**
     * Forces landscape orientation and hides the tab's WebView before anything else, then moves
     * the given view into the fullscreen holder.
     */
    override fun onShowCustomView(
        view: View,
        callback: CustomViewCallback
    ) {
        val activity = activityRef.get()
        if (activity == null || activity.isFinishing) return
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        tab.webView?.visibility = View.INVISIBLE

        // A second request while one is already showing is declined by firing its own callback at
        // once.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }

        // The holder is added to the decor view only once, and later calls reuse it.
        if (fullscreenHolder == null) {
            val decorView = activity.window.decorView as FrameLayout
            fullscreenHolder = SupFullscreenHolder(activity)
            decorView.addView(fullscreenHolder)
        }
        fullscreenHolder?.addView(view)

        customView = view
        customViewCallback = callback

        // FLAG_FULLSCREEN hides the status bar, and onHideCustomView clears it again.
        fullscreenHolder?.visibility = View.VISIBLE
        activity.window.also {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    companion object {

        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }

}
