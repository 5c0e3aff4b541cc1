/*
 * Closes a stored tab and picks which remaining tab gets focus, then passes that tab to
 * launchPending. Indices are taken before the removal and applied to the list read back after it.
 */
package app.jobs

import adshow.TabBrowserItem
import download.DownloadDatabaseHolder
import app.lifecycle.LifecycleCallbacks

// Removes the given tab and moves the focus to a neighbouring tab if needed.
suspend fun closeTab(selectedTab: TabBrowserItem) {
    val db = DownloadDatabaseHolder.getDatabase()
    val tabDao = db.tabBrowserDao()

    val tabs = tabDao.getAllItems()

    // Nothing is closed when only one tab or none is stored, so at least one tab always remains.
    if (tabs.isEmpty() || tabs.size <= 1) return

    val oldFocusedTabIndex = tabs.indexOfFirst { it.isFocus }
    val selectedTabIndex = tabs.indexOfFirst { it.tabWebPageId == selectedTab.tabWebPageId }

    tabDao.removeItem(selectedTab)

    val updatedTabs = tabDao.getAllItems()

    // If no tab was focused, or the given tab is not in the list, focus falls back to whatever tab
    // is now first.
    if (oldFocusedTabIndex == -1 || selectedTabIndex == -1) {
        val firstTab = tabDao.getAllItems().firstOrNull()
        if (firstTab != null) {
            firstTab.isFocus = true
            tabDao.updateItem(firstTab)
            LifecycleCallbacks.launchPending(firstTab, "on tab select")
        }
        return
    }

    if (oldFocusedTabIndex == 0) {
        val focusedTab = updatedTabs[0]
        focusedTab.isFocus = true

        updatedTabs.forEach { tab ->
            tab.isFocus = tab.tabWebPageId == focusedTab.tabWebPageId
            tabDao.updateItem(tab)
        }

        LifecycleCallbacks.launchPending(focusedTab, "on tab select")
        return
    }

    // A tab closed after the focused one leaves focus as it is. Otherwise focus moves to index
    // focused-1. With focus at 3, closing 1 keeps the same tab focused, now at 2, while closing 3
    // focuses its left neighbour.
    if (selectedTabIndex > oldFocusedTabIndex) return
    val focusedTab = updatedTabs[oldFocusedTabIndex - 1]

    focusedTab.isFocus = true

    updatedTabs.forEach { tab ->
        tab.isFocus = tab.tabWebPageId == focusedTab.tabWebPageId
        tabDao.updateItem(tab)
    }

    LifecycleCallbacks.launchPending(focusedTab, "on tab select")
}
