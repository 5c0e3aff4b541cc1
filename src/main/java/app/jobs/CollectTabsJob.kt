/*
 * Collects the observed tab list, building a new TabListUpdater for the activity on each emission
 * and invoking it with that list.
 */
package app.jobs

import com.drarelor.browser.ui.TabBrowserActivity
import download.DownloadDatabaseHolder

class CollectTabsJob(private val activity: TabBrowserActivity) {

    suspend fun run() {
        val flow = DownloadDatabaseHolder.getDatabase().tabBrowserDao().observeAllItems()
        flow.collect { TabListUpdater(activity, null).invoke(it, null) }
    }
}
