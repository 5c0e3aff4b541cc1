package adapter

import adshow.TabBrowserItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.browser.jobs.markAllRead
import com.drarelor.browser.widget.SBrowserTab
import download.DownloadDatabaseHolder

/**
 * The pages of the tab pager: one [SBrowserTab] per row of the app's tabs (tab_browser_item), showing
 * the row's url ("home_tab", the app's home, is the blank page here).
 */
class BrowserTabAdapter(private val fragment: Fragment) : RecyclerView.Adapter<BrowserTabAdapter.TabHolder>() {
    val tabs = ArrayList<TabBrowserItem>()
    private var pager: ViewPager2? = null

    class TabHolder(val tab: SBrowserTab) : RecyclerView.ViewHolder(tab)

    /** Shows the stored tabs, the focused one selected; with none stored, a new home tab (as the browser's restore does). */
    suspend fun loadTabs() {
        val rows = DownloadDatabaseHolder.getDatabase().tabBrowserDao().getAllItems()
        if (rows.isEmpty()) return addTab(null)
        tabs.clear()
        tabs.addAll(rows)
        notifyDataSetChanged()
        select(rows.indexOfLast { it.isFocus }.coerceAtLeast(0))
    }

    /** Stores a new focused tab for url (null: the home tab) and shows it. */
    suspend fun addTab(url: String?) {
        markAllRead()
        val dao = DownloadDatabaseHolder.getDatabase().tabBrowserDao()
        val item = if (url == null) TabBrowserItem("Home", HOME, System.currentTimeMillis())
        else TabBrowserItem(url, url, System.currentTimeMillis())
        dao.insertItems(item)
        tabs.forEach { it.isFocus = false }
        tabs.add(item)
        notifyItemInserted(tabs.size - 1)
        notifyItemRangeChanged(0, tabs.size, COUNT)
        select(tabs.size - 1)
    }

    /** Shows the page of the selected row (by its page id), adding it when the pager lacks it. */
    fun selectTab(item: TabBrowserItem) {
        var index = tabs.indexOfFirst { it.tabWebPageId == item.tabWebPageId }
        if (index < 0) {
            tabs.add(item)
            index = tabs.size - 1
            notifyItemInserted(index)
            notifyItemRangeChanged(0, tabs.size, COUNT)
        }
        select(index)
    }

    private fun select(index: Int) {
        if (index < tabs.size) pager?.setCurrentItem(index, false)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        pager = recyclerView.parent as? ViewPager2
    }

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val tab = SBrowserTab(fragment.requireActivity())
        tab.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return TabHolder(tab)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) = onBindViewHolder(holder, position, ArrayList())

    override fun onBindViewHolder(holder: TabHolder, position: Int, payloads: MutableList<Any>) {
        holder.tab.setTabCounts(tabs.size)
        if (payloads.isEmpty()) {
            val url = tabs[position].url
            holder.tab.loadUrl(if (url == HOME) "about:blank" else url)
        }
    }

    companion object {
        const val HOME = "home_tab"
        private const val COUNT = "count"
    }
}
