/*
 * Robolectric tests for three browser rules: which typed text becomes an address, blocking by
 * exact host and saving the blocked list to a file, and case-insensitive matching of history
 * suggestions by title or url. setUp gives the context holder the test application and empties the
 * shared blocked-host map before each test, so no test sees hosts from another. The filter helper
 * runs the adapter's asynchronous Filter and turns the main looper until its completion listener
 * has run.
 */
package com.drarelor.browser

import adshow.LoadHistoryEntity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.browser.BlockHostClickListener
import app.browser.BlockedHosts
import app.suggest.SuggestionAdapter
import common.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import urls.normalize
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BrowserRulesTest {

    /** Filters on the Filter's own thread and waits for the result on the main thread. */
    private fun filter(adapter: SuggestionAdapter, text: String) {
        // Set by the completion listener, which is delivered on the main looper, so it only
        // becomes true while the loop idles that looper.
        var done = false
        adapter.filter.filter(text) { done = true }
        // A 15-second deadline makes a filter that never finishes fail at the assertion instead of
        // hanging the test.
        val end = System.currentTimeMillis() + 15_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the Filter's worker thread time to publish results between
            // looper turns.
            Thread.sleep(5)
        }
        assertTrue(done)
    }

    @Before
    fun setUp() {
        AppContextHolder.inst = RuntimeEnvironment.getApplication()
        BlockedHosts.hosts.clear()
    }

    @Test
    fun urlOrSearchDecision() {
        assertEquals("https://example.com", "example.com".normalize())
        // Surrounding spaces are trimmed and https is added, keeping the port, path and query.
        assertEquals("https://127.0.0.1:8080/a?b=1", " 127.0.0.1:8080/a?b=1 ".normalize())
        // An existing http scheme is kept as given.
        assertEquals("http://a.example/x", "http://a.example/x".normalize())
        // Text that is no address stays as typed, for the search engine's prefix.
        assertEquals("how to cook rice", "how to cook rice".normalize())
        assertEquals("rice", "rice".normalize())
    }

    @Test
    fun blockedHostMatchingAndSaving() {
        // The click blocks the host of the url passed to the constructor.
        BlockHostClickListener("https://ads.example.com/banner.js?x=1", 0).onClick(null, 0)
        assertTrue(BlockedHosts.isBlocked("http://ads.example.com/other/page"))
        // Matching is by exact host: a parent domain or another host is not blocked.
        assertFalse(BlockedHosts.isBlocked("https://example.com/"))
        assertFalse(BlockedHosts.isBlocked("https://cdn.ads.example.com/x"))
        // A host mapped to an empty value counts as not blocked.
        BlockedHosts.hosts["empty.example"] = ""
        assertFalse(BlockedHosts.isBlocked("https://empty.example/"))
        assertTrue(File(BlockedHosts.filePath).length() > 0)
    }

    @Test
    fun suggestionFilterMatchesTitleOrUrlIgnoringCase() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = SuggestionAdapter(activity)
        shadowOf(Looper.getMainLooper()).idle()
        adapter.suggestions = listOf(
            LoadHistoryEntity("Cat pictures", "https://pics.example/c", 1L, "a", "", false, 1),
            LoadHistoryEntity("Dogs", "https://CATS.example/d", 2L, "b", "", false, 2),
            LoadHistoryEntity("Birds", "https://birds.example/", 3L, "c", "", false, 3),
        )
        filter(adapter, "cat")
        // "cat" matches the first entry by title and the second by its upper-case url host, in
        // list order.
        assertEquals(listOf("Cat pictures", "Dogs"), adapter.items.map { it.title })
        filter(adapter, "")
        // An empty query leaves the adapter with no items.
        assertEquals(0, adapter.count)
    }
}
