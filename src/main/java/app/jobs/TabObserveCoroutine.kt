/*
 * Collects each emitted list of stored tabs and passes it to setupTabsViews on the main
 * dispatcher, so the tab views follow the stored data.
 */
package app.jobs

import com.drarelor.browser.ui.TabFragment
import download.DownloadDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun observeTabs(fragment: TabFragment) {
    val db = DownloadDatabaseHolder.getDatabase()
    val tabDao = db.tabBrowserDao()
    tabDao.observeAllItems().collect { newTabs ->
        withContext(Dispatchers.Main) {
            fragment.setupTabsViews(newTabs)
        }
    }
}
