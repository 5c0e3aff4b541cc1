/*
 * Robolectric tests of the app's start-up and its shell activity. Start-up must create folders,
 * schedule cache clean-up, move stale download rows and fill search engines. The splash must
 * forward to SupRootActivity, which keeps three tagged tab fragments, home, task and media,
 * restores its selected index, hands shared and copied links to the browser tab, counts badges,
 * retries interstitial loads and confirms before exit. launchRoot records each controller in
 * started, so finishActivities can destroy it after the test; clearEvents resets pending events
 * and the interstitial's load error beforehand. Most work runs on coroutines and database
 * observers, so checks poll with waitFor and drain the main looper with idle.
 */
package com.drarelor.supdownloader

import adshow.AdShow
import androidx.work.WorkManager
import app.localvideo.LocalVideo
import com.drarelor.worker.CacheDeleteWorker
import com.drarelor.database.file.SuperFile
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.LifecycleCallbacks
import com.applovin.mediation.ads.MaxInterstitialAd
import com.drarelor.browser.ui.TabFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.AppContextHolder
import common.DownloadPaths
import config.RegexHolder
import detection.RootActivityCallback
import download.DownloadDatabaseHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import testing.launchApp

/** The app's start and its shell (SupApp, SplashActivity, SupRootActivity). */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clearEvents() {
        LifecycleCallbacks.pendingCallbacks.clear()
        // Resets the load error a test may have set, so later tests load interstitials without it.
        MaxInterstitialAd.loadError = null
    }

    /**
     * Filled by launchRoot and launchApp; every controller in it is destroyed after the test.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /** Ends the activities a test started, so their event collectors do not outlive it. */
    @After
    fun finishActivities() = started.forEach { it.pause().stop().destroy() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String = "a condition", done: () -> Boolean) = testing.waitFor(what, Duration.ZERO, done)

    /**
     * Window focus is given after setup because the shell creates the download folder on focus, as
     * downloadFolderIsCreatedOnFocusAndOnPermissionGrant shows; idle then runs what setup and
     * focus posted.
     */
    private fun launchRoot(intent: Intent = Intent(app, SupRootActivity::class.java)): ActivityController<SupRootActivity> =
        Robolectric.buildActivity(SupRootActivity::class.java, intent).setup().windowFocusChanged(true).also { started += it; idle() }

    /**
     * The !! makes a missing tab fail the test at once instead of later with a null.
     */
    private fun tab(root: SupRootActivity, tag: String): Fragment = root.supportFragmentManager.findFragmentByTag(tag)!!

    /**
     * Walks the home tab, then its primary NavHostFragment, then that host's first child; the cast
     * fails the test if that child is not a TabFragment.
     */
    private fun browserTab(root: SupRootActivity): TabFragment =
        (tab(root, "home").childFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments[0] as TabFragment

    // Null until the browser tab has opened its first page (currentTab is set then).
    private fun loadedUrl(root: SupRootActivity) = runCatching { browserTab(root).browserLayout?.currentTab?.webView?.let { shadowOf(it).lastLoadedUrl } }.getOrNull()

    /**
     * Reads the single ad-show row, blocking the caller until the query returns.
     */
    private fun adShow(): AdShow? = runBlocking { DownloadDatabaseHolder.getDatabase().adShowDao().getAdShowForm() }

    @Test
    fun launcherRunsStartUpAndOpensTheShellWithThreeTabStacks() {
        // The application's start once more, with a download the last run left running.
        val code = "s1-" + System.nanoTime()
        val dao = DownloadDatabaseHolder.getDatabase().taskDao()
        runBlocking { dao.insert(SuperFile().apply { status = 1; urlCode = code }) }
        // Running onCreate on the already created application repeats start-up while the seeded
        // row with status 1 is in place.
        app.onCreate()
        assertSame(app, AppContextHolder.inst)
        // All start-up effects are polled together: both folders exist, a work request is tagged
        // with CacheDeleteWorker's class name, the seeded row has moved from status 1 to 2, and
        // search_engine holds at least one row.
        waitFor {
            File(RegexHolder.downloadDir).isDirectory && File(RegexHolder.tempDir).isDirectory &&
                WorkManager.getInstance(app).getWorkInfosByTag(CacheDeleteWorker::class.java.name).get().isNotEmpty() &&
                runBlocking { dao.getAll() }.first { it.urlCode == code }.status == 2 &&
                DownloadDatabaseHolder.getDatabase().openHelper.readableDatabase.query("SELECT * FROM search_engine").use { it.count } > 0
        }

        // Uses the manifest's launcher intent; the !! fails the test if the package declares none.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().also { started += it }.get()
        idle()
        // nextStartedActivity is the intent the splash started; it must name SupRootActivity, and
        // the splash must be finishing.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SupRootActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // The root activity is launched with the splash's own intent, so any extras it carries are
        // kept.
        val root = launchRoot(next).get()
        // Only the home tab is showing at start; the task and media tabs exist but are detached.
        assertTrue(tab(root, "home").isVisible)
        assertTrue(tab(root, "task").isDetached)
        assertTrue(tab(root, "media").isDetached)
        val browser = tab(root, "home").childFragmentManager.primaryNavigationFragment as NavHostFragment
        // The browser tab's navigation graph must start on tabFragment.
        assertEquals(R.id.tabFragment, browser.navController.currentDestination!!.id)
        assertTrue(browserTab(root).isVisible)
    }

    @Test
    fun startUpDeletesCacheFilesNoDownloadRowReferences() {
        // A done row's file beside a stray one (the row first: the first start's clean-up may still run).
        val kept = File(RegexHolder.cachePath, "kept.mp4")
        runBlocking { DownloadDatabaseHolder.getDatabase().taskDao().insert(SuperFile().apply { status = 2; urlCode = "d8"; videoFilePath = kept.absolutePath }) }
        // The parent folder is created first because the cache folder may not exist yet in a fresh
        // run.
        kept.apply { parentFile!!.mkdirs() }.writeText("k")
        val stray = File(RegexHolder.cachePath, "stray.tmp").apply { writeText("s") }
        app.onCreate()
        // launchApp starts the app's activities and adds their controllers to started for
        // clean-up.
        launchApp(started) { idle() }
        // The stray file has no row referencing it, so clean-up removes it; kept survives because
        // the done row names its path.
        waitFor("stray file deleted") { !stray.exists() }
        assertTrue(kept.exists())
    }

    @Test
    fun bottomNavSwitchesTabsAndTheIndexSurvivesRecreation() {
        val controller = launchRoot()
        val root = controller.get()
        fun startScreen(tag: String) =
            (tab(root, tag).childFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination!!.id
        // Indices follow the menu order: selecting download gives index 1, media gives 2, and home
        // is 0 in sharedLinkIsHandedToTheBrowserTab.
        root.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_graph_download
        idle()
        assertEquals(1, root.selectedIndex)
        assertFalse(tab(root, "task").isDetached)
        assertEquals(R.id.downloadFragment, startScreen("task"))

        root.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_graph_media
        idle()
        assertEquals(2, root.selectedIndex)
        // Home is hidden, not detached, when another tab is selected, while task goes back to
        // detached.
        assertTrue(tab(root, "home").isHidden)
        assertTrue(tab(root, "task").isDetached)
        assertFalse(tab(root, "media").isDetached)
        assertEquals(R.id.mediaFragment, startScreen("media"))

        // Recreation goes through saved state, so index 2 and an attached media tab must come back
        // in the new activity.
        controller.recreate()
        idle()
        val again = controller.get()
        assertEquals(2, again.selectedIndex)
        assertFalse(tab(again, "media").isDetached)
        assertTrue(tab(again, "task").isDetached)
    }

    @Test
    fun sharedLinkIsHandedToTheBrowserTab() {
        // nanoTime makes the url unique, so a tab row or loaded page left by an earlier test
        // cannot satisfy the checks.
        val url = "http://127.0.0.1/shared-" + System.nanoTime()
        val share = Intent(Intent.ACTION_SEND).setClass(app, SupRootActivity::class.java)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        val root = launchRoot(share).get()
        // Polls loadedUrl, which stays null until the browser tab has opened its first page.
        waitFor { loadedUrl(root) == url }
        assertEquals(0, root.selectedIndex)
        // The new tab's row keeps the shared url, so a restart reopens it.
        assertTrue(runBlocking { DownloadDatabaseHolder.getDatabase().tabBrowserDao().getAllItems() }.any { it.url == url })

        // From another tab, "select browser tab" brings the browser tab back.
        root.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_graph_media
        idle()
        // After the shell handles the event, its key must be gone from pendingCallbacks, as the
        // last assertion checks.
        LifecycleCallbacks.launchPending(kotlin.Unit, "select browser tab")
        idle()
        assertEquals(0, root.selectedIndex)
        assertNull(LifecycleCallbacks.pendingCallbacks["select browser tab"])
    }

    @Test
    fun copiedUrlIsOfferedOnceAndOpened() {
        val url = "http://127.0.0.1/copied-" + System.nanoTime()
        // The clipboard is set before launch, so the shell finds the url when it starts.
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("url", url))
        val root = launchRoot().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.detection_title), dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val db = DownloadDatabaseHolder.getDatabase().openHelper.readableDatabase
        // The accepted url is stored under DownloadPaths.codeOf(url), and exactly one row must
        // exist for it.
        waitFor { db.query("SELECT * FROM clipboard_form WHERE code=?", arrayOf(DownloadPaths.codeOf(url))).use { it.count } == 1 }
        waitFor { loadedUrl(root) == url }

        // Remembered: a new start with the same clipboard offers nothing.
        ShadowDialog.reset()
        // The second launch sees the same clipboard. The sleep and idle give any dialog time to
        // appear before the check that none did.
        launchRoot()
        Thread.sleep(300)
        idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun downloadFolderIsCreatedOnFocusAndOnPermissionGrant() {
        // The public Downloads folder's SupDownloader subfolder, removed first so its creation on
        // launch can be seen.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SupDownloader")
        dir.deleteRecursively()
        val root = launchRoot().get()
        assertTrue(dir.isDirectory)

        dir.delete()
        // A denied result leaves the folder absent; a granted one creates it again.
        RootActivityCallback(root, 27).onActivityResult(false)
        assertFalse(dir.exists())
        RootActivityCallback(root, 27).onActivityResult(true)
        assertTrue(dir.isDirectory)
    }

    @Test
    fun tabBadgesCountDownloadsAndNewVideos() {
        val db = DownloadDatabaseHolder.getDatabase()
        runBlocking {
            db.taskDao().insert(SuperFile())
            db.mediaDao().insert(arrayOf(LocalVideo(0, "a.mp4", "a", "1", "1", "/a", "0", "", true, false, "mp4"),
                LocalVideo(0, "b.mp4", "b", "1", "1", "/b", "0", "", false, false, "mp4")))
        }
        // Reads the first column of the first row, which suits the count(*) queries below.
        fun count(sql: String) = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }
        // Expected numbers are read back from the tables rather than fixed, because this class
        // does not clear rows between tests.
        val tasks = count("SELECT count(*) FROM super_file")
        val newVideos = count("SELECT count(*) FROM local_video_form WHERE is_new=1")
        val root = launchRoot().get()
        val nav = root.findViewById<BottomNavigationView>(R.id.nav_view)
        waitFor { nav.getBadge(R.id.nav_graph_download)?.number == tasks && nav.getBadge(R.id.nav_graph_media)?.number == newVideos }
        assertTrue(nav.getBadge(R.id.nav_graph_media)!!.isVisible)

        // A zero count hides the badge and drops its number.
        SupRootActivity.updateBadge(root, 0, 2)
        // The media badge is picked by the last argument 2 and hidden by the count 0.
        assertFalse(nav.getBadge(R.id.nav_graph_media)!!.isVisible)
        assertFalse(nav.getBadge(R.id.nav_graph_media)!!.hasNumber())
    }

    @Test
    fun interstitialShowsOnEverySecondCountAndRetriesWithBackOff() {
        val root = launchRoot().get()
        // Inserting an ad-show row starts the interstitial flow; after a successful load and show,
        // the shown counter goes back to 0.
        runBlocking { DownloadDatabaseHolder.getDatabase().adShowDao().insertAdShow(AdShow(2, 0, 1)) }
        // loaded, shown, and the shown-counter is reset
        waitFor { adShow()?.interstitialAdShowCounts == 0 }

        // With a load error set, each failed load raises retryAttempt. The test allows 2 s after
        // the first failure and 4 s after the second, so the wait between tries is expected to
        // grow.
        MaxInterstitialAd.loadError = "no fill"
        runBlocking { DownloadDatabaseHolder.getDatabase().adShowDao().insertAdShow(AdShow(4, 0, 1)) }
        waitFor { root.retryAttempt == 1.0 }
        // idleFor moves the looper clock forward, so the delayed retry runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2.0, root.retryAttempt, 0.0)
        MaxInterstitialAd.loadError = null
        // With the error cleared, the next retry loads, and retryAttempt drops back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0.0, root.retryAttempt, 0.0)
        // The ad loaded after the retries is shown, and the counter is reset again.
        waitFor { adShow()?.interstitialAdShowCounts == 0 }
    }

    @Test
    fun backOnTheBrowsersFirstPageAsksBeforeLeaving() {
        val root = launchRoot().get()
        // Back on the browser tab's first page: the tab asks the shell to quit.
        root.onBackPressedDispatcher.onBackPressed()
        // The exit dialog is shown asynchronously after the back press, so it is polled for.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.exit_app), dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // Confirming the dialog must finish the shell activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(root.isFinishing)
    }
}
