package app.jobs

import com.drarelor.browser.ui.TabFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

// Waits until the tab frame has a child view, then loads the url into the browser layout.
suspend fun loadUrlWhenReady(fragment: TabFragment, url: String) {
    while (true) {
        yield()
        if ((fragment.binding!!.insertAdapter as android.view.ViewGroup).childCount > 0) break
        // Polls every 100 ms and stops without loading once the fragment's binding is cleared.
        delay(100)

        if (fragment.binding == null) return
    }

    fragment.browserLayout?.loadUrl(url)
}
