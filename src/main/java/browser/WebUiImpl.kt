package browser

import android.webkit.WebView

/**
 * What an [com.drarelor.web.SWebView] tells the screen that shows it. SWebView notifies under its own
 * names (onTitleChanged, onLoadFinished, onPageLoad); a tab page overrides the names it was written
 * with (onReceivedTitle, onPageFinished, onUrlLoading), so the former hand on to the latter.
 */
interface WebUiImpl {
    fun onSetup() {}
    fun onScrolledToTop() {}
    fun onPageLoad(url: String?, isReload: Boolean) = onUrlLoading(url)
    fun onUrlLoading(url: String?) {}
    fun onUrlChanged(url: String?) {}
    fun onPageCommitVisible(view: WebView?, url: String?) {}
    fun onTitleChanged(title: String?) = onReceivedTitle(title, false)
    fun onReceivedTitle(title: String?, isNew: Boolean) {}
    fun onLoadFinished(url: String?) = onPageFinished(url ?: "")
    fun onPageFinished(url: String) {}
    fun onProgressChanged(progress: Int) {}
    fun onVisibilityChanged(visible: Boolean) {}
    fun onPageStarted(title: String?) {}
    fun onEvaluateJs(js: String?) {}
    fun onFileListChanged(files: List<*>) {}
    fun onScrollDown() {}
    fun onScrollUp() {}
    fun openInNewTab(url: String?) {}
    fun setReloadPending(pending: Boolean) {}
    fun setRefreshEnabled(enabled: Boolean) {}
}
