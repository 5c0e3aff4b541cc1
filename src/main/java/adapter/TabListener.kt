package adapter

import browser.TabItem

/** What the tab list tells its screen: a tab was picked or closed. */
interface TabListener {
    fun onTabSelected(item: TabItem)
    fun onTabRemoved(item: TabItem)
}
