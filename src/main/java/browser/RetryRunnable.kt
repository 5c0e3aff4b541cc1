package browser

import android.webkit.WebView

/** Loads [url] in [view] again: posted by SWebViewClient when a page fails, removed when the page goes. */
class RetryRunnable : Runnable {
    var view: WebView? = null
    var url: String? = null

    override fun run() {
        val url = url ?: return
        view?.loadUrl(url)
    }

    companion object {
        const val DELAY_MS = 3000L
    }
}
