package common

import adshow.TabBrowserItem
import androidx.lifecycle.lifecycleScope
import com.drarelor.browser.ui.BrowserIndexFragment
import kotlinx.coroutines.launch

/**
 * The tab pager's answer to the app's events: 0 "url from other app" and 1 "create new tab" open the
 * url in a new tab, 2 "add a new tab" opens a home tab, 3 "on tab select" shows the chosen tab.
 */
class TabEventObserver(private val fragment: BrowserIndexFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (mode == 3) {
            fragment.adapter.selectTab(value as TabBrowserItem)
            return
        }
        val url = if (mode == 2) null else value as String?
        fragment.lifecycleScope.launch { fragment.adapter.addTab(url) }
    }
}
