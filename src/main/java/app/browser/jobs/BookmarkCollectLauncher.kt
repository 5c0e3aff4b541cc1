package app.browser.jobs

import adshow.BookMark
import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import com.drarelor.browser.widget.BookmarkCollectLayout
import kotlinx.coroutines.flow.Flow
import scopes.AppContextHolder

/**
 * Runs collectBookmarks through collectWhileInState, so the collection is tied to the given owner
 * and state.
 */
suspend fun collectBookmarksWhenStarted(
    owner: a0_2,
    state: s_2,
    bookmarkFlow: Flow<List<BookMark?>?>,
    bookmarkCollectLayout: BookmarkCollectLayout
) = AppContextHolder.collectWhileInState(
    owner = owner,
    state = state
) { collectBookmarks(bookmarkFlow, bookmarkCollectLayout) }
