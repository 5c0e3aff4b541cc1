package app.media

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.localvideo.LocalVideo
import com.drarelor.media.MediaFragment
import app.download2.Failures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import sorting.ItemComparator

suspend fun CollectMediaFlow(value: CoroutineScope, flow: Flow<Any?>, fragment: MediaFragment) {
    // Suspends until the wrapped flow completes or the scope is cancelled.
    Failures.readOnly(flow).collect { value ->
        val c = fragment
                val collections = value as List<LocalVideo>
                if (collections.isNotEmpty()) {
                    val items = collections.sortedWith(ItemComparator(9))
                    val adapter = (c as MediaFragment).mediaAdapter
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                    // Selection mode follows whether the delete bar is showing.
                    val setAutoPlay =
                        ((c as MediaFragment).binding!!.g as ConstraintLayout).visibility == View.VISIBLE
                    (c as MediaFragment).mediaAdapter.setSelectionMode(setAutoPlay)
                } else {
                    val adapter = (c as MediaFragment).mediaAdapter
                    val items = ArrayList<LocalVideo>()
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
                // Runs for both empty and non-empty lists.
                MediaFragment.updateEmptyState(c as MediaFragment)
                (c as MediaFragment).updateCounter()
    }
}
