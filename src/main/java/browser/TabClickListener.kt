package browser

import android.view.View
import com.drarelor.browser.widget.SBrowserTab

/** A tab page's toolbar clicks: 1 tab count (to the host), 2 home (the blank page), 3 blank area (ends url editing). */
class TabClickListener(private val tab: SBrowserTab, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            1 -> tab.iBrowserLayout?.onPopupItemClick(v.id, v)
            2 -> tab.loadUrl("about:blank")
            else -> tab.hideKeyboard()
        }
    }
}
