/*
 * Marks the chosen tab as the only focused row, then passes the tab to
 * LifecycleCallbacks.launchPending and finishes the tab browser activity.
 */
package app.jobs

import adshow.TabBrowserItem
import com.drarelor.browser.ui.TabBrowserActivity
import download.DownloadDatabaseHolder
import app.lifecycle.LifecycleCallbacks

class TabSelectJob(private val tab: TabBrowserItem, private val activity: TabBrowserActivity) {

    suspend fun run() {
        val dao = DownloadDatabaseHolder.getDatabase().tabBrowserDao()
        val tabList = dao.getAllItems()
        // With no stored tabs nothing is updated, but the tab is still launched and the activity
        // still finishes.
        if (tabList.isEmpty()) {
            LifecycleCallbacks.launchPending(tab, "on tab select")
            activity.finish()
            return
        }
        tabList.forEach {
            it.isFocus = it.id == tab.id
            DownloadDatabaseHolder.getDatabase().tabBrowserDao().updateItem(it)
        }
        LifecycleCallbacks.launchPending(tab, "on tab select")
        activity.finish()
    }
}
