package record

import browser.TabHistoryStack
import browser.TabItem
import browser.TabWebStack
import com.drarelor.web.SWebView

/** An open tab of the tab shell: its row, the web view it shows and its back stacks. */
class BrowserTab(val item: TabItem, var webView: SWebView) {
    val historyStack = TabHistoryStack()
    val webStack = TabWebStack()
}
