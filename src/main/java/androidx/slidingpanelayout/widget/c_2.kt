/*
 * Routes each value sent to one shared collector to the branch picked by a, with b and c holding
 * whatever that branch needs. Kinds 0 and 6 pass values on to a downstream collector in b, kinds
 * 1, 2, 3 and 5 replace the items shown by a list screen in c, and kind 4 writes a set of lines to
 * a download's temp file. Any other kind, including the 7 set by the second constructor, reads the
 * value as a count and calls b(count), which emits START at most once through the shared started
 * flag.
 */
package androidx.slidingpanelayout.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.window.layout.WindowLayoutInfo as j0_2
import androidx.window.layout.FoldingFeature as j_2
import com.google.android.gms.internal.measurement.m3_2
import com.drarelor.browser.widget.BookmarkCollectLayout
import com.drarelor.browser.widget.HistoryLayout
import com.drarelor.download.ui.DownloadFragment
import com.drarelor.media.MediaFragment
import config.RegexHolder as AppPaths
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import common.DownloadPaths as FileNames
import kotlin.jvm.internal.Ref.BooleanRef as BooleanHolder
import app.download2.HlsDownloadTask
import app.localvideo.LocalVideo
import sorting.ItemComparator

class c_2 : FlowCollector<Any?> {
    /**
     * Selects the branch of emit; any value outside 0 to 6 uses the count branch.
     */
    @JvmField
    val a: Int
    /**
     * Downstream collector for kinds 0, 6 and 7, the download name string for kind 4, and not read
     * by the other kinds.
     */
    @JvmField
    val b: Any?
    @JvmField
    val c: Any?

    constructor(owner: Any?, kind: Int, target: Any?) {
        this.b = owner
        this.a = kind
        this.c = target
    }

    /**
     * The flag object is shared with the caller, so every emit through this collector checks and
     * sets the same started state.
     */
    constructor(started: BooleanHolder, collector: FlowCollector<*>) {
        a = 7
        c = started
        b = collector
    }

    override suspend fun emit(value: Any?) {
        val currentValue: Any?
        val collector: FlowCollector<Any?>
        when (a) {
            0 -> {
                // Passes on the first j_2 among the layout's features, if any.
                val value: j0_2 = value as j0_2
                val currentValue: j_2? = (value.displayFeatures as Iterable<*>).firstOrNull { it is j_2 } as j_2?
                if (currentValue != null) {
                    collector = b as FlowCollector<Any?>
                    collector.emit(currentValue)
                }
            }

            1 -> {
                val list = value as List<*>?
                if (!list.isNullOrEmpty()) {
                    val adapter = BookmarkCollectLayout.adapterOf(c as BookmarkCollectLayout)
                    // sortedWith returns a new sorted list, so the incoming list keeps its order.
                    val collections = list.sortedWith(ItemComparator(7))
                    adapter.items.clear()
                    adapter.items.addAll(collections)
                    adapter.notifyDataSetChanged()
                }
                // Null and empty input clear the adapter; exactly one of the two checks holds for
                // any value.
                if (list.isNullOrEmpty()) {
                    val adapter = BookmarkCollectLayout.adapterOf(c as BookmarkCollectLayout)
                    val collections = ArrayList<Any?>()
                    adapter.items.clear()
                    adapter.items.addAll(collections)
                    adapter.notifyDataSetChanged()
                }
            }

            2 -> {
                val value = value as List<*>?
                if (!value.isNullOrEmpty()) {
                    val adapter = HistoryLayout.adapterOf(c as HistoryLayout)
                    val collections = value.sortedWith(ItemComparator(8))
                    adapter.items.clear()
                    adapter.items.addAll(collections)
                    adapter.notifyDataSetChanged()
                }
                // Same rule as kind 1: a null or empty list leaves the history adapter empty.
                if (value.isNullOrEmpty()) {
                    val adapter = HistoryLayout.adapterOf(c as HistoryLayout)
                    val collections = ArrayList<Any?>()
                    adapter.items.clear()
                    adapter.items.addAll(collections)
                    adapter.notifyDataSetChanged()
                }
            }

            3 -> {
                val collections = value as List<*>
                // An empty list submits an empty list and hides the recycler; otherwise the empty
                // text is hidden and the list is submitted after the recycler is passed to m3_2.s.
                if (collections.isEmpty()) {
                    (c as DownloadFragment).adapter.differ.submitList(ArrayList<Any?>())
                    val value = (c as DownloadFragment).binding!!
                    m3_2.s(value.emptyText as View)
                    val recy = (c as DownloadFragment).binding!!
                    (recy.recyclerView as View).visibility = View.GONE
                } else {
                    val value = (c as DownloadFragment).binding!!
                    (value.emptyText as View).visibility = View.GONE
                    val recy = (c as DownloadFragment).binding!!
                    m3_2.s(recy.recyclerView as View)
                    (c as DownloadFragment).adapter.differ.submitList(collections)
                }
            }

            4 -> {
                val set = value as LinkedHashSet<*>
                // Failures making the folder or writing the file are caught, and state is set only
                // after the write succeeds.
                runCatching {
                    // With downloadRoot "R" and an encoded name "x", the folder is "Rx/" and the
                    // file is "Rx/x_online.temp"; mkdir creates only that last folder.
                    File(AppPaths.downloadRoot + FileNames.encode(b as String) + "/").run {
                        if (!exists()) mkdir()
                    }
                    val path = AppPaths.downloadRoot + FileNames.encode(b as String) + "/" + FileNames.encode(
                        b as String
                    ) + "_online.temp"
                    // One element per line in the set's insertion order; writeText replaces any
                    // earlier content of the file.
                    val info = set.joinToString("\n", transform = { it.toString() })
                    File(path).writeText(info)
                    (c as HlsDownloadTask).state = 1
                }
            }

            5 -> {
                val collections = value as List<LocalVideo>
                if (collections.isNotEmpty()) {
                    val items = collections.sortedWith(ItemComparator(9))
                    val adapter = (c as MediaFragment).adapter
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                    // Selection mode follows whether the delete bar is showing.
                    val setAutoPlay =
                        ((c as MediaFragment).binding!!.g as ConstraintLayout).visibility == View.VISIBLE
                    (c as MediaFragment).adapter.setSelectionMode(setAutoPlay)
                } else {
                    // An empty list still clears the adapter, so stale videos are not left
                    // showing.
                    val adapter = (c as MediaFragment).adapter
                    val items = ArrayList<LocalVideo>()
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
                // Both branches end here, after the adapter has its new items.
                MediaFragment.updateEmptyState(c as MediaFragment)
                (c as MediaFragment).updateCounter()
            }

            6 -> {
                // Runs the action on the value, then hands the value on.
                currentValue = value
                (c as suspend (Any?) -> Unit)(currentValue)
                // The value is passed on only after the action returns, so downstream sees values
                // in the order they arrive.
                collector = b as FlowCollector<Any?>
                collector.emit(currentValue)
            }

            else -> {
                val global = value as Number
                // toInt truncates, so 2.9 gives 2 and 0.5 gives 0, which does not emit START.
                b(global.toInt())
            }
        }
    }

    // Emits START once, as soon as the count turns positive.
    suspend fun b(count: Int) {
        // A count of 0 or less does nothing and leaves the flag unset, so a later positive count
        // can still emit START.
        if (count > 0) {
            val trackName: BooleanHolder = c as BooleanHolder
            if (!trackName.element) {
                trackName.element = true
                val progressInfo = b as FlowCollector<Any?>
                progressInfo.emit(SharingCommand.START)
            }
        }
    }
}
