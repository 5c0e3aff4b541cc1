/*
 * Robolectric tests that seed the app database with one download row and two local-video rows,
 * then drive the files screen activity and the root fragment's bottom navigation. After each tab
 * switch, the tests check which tagged fragment is attached, detached or hidden. They also check
 * that badge numbers follow the seeded rows, and that a pending LifecycleCallbacks event switches
 * the selected tab. seed must fill the tables before an activity is built, so the badge observers
 * find the rows. clear then empties the pending events and the tables.
 */
package com.drarelor.other

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.LifecycleCallbacks
import app.localvideo.LocalVideo
import com.drarelor.database.file.SuperFile
import com.drarelor.supdownloader.R
import com.drarelor.supdownloader.SupRootFragment
import com.drarelor.supdownloader.ui.file.SFileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.AppContextHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.waitFor

/** The files screen and the root fragment's tab stacks (screens of another version of the app). */
@RunWith(RobolectricTestRunner::class)
class TabScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun seed() {
        // Sets the context holder only when nothing has set it yet, so the database holder below
        // has a context to open with.
        if (AppContextHolder.context == null) AppContextHolder.inst = app
        val db = DownloadDatabaseHolder.getDatabase()
        // Blocks until the IO work is done, so every row is in place before the test body builds
        // an activity.
        runBlocking(Dispatchers.IO) {
            // Starting from empty tables fixes the badge numbers: the single SuperFile row gives a
            // download badge of 1, and of the two videos, which differ only in one flag, the test
            // expects a media badge of 1.
            db.clearAllTables()
            db.superFileDao().insert(SuperFile().apply { urlDownload = "https://v.example/a.mp4"; fileType = 2; updateUrls() })
            db.componentContainer().insert(arrayOf(
                LocalVideo(0, "a.mp4", "c1", "1 MB", "00:10", "/x/a.mp4", "t", "https://a.example/", true, false, "mp4"),
                LocalVideo(0, "b.mp4", "c2", "1 MB", "00:10", "/x/b.mp4", "t", "https://b.example/", false, false, "mp4")))
        }
    }

    @After
    fun clear() { // leave no rows or events behind for the app's own tests
        // Drops any event a test left pending, so a later test cannot consume it.
        LifecycleCallbacks.pendingCallbacks.clear()
        runBlocking(Dispatchers.IO) { DownloadDatabaseHolder.getDatabase().clearAllTables() }
    }


    @Test
    fun filesScreenSwitchesTabsAndCountsBadges() {
        // With an "index" extra of 1, the screen opens on the media item, as the next assertions
        // show.
        val controller = Robolectric.buildActivity(SFileActivity::class.java, Intent(app, SFileActivity::class.java).putExtra("index", 1)).setup()
        val activity = controller.get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.nav_graph_media, nav.selectedItemId)
        val fm = activity.supportFragmentManager
        // Only the selected tab's fragment stays attached; the other is detached but keeps its tag
        // in the fragment manager.
        assertTrue(fm.findFragmentByTag("task")!!.isDetached && !fm.findFragmentByTag("media")!!.isDetached)
        // Badge numbers arrive from database observers after setup, so they are polled instead of
        // read once.
        waitFor { nav.getBadge(R.id.nav_graph_download)?.number == 1 && nav.getBadge(R.id.nav_graph_media)?.number == 1 }
        nav.selectedItemId = R.id.nav_graph_download
        // Drains the main looper so the fragment transaction from the selection has run before the
        // attach state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fm.findFragmentByTag("task")!!.isDetached)
        assertTrue(fm.findFragmentByTag("media")!!.isDetached)
        nav.selectedItemId = R.id.nav_graph_media
        // Selection is set to media first, so the wait below can only succeed if the
        // "downloadAction" event moves it back to download.
        LifecycleCallbacks.launchPending(Unit, "downloadAction")
        waitFor { nav.selectedItemId == R.id.nav_graph_download }
        // Destroys the activity so its collectors stop before clear empties the tables.
        controller.pause().stop().destroy()
    }

    @Test
    fun rootFragmentKeepsThreeTabStacks() {
        // A bare AppCompatActivity hosts SupRootFragment, so the fragment is exercised without the
        // shell activity around it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow adds the fragment synchronously, so it can be found by its "root" tag straight
        // away.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, SupRootFragment(), "root").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().supportFragmentManager.findFragmentByTag("root") as SupRootFragment
        val fm = root.childFragmentManager
        val nav = root.requireView().findViewById<BottomNavigationView>(R.id.nav_view)
        // Switching to media shows the root fragment's split: the browser fragment is only hidden,
        // while the download fragment is detached.
        nav.selectedItemId = R.id.supMediaFragmentContainer
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.findFragmentByTag("browserFragment")!!.isHidden)
        assertTrue(fm.findFragmentByTag("downloadFragment")!!.isDetached)
        assertFalse(fm.findFragmentByTag("mediaFragment")!!.isDetached)
        // The arguments 3 and 1 put 3 on the download item's badge, so here the last argument
        // picks the download item.
        SupRootFragment.updateBadge(root, 3, 1)
        assertEquals(3, nav.getBadge(R.id.supDownloadFragmentContainer)!!.number)
        // The "select browser tab" event is handled asynchronously; the wait holds until the
        // selection has moved and the browser fragment is shown again.
        LifecycleCallbacks.launchPending(Unit, "select browser tab")
        waitFor { nav.selectedItemId == R.id.supBrowserFragmentContainer }
        assertFalse(fm.findFragmentByTag("browserFragment")!!.isHidden)
        controller.pause().stop().destroy() // its browser tab would take the next tests' links
        // Runs the destroy work queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
