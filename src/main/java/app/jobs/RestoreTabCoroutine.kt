/*
 * Chooses the tab to show when the tab fragment is set up. If no tabs are stored, or none is
 * marked focused, it stores and shows a new home tab. Otherwise it reopens the focused tab with
 * its stored url and id.
 */
package app.jobs

import adshow.TabBrowserItem
import com.drarelor.browser.ui.TabFragment
import download.DownloadDatabaseHolder
import logging.Logger

suspend fun restoreTab(fragment: TabFragment) {
    val db = DownloadDatabaseHolder.getDatabase()
    val tabDao = db.tabBrowserDao()
    val tabs = tabDao.getAllItems()
    if (tabs.isEmpty()) {
        Logger.log("yyy", "ST--->tab为null")

        val currentTimeInMillis = System.currentTimeMillis()

        // The timestamp is passed to the new item and is also used below as its tab id.
        tabDao.insertItems(TabBrowserItem("Home", "home_tab", currentTimeInMillis))

        val currentTabId = currentTimeInMillis

        TabFragment.addTab(fragment, "home_tab", currentTabId)
    } else {
        // lastOrNull picks the last focused tab in list order, so if several tabs carry the flag,
        // the later one wins.
        val focusedTab = tabs.lastOrNull { it.isFocus }
        if (focusedTab != null) {
            TabFragment.addTab(fragment, focusedTab.url, focusedTab.tabWebPageId)
        } else {
            Logger.log("yyy", "ST--->tab不为null")

            val currentTimeInMillis = System.currentTimeMillis()

            tabDao.insertItems(TabBrowserItem("Home", "home_tab", currentTimeInMillis))

            val currentTabId = currentTimeInMillis

            TabFragment.addTab(fragment, "home_tab", currentTabId)
        }
        Logger.log("yyy", "ST--->tab不为null")
    }
}
