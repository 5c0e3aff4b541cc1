package db

import adshow.TabBrowserDao
import com.drarelor.database.file.SuperFile
import app.download.SuperFileDao
import browser.TabItem
import com.drarelor.database.DownloadInfoDatabase
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.Flow

/** The app's Room database (download_info.db) as the tab shell reads it: tabs, downloads and tasks. */
class AppDatabase private constructor(private val db: DownloadInfoDatabase) {
    fun tabDao() = TabDao(db.tabBrowserDao())
    fun downloadDao() = FileDao(db.downloadDao())
    fun taskDao() = FileDao(db.taskDao())

    /** The tab_browser_item rows. */
    class TabDao(private val dao: TabBrowserDao) {
        suspend fun delete(item: TabItem) {
            dao.removeItem(item)
        }
    }

    /** The super_file rows. */
    class FileDao(private val dao: SuperFileDao) {
        @Suppress("UNCHECKED_CAST")
        fun observeAll(): Flow<List<SuperFile>> = dao.observeAll() as Flow<List<SuperFile>>
    }

    companion object {
        fun getInstance() = AppDatabase(DownloadDatabaseHolder.getDatabase())
    }
}
