/*
 * Collects the observed tab list and, on each emission, invokes a new BlacklistLoadCoroutine for
 * the owning view model.
 */
package app.jobs

import download.DownloadDatabaseHolder

class EngineFlowCollectJob(private val owner: TabListViewModel) {
    suspend fun run() {
        val flow = DownloadDatabaseHolder.getDatabase().tabBrowserDao().observeAllItems()
        flow.collect { BlacklistLoadCoroutine(owner, null).invoke(it, null) }
    }
}
