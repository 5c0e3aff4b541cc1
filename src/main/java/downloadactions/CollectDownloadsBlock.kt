package downloadactions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.drarelor.database.file.SuperFile
import com.drarelor.download.ui.DownloadFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * While the view is at least [state], shows every emitted list of download rows: the list goes to
 * the adapter's differ, and the empty text shows instead of the list when there are none.
 */
class CollectDownloadsBlock(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<List<SuperFile>>,
    c: Continuation<*>?,
    private val fragment: DownloadFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state) {
            flow.collect { rows ->
                val binding = fragment.binding ?: return@collect
                (binding.emptyText as View).visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
                (binding.recyclerView as View).visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
                fragment.getAdapter().differ.submitList(rows)
            }
        }
    }
}
