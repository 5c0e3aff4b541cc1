/*
 * Opens a tab for a given url in the same way as the home tab. It unfocuses all stored tabs,
 * stores the new tab, and adds it to the fragment.
 */
package app.jobs

import adshow.TabBrowserItem
import com.drarelor.browser.ui.TabFragment
import download.DownloadDatabaseHolder

suspend fun openTab(fragment: TabFragment, url: String) {
    val db = DownloadDatabaseHolder.getDatabase()
    val tabDao = db.tabBrowserDao()
    val tabs = tabDao.getAllItems()

    if (tabs.isNotEmpty()) {
        tabs.forEach { focusedTab ->
            focusedTab.isFocus = false

            tabDao.updateItem(focusedTab)
        }
    }

    val currentTimeInMillis = System.currentTimeMillis()

    tabDao.insertItems(TabBrowserItem("Home", url, currentTimeInMillis))

    val currentTabId = currentTimeInMillis

    // The timestamp used when storing the item is reused here as the tab id.
    TabFragment.addTab(fragment, url, currentTabId)
}
