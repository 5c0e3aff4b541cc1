package browser

import adshow.LoadHistoryEntity
import android.view.View
import com.drarelor.browser.widget.SBrowserTab

/** A tab page's toolbar action: 0 back, 1 forward, 2 menu (to the host), 3 a suggestion picked (opens it). */
class TabAction(private val tab: SBrowserTab, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> tab.goBack()
            1 -> tab.getCurrentWeb()?.let { if (it.canGoForward()) it.goForward() }
            2 -> (p1 as View).let { tab.iBrowserLayout?.onPopupItemClick(it.id, it) }
            else -> (p1 as LoadHistoryEntity).httpUrl?.let {
                tab.hideKeyboard()
                tab.loadUrl(it)
            }
        }
    }
}
