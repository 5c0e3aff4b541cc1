package viewmodel

import adshow.TabBrowserItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import browser.TabItem
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The tab shell's tabs: the tab_browser_item rows, read again after each change. */
class TabViewModel : ViewModel() {
    private val dao get() = DownloadDatabaseHolder.getDatabase().tabBrowserDao()
    private val tabs = MutableStateFlow<List<TabItem>>(emptyList())
    val tabsState: StateFlow<List<TabItem>> get() = tabs

    /** Reads the rows; with none, a home tab is saved first, as the browser starts. */
    suspend fun loadTabs() {
        if (dao.getAllItems().isEmpty()) dao.insertItems(TabBrowserItem("Home", "home_tab", System.currentTimeMillis()))
        tabs.value = dao.getAllItems()
    }

    suspend fun deleteTab(item: TabItem) {
        dao.removeItem(item)
        loadTabs()
    }

    fun updateTab(item: TabItem) {
        viewModelScope.launch {
            dao.updateItem(item)
            loadTabs()
        }
    }
}
