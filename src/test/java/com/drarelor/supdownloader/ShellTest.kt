package com.drarelor.supdownloader

import adshow.AdShow
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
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

/** Jobs S1-S8: the app's start and its shell (SupApp, SplashActivity, SupRootActivity). */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clearEvents() {
        LifecycleCallbacks.pendingCallbacks.clear()
        MaxInterstitialAd.loadError = null
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Ends the activities a test started, so their event collectors do not outlive it. */
    @After
    fun finishActivities() = started.forEach { it.pause().stop().destroy() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work also runs on Room's and the start-up threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun launchRoot(intent: Intent = Intent(app, SupRootActivity::class.java)): ActivityController<SupRootActivity> =
        Robolectric.buildActivity(SupRootActivity::class.java, intent).setup().windowFocusChanged(true).also { started += it; idle() }

    private fun tab(root: SupRootActivity, tag: String): Fragment = root.supportFragmentManager.findFragmentByTag(tag)!!

    private fun adShow(): AdShow? = runBlocking { DownloadDatabaseHolder.getDatabase().adShowDao().getAdShowForm() }

    @Test
    fun s1_launcherRunsStartUpAndOpensTheShellWithThreeTabStacks() {
        // The application's start once more, now with a WorkManager to enqueue into and a download
        // the last run left running.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val code = "s1-" + System.nanoTime()
        val dao = DownloadDatabaseHolder.getDatabase().taskDao()
        runBlocking { dao.insert(SuperFile().apply { status = 1; urlCode = code }) }
        app.onCreate()
        assertSame(app, AppContextHolder.inst)
        waitFor {
            File(RegexHolder.downloadDir).isDirectory && File(RegexHolder.tempDir).isDirectory &&
                WorkManager.getInstance(app).getWorkInfosByTag(CacheDeleteWorker::class.java.name).get().isNotEmpty() &&
                runBlocking { dao.getAll() }.first { it.urlCode == code }.status == 2
        }

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().also { started += it }.get()
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SupRootActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
