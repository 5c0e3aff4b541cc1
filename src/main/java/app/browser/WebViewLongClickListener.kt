/*
 * Handles long presses on a tab's WebView. It reads the WebView's hit-test result and compares the
 * pressed URL with the tab's page URL after d_2.r. A URL that does not contain the page URL is
 * shown in a dialog with three buttons, one of which builds a BlockHostClickListener for that URL.
 * Pressing something that points back into the same page is consumed silently.
 */
package app.browser

import android.view.View
import android.webkit.WebView
import app.browser.jobs.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.Logger
import com.drarelor.supdownloader.R

class WebViewLongClickListener(
    val tab: WebBrowser
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // The cast assumes this listener is attached only to WebViews; any other view throws
        // ClassCastException.
        val webView = view as WebView
        val hitResult = webView.hitTestResult
        // extra holds the link or image URL for those hit types and is null for hits that carry
        // none.
        val sourceUrl = hitResult.extra
        val hitType = hitResult.type
        val normalizedUrl = com.bumptech.glide.d_2.r(tab.pageUrl())

        Logger.log("Extra: $sourceUrl, Type: $hitType", "ST--->WebView")

        // Returns true, consuming the press, only when the URL contains the page URL. The dialog
        // path and the null-URL path return false, so default long-press handling still runs.
        if (sourceUrl != null) {
            val isSamePage = sourceUrl.contains(normalizedUrl)
            if (!isSamePage) {
                // Ask before following a link that leaves the current page.
                val dialog = MaterialAlertDialogBuilder(webView.context, 0)
                dialog.setTitle(R.string.redirect_title)
                dialog.setMessage(sourceUrl)
                val positiveListener = DialogClickListener(2)
                dialog.setPositiveButton("", positiveListener)
                dialog.setNegativeButton(R.string.dialogNavBtn, DialogClickListener(3))
                val blacklistListener = BlockHostClickListener(sourceUrl, 0)
                dialog.setNeutralButton(R.string.addToBlacklist, blacklistListener)
                dialog.show()
            } else {
                return true
            }
        }

        return false
    }
}
