/*
 * Reads the tab record for tabWebPageId and then updates it; when no record has that id the
 * function returns without writing anything.
 */
package app.browser.jobs

import com.drarelor.browser.widget.BrowserLayout
import download.DownloadDatabaseHolder

/** 将当前标签页记录的url设为"home_tab"，标题设为"Home"并保存 */
suspend fun saveHomeTab(browserLayout: BrowserLayout) {
    val tabBrowserDao = DownloadDatabaseHolder.getDatabase().tabBrowserDao()
    val tabBrowserItem = tabBrowserDao.getItemById(browserLayout.tabWebPageId)
    tabBrowserItem?.let {
        it.url = "home_tab"
        it.title = "Home"
        DownloadDatabaseHolder.getDatabase().tabBrowserDao().updateItem(it)
    }
}
