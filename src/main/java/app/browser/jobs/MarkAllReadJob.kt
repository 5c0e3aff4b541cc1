/*
 * Clears isFocus on every stored tab, issuing one update per record; an empty table returns at
 * once.
 */
package app.browser.jobs

import download.DownloadDatabaseHolder

suspend fun markAllRead() {
    val allTabs =
        DownloadDatabaseHolder.getDatabase().tabBrowserDao().getAllItems()
    if (allTabs.isEmpty()) {
        return
    }
    for (tab in allTabs) {
        tab.isFocus = false
        DownloadDatabaseHolder.getDatabase().tabBrowserDao().updateItem(tab)
    }
}
