/*
 * Drives the app's download tab inside a Robolectric SupRootActivity. Rows are written straight to
 * the super_file table, and the screen is checked as the DAO changes them. Each test starts with
 * empty tables and waits for the temp directory the app makes at start-up. Row clicks and the
 * toolbar menu start DownloadService with a DownloadAction. deliver() checks that intent and then
 * runs the service as Android would, after which the tests wait for the row status to change.
 * Every activity opened by openTab is torn down in stop().
 */
package com.drarelor.download

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.drarelor.supdownloader.SupRootActivity
import org.robolectric.android.controller.ActivityController
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import app.download.ui.DownloadBackupAdapter
import com.drarelor.bean.DownloadAction
import com.drarelor.database.file.SuperFile
import com.drarelor.download.ui.DownloadFragment
import com.drarelor.download.widget.ZzHorizontalProgressBar
import com.drarelor.service.DownloadService
import com.drarelor.supdownloader.R
import common.AppContextHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import config.RegexHolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The download tab lists super_file rows live, and its row actions go through DownloadService. */
@RunWith(RobolectricTestRunner::class)
class DownloadListTest {
    /**
     * Read fresh on each use, so every call gets the current application and the holder's
     * database.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = DownloadDatabaseHolder.getDatabase().superFileDao()

    @Before
    fun clean() {
        // Set before any database call, since the holder builds from this context.
        AppContextHolder.inst = app
        runBlocking(Dispatchers.IO) { DownloadDatabaseHolder.getDatabase().clearAllTables() }
        // Waits until start-up work has made the temp directory.
        waitFor("start-up folders") { File(RegexHolder.tempDir).isDirectory }
    }

    private fun row(url: String, type: Int, status: Int, percent: Float) = SuperFile().apply {
        urlDownload = url; fileType = type; this.status = status; this.percent = percent
        // Fixed speed and sizes give known texts. For example, 1024 of 2048 bytes shows as "1.00KB
        // / 2.00KB".
        title = url.substringAfterLast('/'); speed = "1.5MB/s"; fileContentLength = 2048; cacheFileContentLength = 1024
        updateUrls()
    }

    /**
     * Passes the description, a zero Duration and the check to testing.waitFor.
     */
    private fun waitFor(what: String = "a condition", done: () -> Boolean) = testing.waitFor(what, Duration.ZERO, done)

    /** The app's shell with its download tab chosen in the bottom navigation. */
    private fun openTab(): DownloadFragment {
        // Each controller is kept so stop() can pause, stop and destroy it.
        val root = Robolectric.buildActivity(SupRootActivity::class.java).setup().also { started += it }.get()
        // Runs posted main-thread work before a tab is chosen.
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_graph_download
        var found: DownloadFragment? = null
        // The fragment may sit under nested managers, so the search goes through child managers.
        // It counts as found only once its view exists.
        waitFor("download tab") { found = find(root.supportFragmentManager); found?.view != null }
        return found!!
    }

    /**
     * Depth first: returns the first DownloadFragment in this manager or any nested child manager,
     * else null.
     */
    private fun find(fm: FragmentManager): DownloadFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? DownloadFragment ?: find(it.childFragmentManager) }

    private val started = ArrayList<ActivityController<*>>()

    @After
    fun stop() = started.forEach { it.pause().stop().destroy() }

    /**
     * Throws if the list has not laid out position i. This is why the first test waits for
     * childCount as well as itemCount.
     */
    private fun rowView(fragment: DownloadFragment, i: Int): View =
        (fragment.requireView().findViewById<RecyclerView>(R.id.recy)).findViewHolderForAdapterPosition(i)!!.itemView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Runs the service the way Android would for the intent the list sent. */
    private fun deliver(expected: DownloadAction) {
        // Takes the oldest started-service intent not yet taken, so each action's intent must be
        // consumed in order.
        val intent: Intent = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, intent.component!!.className)
        assertEquals(expected, intent.getParcelableExtra<DownloadAction>("download_action"))
        // Creates the service and starts it with this intent, flags 0 and start id 1.
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun listShowsLiveProgressAndRowActionsPauseAndDelete() {
        // A running mp4 at 42.5 percent, a paused mp4 (status 2), and an HLS row (type 1) in
        // status 6, shown as merging.
        val running = row("http://127.0.0.1/v/a.mp4", 2, 1, 42.5f)
        val paused = row("http://127.0.0.1/v/b.mp4", 2, 2, 10f)
        val merging = row("http://127.0.0.1/v/c.m3u8", 1, 6, 57.9f)
        runBlocking { dao.insert(running); dao.insert(paused); dao.insert(merging) }
        val fragment = openTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recy)
        // Both counts matter: the adapter holds the rows, and the views are laid out so rowView
        // can find them.
        waitFor("three rows") { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.tvEmpty).visibility)

        // The engine reports progress as a running row (status 1); the start-up may have paused the row meanwhile.
        runBlocking { dao.update(dao.findByUrlCode(running.urlCode)!!.apply { status = 1 }) }
        // Only a running row shows its speed, so this text marks the running state.
        waitFor("running row") { text(rowView(fragment, 0), R.id.tvDowloadSpeed) == "1.5MB/s" }
        val first = rowView(fragment, 0)
        assertEquals("a.mp4", text(first, R.id.tvFileName))
        // The text shows one decimal, while the bar takes the integer part, 42.
        assertEquals("42.5%", text(first, R.id.tvProgress))
        assertEquals("MP4: 1.00KB / 2.00KB", text(first, R.id.tvFileDec))
        assertEquals(42, first.findViewById<ZzHorizontalProgressBar>(R.id.pb1).progress)
        // The paused row shows no speed.
        assertEquals("", text(rowView(fragment, 1), R.id.tvDowloadSpeed))
        val third = rowView(fragment, 2)
        // 57.9 percent reads as 57 in the merging text. The merging row hides its progress block
        // and its action icon.
        assertEquals("Merging...57%", text(third, R.id.tvComposing))
        assertEquals(View.GONE, third.findViewById<View>(R.id.layoutDownloading).visibility)
        assertEquals(View.GONE, third.findViewById<View>(R.id.ivDownloadAction).visibility)

        // Progress the engine writes shows up without any refresh.
        runBlocking { dao.update(dao.findByUrlCode(running.urlCode)!!.apply { status = 1; percent = 80f }) }
        // 80f shows as "80.0%".
        waitFor("live progress") { text(rowView(fragment, 0), R.id.tvProgress) == "80.0%" }

        // A click on the running row pauses it through the service (action 2); the row turns paused.
        rowView(fragment, 0).performClick()
        // Action 2 carries the running row's urlCode. Once the service runs, the stored status
        // becomes 2.
        deliver(DownloadAction(running.urlCode, 2))
        waitFor("paused row") { runBlocking { dao.findByUrlCode(running.urlCode)!!.status } == 2 }
        waitFor("paused row shown") { text(rowView(fragment, 0), R.id.tvDowloadSpeed) == "" }

        // A click on a paused row asks the service to start it again (action 1).
        rowView(fragment, 1).performClick()
        // Only the intent is checked here; the service is not run for this start.
        assertEquals(DownloadAction(paused.urlCode, 1), shadowOf(app).nextStartedService.getParcelableExtra<DownloadAction>("download_action"))

        // Long press asks first; Delete removes the row through the service (action 11).
        rowView(fragment, 2).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the dialog's click work before the service intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        deliver(DownloadAction(merging.urlCode, 11))
        // The delete shows once the adapter drops to two items and the merging row is gone from
        // the differ's list.
        waitFor("deleted row") { list.adapter!!.itemCount == 2 }
        assertTrue((list.adapter as DownloadBackupAdapter).differ.currentList.none { (it as SuperFile).urlCode == merging.urlCode })
    }

    @Test
    fun toolbarPausesAllThroughTheService() {
        // Inserted after the tab is open, so the list must pick it up live.
        val running = row("http://127.0.0.1/v/d.mp4", 2, 1, 5f)
        val fragment = openTab()
        runBlocking { dao.insert(running) }
        waitFor("row") { fragment.getAdapter().itemCount == 1 }
        // Set back to status 1 in case start-up paused it, as in the first test.
        runBlocking { dao.update(dao.findByUrlCode(running.urlCode)!!.apply { status = 1 }) }
        waitFor("running row") { text(rowView(fragment, 0), R.id.tvDowloadSpeed) == "1.5MB/s" }
        fragment.requireView().findViewById<View>(R.id.ibDownloadRightBtn).performClick()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks menu item 1. Its action 9 carries an empty urlCode because it covers every row.
        menu.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        deliver(DownloadAction("", 9))
        // After the service runs, the row's status is 2.
        waitFor("all paused") { runBlocking { dao.findByUrlCode(running.urlCode)!!.status } == 2 }
    }

    @Test
    fun emptyListShowsTheEmptyText() {
        val fragment = openTab()
        // With no rows, the empty text shows and the list is hidden.
        waitFor("empty text") { fragment.requireView().findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.recy).visibility)
    }
}
