/*
 * Inserts or updates the given browser tab in the tab table, matched by its start time, then
 * publishes the table's row count to the view model's tabs value.
 */
package app.jobs

import adshow.TabBrowserItem
import app.browser.WebBrowser
import download.DownloadDatabaseHolder
import logging.Logger

class TabSaveJob(private val inputTab: WebBrowser, private val target: TabListViewModel) {
    suspend fun run() {
        val tab = inputTab
        val entity = TabBrowserItem(
            tab.webView?.title ?: "",
            tab.currentUrl,
            tab.startTime,
        )
        val dao = DownloadDatabaseHolder.getDatabase().tabBrowserDao()
        val existing = dao.getItemById(tab.startTime)
        // An existing row's id, focus flag and page id are carried into the update so they survive
        // it. A tab seen for the first time is inserted as focused.
        if (existing != null) {
            entity.id = existing.id
            entity.isFocus = existing.isFocus
            entity.tabWebPageId = existing.tabWebPageId
            dao.updateItem(entity)
            Logger.log(entity.toString(), "ST--->查询db的tab单个不为空")
        } else {
            entity.isFocus = true
            dao.insertItems(entity)
            Logger.log("yyy", "ST--->查询db的tab单个为空")
        }

        val items = dao.getAllItems()
        target.tabs.value = items.size
    }
}
