/*
 * Routes each value a flow emits according to a kind number fixed at construction. Kind 0 pushes
 * it into a channel host and kind 1 fills and refreshes a search-suggestion adapter. Kind 2
 * updates a tab fragment's tab count, kind 3 passes it to a lambda holder, and kind 4 writes an
 * input stream to a file. Any other kind forwards it to a further collector. The target is cast
 * for the chosen kind at emit time, so a target of the wrong type throws ClassCastException there.
 */
package androidx.lifecycle

import app.channel.ChannelHost
import app.search.SearchSuggestAdapter
import app.search.SearchSuggestion
import app.util.LambdaHolder
import app.util.Logger
import com.drarelor.browser.ui.TabFragment
import app.download2.Failures
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class i_2(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as ChannelHost).push(value)
            1 -> {
                // A null or empty list adds nothing, but the adapter is still logged and
                // refreshed.
                val item = value as MutableList<SearchSuggestion>?
                if (!item.isNullOrEmpty()) {
                    // The most-clicked suggestions come first before they are appended to the
                    // adapter's items.
                    item.sortByDescending { it.clickCount }
                    (target as SearchSuggestAdapter).items.addAll(item)
                }
                (target as SearchSuggestAdapter).also { adapter ->
                    val itemCount = adapter.items.size
                    Logger.debug(itemCount, "ST--->搜索建议")
                    adapter.notifyDataSetChanged()
                    // keeps the collector suspended until the collecting coroutine is cancelled
                    awaitCancellation()
                }
            }
            2 -> {
                val item = value as List<*>
                (target as TabFragment).also { fragment ->
                    fragment.tabCount = item.size
                    Logger.debug(item.size.toString(), "ST--->更新tab数量")
                    fragment.browserLayout?.setTabCounts(item.size)
                }
            }
            3 -> {
                (target as LambdaHolder).block(value)
            }
            4-> {
                value as InputStream
                (target as String).let { value1 ->
                    val file = File(Failures.dirOf(value1), "head.mp4")
                    BufferedOutputStream(FileOutputStream(file)).use { out ->
                        Failures.copy(value, out)
                    }
                }
            }
            else -> {
                // Throws CancellationException if the collecting coroutine was cancelled, so
                // nothing is forwarded after cancellation.
                coroutineContext.ensureActive()
                (target as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
