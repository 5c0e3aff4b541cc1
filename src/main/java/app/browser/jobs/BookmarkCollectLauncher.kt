/*
 * Restarts collectBookmarks each time the owner reaches state and cancels it when the lifecycle
 * falls below it, suspending until the owner is destroyed.
 */
package app.browser.jobs

import adshow.BookMark
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.drarelor.browser.widget.BookmarkCollectLayout
import kotlinx.coroutines.flow.Flow

suspend fun collectBookmarksWhenStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    bookmarkFlow: Flow<List<BookMark?>?>,
    bookmarkCollectLayout: BookmarkCollectLayout
) = owner.repeatOnLifecycle(
    state = state
) { collectBookmarks(bookmarkFlow, bookmarkCollectLayout) }
