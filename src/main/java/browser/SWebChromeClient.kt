/*
 * Relays each page title and progress value to the owning SWebView. Full-screen views go in a
 * black layer over the activity's decor view, and window-open requests become new tabs.
 * onShowCustomView creates or reuses the layer and keeps the callback. onHideCustomView removes
 * the layer, reports the view hidden, and clears both so the next show starts fresh.
 */
package browser

import android.app.Activity
import android.graphics.Color
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.drarelor.web.SWebView

/** The tab shell's chrome client: title and progress to the web view's screen, full-screen video, new windows. */
class SWebChromeClient(web: SWebView) : WebChromeClient() {
    var webView: SWebView? = web
    var currentTitle = ""
    /** Holds a page's full-screen (video) view over the activity. */
    var fullscreenContainer: ViewGroup? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null title is stored as "", so currentTitle is never null.
        currentTitle = title ?: ""
        webView?.notifyTitleChanged(title)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webView?.notifyProgress(newProgress)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        val activity = webView?.context as? Activity
        // With no view or no Activity context, the page is told at once that the custom view is
        // hidden, so it does not wait in full screen.
        if (view == null || activity == null) return callback?.onCustomViewHidden() ?: Unit
        val container = fullscreenContainer ?: FrameLayout(activity).also {
            it.setBackgroundColor(Color.BLACK)
            (activity.window.decorView as ViewGroup).addView(it, ViewGroup.LayoutParams(-1, -1))
            fullscreenContainer = it
        }
        container.addView(view)
        customViewCallback = callback
        // Passes false while full screen is up. onHideCustomView passes true again.
        webView?.notifyVisibilityChanged(false)
    }

    override fun onHideCustomView() {
        fullscreenContainer?.removeAllViews()
        (fullscreenContainer?.parent as? ViewGroup)?.removeView(fullscreenContainer)
        fullscreenContainer = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        webView?.notifyVisibilityChanged(true)
    }

    /** A link that asks for a new window opens in a new tab of the screen. */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // Takes the link from the hit test of the touched element. With no link, it returns false
        // and no window is made.
        val url = view?.hitTestResult?.extra ?: return false
        webView?.webUi?.openInNewTab(url)
        // Returns false even after opening the tab, so the WebView builds no window and resultMsg
        // is never sent.
        return false
    }
}
