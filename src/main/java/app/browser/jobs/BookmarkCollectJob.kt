/*
 * Collects the bookmark flow in this scope until cancelled, passing every emitted list to a c_2
 * collector built with mode 1 and the layout.
 */
package app.browser.jobs

import adshow.BookMark
import androidx.slidingpanelayout.widget.c_2
import com.drarelor.browser.widget.BookmarkCollectLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectBookmarks(
    bookmarkFlow: Flow<List<out BookMark?>?>,
    bookmarkCollectLayout: BookmarkCollectLayout
) {
    bookmarkFlow.collect(
        c_2(
            this,
            1,
            bookmarkCollectLayout
        )
    )
}
