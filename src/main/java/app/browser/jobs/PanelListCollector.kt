package app.browser.jobs

import com.drarelor.browser.widget.BookmarkCollectLayout
import com.drarelor.browser.widget.HistoryLayout
import kotlinx.coroutines.flow.FlowCollector
import sorting.ItemComparator

/**
 * Shows each emitted list in a drawer panel, newest first: kind 1 the bookmarks panel, kind 2 the
 * history panel (the browser's kinds of the shared collector androidx.slidingpanelayout.widget.c_2,
 * which waits on the download list's parts). A null list clears the panel.
 */
class PanelListCollector(val owner: Any?, val kind: Int, val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = (value as List<*>?).orEmpty()
        if (kind == 1) {
            BookmarkCollectLayout.adapterOf(target as BookmarkCollectLayout).run {
                items.clear()
                items.addAll(list.sortedWith(ItemComparator(7)))
                notifyDataSetChanged()
            }
        } else {
            HistoryLayout.adapterOf(target as HistoryLayout).run {
                items.clear()
                items.addAll(list.sortedWith(ItemComparator(8)))
                notifyDataSetChanged()
            }
        }
    }
}
