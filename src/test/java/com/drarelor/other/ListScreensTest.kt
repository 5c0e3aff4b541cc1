/*
 * Checks TabHistoryActivity, TabBookMarkActivity and SearchActivity against the shared download
 * database, which is seeded before each test with two history rows and one bookmark. Each screen
 * is built from its own intent. Tapping a row must put the address under "url from other app" in
 * the shared pendingCallbacks map, add the "select browser tab" key and finish the screen. The
 * search test also stores four engines, waits until SearchEngines reflects them, and then checks
 * engine choice and history suggestions.
 */
package com.drarelor.other

import adapters.SearchResultAdapter
import adshow.BookMark
import adshow.LoadHistoryEntity
import adshow.SearchEngine
import android.content.Intent
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.LifecycleCallbacks
import com.airbnb.lottie.f_2
import com.drarelor.browser.ui.SearchActivity
import com.drarelor.browser.ui.TabBookMarkActivity
import com.drarelor.browser.ui.TabHistoryActivity
import com.drarelor.supdownloader.R
import common.AppContextHolder
import common.DownloadPaths
import config.RegexHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import searchengines.SearchEngines
import testing.waitFor

/** The full-screen history and bookmark lists and the search screen, each opened by its intent. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun seed() {
        // Sets the application as the context only if no earlier test has done so.
        if (AppContextHolder.context == null) AppContextHolder.inst = app
        val db = DownloadDatabaseHolder.getDatabase()
        // Room's clearAllTables cannot run on the main thread, hence the IO dispatcher.
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            // The lists below expect exactly these rows: history entries Alpha news and Beta, and
            // the bookmark Saved.
            q5.f_2.c(db.historyDao().database, f_2(db.historyDao(), 16, arrayOf(
                LoadHistoryEntity("Alpha news", "https://alpha.example/", 1L, "a", "1", false, 0),
                LoadHistoryEntity("Beta", "https://beta.example/", 2L, "b", "2", false, 0))))
            q5.f_2.c(db.bookmarkDao().database, f_2(db.bookmarkDao(), 13, arrayOf(
                BookMark("Saved", "https://saved.example/", 3L, "s", "3", false, 0))))
        }
        // Cleared after seeding so that only events from the test's own taps get checked.
        LifecycleCallbacks.pendingCallbacks.clear()
    }

    @After
    fun clear() { // leave no rows or events behind for the app's own tests
        LifecycleCallbacks.pendingCallbacks.clear()
        runBlocking(Dispatchers.IO) { DownloadDatabaseHolder.getDatabase().clearAllTables() }
    }


    /** Waits for the list to fill, taps row [position] and checks the address went to the browser tab. */
    private fun openRow(list: RecyclerView, count: Int, position: Int, url: String) {
        // Both counts are awaited because getChildAt needs the row views laid out, not just the
        // adapter filled.
        waitFor { list.adapter!!.itemCount == count && list.childCount == count }
        list.getChildAt(position).performClick()
        // Idling lets the posted work run before pendingCallbacks is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, LifecycleCallbacks.pendingCallbacks["url from other app"])
        assertTrue(LifecycleCallbacks.pendingCallbacks.containsKey("select browser tab"))
    }

    @Test
    fun historyScreenListsTheTableAndOpensAnEntry() {
        val activity = Robolectric.buildActivity(TabHistoryActivity::class.java, Intent(app, TabHistoryActivity::class.java)).setup().get()
        // Row 1 of the history list must be Beta.
        openRow(activity.findViewById(R.id.recy), 2, 1, "https://beta.example/")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bookmarkScreenListsTheTableAndOpensAnEntry() {
        val activity = Robolectric.buildActivity(TabBookMarkActivity::class.java, Intent(app, TabBookMarkActivity::class.java)).setup().get()
        openRow(activity.findViewById(R.id.rv), 1, 0, "https://saved.example/")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchScreenPicksAnEngineAndSuggestsFromHistory() {
        // The stored engines, Bing chosen (as the settings screen stores it); the start-up's table
        // observer hands them to the screen.
        val dao = DownloadDatabaseHolder.getDatabase().tabBrowserItemDao()
        val engines = listOf("https://www.google.com/", "https://www.bing.com/", "https://duckduckgo.com/", "https://www.baidu.com/")
        runBlocking(Dispatchers.IO) {
            // Each engine's search prefix is its URL plus "q=", and only index 1, Bing, is marked
            // as chosen.
            engines.forEachIndexed { i, url -> dao.insertAll(SearchEngine("E$i", url, "${url}q=", DownloadPaths.toCode(url), i == 1)) }
        }
        // The screen reads SearchEngines, so the test waits until it holds the engines in
        // insertion order with Bing chosen.
        waitFor { SearchEngines.engines.map { it.httpUrl } == engines && SearchEngines.engines[1].isCollect }
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.searchEnginesSpinner)
        assertEquals(4, spinner.adapter.count)
        assertEquals(1, spinner.selectedItemPosition)
        // A pick is used at once and stored as the chosen row.
        spinner.setSelection(2)
        // The listener is called directly with position 2 instead of relying on setSelection to
        // dispatch it.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 2, 2L)
        // DuckDuckGo's prefix must take effect at once, and isCollect must move from Bing's stored
        // row to DuckDuckGo's.
        assertEquals("https://duckduckgo.com/q=", RegexHolder.url)
        waitFor { runBlocking(Dispatchers.IO) { dao.findByCode(DownloadPaths.toCode(engines[2]))!!.isCollect } }
        assertTrue(!runBlocking(Dispatchers.IO) { dao.findByCode(DownloadPaths.toCode(engines[1]))!!.isCollect })

        // Typing "alpha" must leave exactly one suggestion, the Alpha news entry, and clearing the
        // text must empty the list.
        activity.findViewById<AutoCompleteTextView>(R.id.searchInput).setText("alpha")
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        openRow(list, 1, 0, "https://alpha.example/")
        assertTrue(activity.isFinishing)
        activity.findViewById<AutoCompleteTextView>(R.id.searchInput).setText("")
        waitFor { (list.adapter as SearchResultAdapter).itemCount == 0 }
    }
}
