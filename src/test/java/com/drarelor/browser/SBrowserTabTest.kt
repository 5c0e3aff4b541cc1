package com.drarelor.browser

import adapter.BrowserTabAdapter
import adshow.TabBrowserItem
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads2.DownloadBottomSheet
import app.lifecycle.LifecycleCallbacks
import app.model.MediaItem
import bus.EventChannel
import com.bumptech.glide.c_2
import com.drarelor.browser.ui.BrowserIndexFragment
import com.drarelor.browser.widget.SBrowserTab
import com.drarelor.supdownloader.R
import com.drarelor.web.SWebView
import config.RegexHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The tab shell's page (SBrowserTab) and its pager (BrowserIndexFragment), each in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class SBrowserTabTest {
    private val server = MockWebServer()
    private lateinit var controller: ActivityController<AppCompatActivity>
    private val activity get() = controller.get()
    private fun db() = DownloadDatabaseHolder.getDatabase()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun waitFor(what: String = "a condition", done: () -> Boolean) = testing.waitFor(what, Duration.ofMillis(600), done)

    private fun webOf(tab: SBrowserTab) = tab.getCurrentWeb()!!
    private fun lastUrl(tab: SBrowserTab) = shadowOf(webOf(tab)).lastLoadedUrl

    @Before
    fun setUp() {
        server.start()
        val app = RuntimeEnvironment.getApplication()
        if (common.AppContextHolder.context == null) common.AppContextHolder.inst = app
        runBlocking(Dispatchers.IO) { db().clearAllTables() }
        LifecycleCallbacks.pendingCallbacks.clear()
        app.getSharedPreferences("sup_downloader_sp", 0).edit().clear().commit()
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        runCatching { controller.pause().stop().destroy() }
        idle()
        server.shutdown()
    }

    private fun showTab(): SBrowserTab {
        val tab = SBrowserTab(activity)
        activity.setContentView(tab)
        idle()
        return tab
    }

    private fun toolbar(tab: SBrowserTab, id: Int) = tab.findViewById<View>(id)

    private fun go(tab: SBrowserTab, text: String) {
        val field = tab.findViewById<android.widget.AutoCompleteTextView>(R.id.urlInput)
        field.requestFocus()
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
    }

    /** A pull on the page past the refresh distance, as a finger does it. */
    private fun pull(view: View) {
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200f, y, 0))
        send(MotionEvent.ACTION_DOWN, 100f)
        for (y in 120..1500 step 60) send(MotionEvent.ACTION_MOVE, y.toFloat())
        send(MotionEvent.ACTION_UP, 1500f)
        idle()
        // Robolectric runs the spinner's settle animation without telling the spinner view it ended, which
        // is what starts the refresh: tell it, as the framework does at the animation's last frame.
        val spinner = view.javaClass.getDeclaredField("mCircleView").apply { isAccessible = true }.get(view) as View
        spinner.javaClass.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        idle()
    }

    @Test
    fun tabPageTypesGoesRefreshesAndListsFilesAfterTheDisclaimer() {
        val tab = showTab()
        // Typing an address and Go loads it; other text goes to the search prefix; editing swaps the buttons out.
        val page = server.url("/page").toString()
        go(tab, page)
        assertEquals(page, lastUrl(tab))
        val field = tab.findViewById<View>(R.id.urlInput)
        field.requestFocus()
        (field as android.widget.TextView).text = "cat"
        assertEquals(View.VISIBLE, toolbar(tab, R.id.blankArea).visibility)
        assertEquals(View.GONE, toolbar(tab, R.id.toolbarContent).visibility)
        go(tab, "cat videos")
        // (the start-up may be choosing the engine meanwhile: whichever, the text is its query)
        assertEquals("cat videos", android.net.Uri.parse(lastUrl(tab)).getQueryParameter("q"))
        assertEquals(View.VISIBLE, toolbar(tab, R.id.toolbarContent).visibility)
        assertEquals(View.GONE, toolbar(tab, R.id.blankArea).visibility)

        // Back and forward act on the page history; a second tap within the debounce time is dropped.
        val web = shadowOf(webOf(tab))
        web.pushEntryToHistory(page)
        web.pushEntryToHistory(page + "2")
        toolbar(tab, R.id.backButton).performClick()
        toolbar(tab, R.id.backButton).performClick()
        assertEquals(1, web.goBackInvocations)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        toolbar(tab, R.id.forwardButton).performClick()
        assertEquals(1, web.goForwardInvocations)
        // Home shows the blank page.
        toolbar(tab, R.id.homeButton).performClick()
        assertEquals("about:blank", lastUrl(tab))

        // Pull to refresh reloads the page.
        val srl = tab.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srl)
        pull(srl)
        assertEquals(1, web.reloadInvocations)
        // The reloaded page starts with its images held back; when it finishes they load, the spinner
        // stops and the field shows its url.
        webOf(tab).webViewClient.onPageStarted(webOf(tab), page, null)
        idle()
        assertTrue(webOf(tab).settings.blockNetworkImage)
        webOf(tab).webViewClient.onPageFinished(webOf(tab), page)
        idle()
        assertFalse(webOf(tab).settings.blockNetworkImage)
        assertFalse(srl.isRefreshing)
        assertEquals(page, tab.findViewById<android.widget.TextView>(R.id.urlInput).text.toString())

        // Found files show the float button; a tap asks for the disclaimer first, then lists them.
        val float = tab.findViewById<View>(R.id.draggingFloat)
        assertEquals(View.GONE, float.visibility)
        val sw = webOf(tab)
        sw.fileList.add(MediaItem("clip", server.url("/v.mp4").toString(), null, 1, null, null, null, page))
        sw.pushFileList()
        assertEquals(View.VISIBLE, float.visibility)
        float.performClick()
        idle()
        val disclaimer = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as DownloadBottomSheet
        assertTrue(sheet.isShowing)
        assertEquals(1, sheet.adapter.itemCount)
        assertTrue(c_2.t("disclaimer_agree", false) as Boolean)
        // Once agreed, a tap lists the files at once.
        sheet.dismiss()
        float.performClick()
        idle()
        assertTrue(sheet.isShowing)
        // No files: the button goes.
        sw.fileList.clear()
        sw.pushFileList()
        assertEquals(View.GONE, float.visibility)
    }

    private fun row(url: String, id: Long, focus: Boolean) = TabBrowserItem(url, id, 0, url, focus)

    @Test
    fun indexPagesTheAppsTabsAndFollowsTheBusEvents() {
        val first = server.url("/one").toString()
        val second = server.url("/two").toString()
        runBlocking(Dispatchers.IO) {
            db().tabBrowserDao().insertItems(row(first, 1L, false))
            db().tabBrowserDao().insertItems(row(second, 2L, true))
        }
        val fragment = BrowserIndexFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.requireView() as ViewPager2
        val adapter = pager.adapter as BrowserTabAdapter
        waitFor("tab pages") { adapter.itemCount == 2 }
        fun shown(): SBrowserTab {
            val rv = pager.getChildAt(0) as RecyclerView
            return rv.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as SBrowserTab
        }
        // The focused row's page shows its url.
        assertEquals(1, pager.currentItem)
        assertEquals(second, lastUrl(shown()))

        // "on tab select" (the tab switcher's pick) shows that row's page.
        EventChannel.post(adapter.tabs[0], "on tab select")
        waitFor("selected page") { pager.currentItem == 0 }
        assertEquals(first, lastUrl(shown()))

        // A page link asking for a new window posts "create new tab": a new focused row and page.
        val linked = server.url("/linked").toString()
        val web = webOf(shown())
        shadowOf(web).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, linked))
        web.webChromeClient!!.onCreateWindow(web, false, true, null)
        waitFor("new tab") { adapter.itemCount == 3 && pager.currentItem == 2 }
        assertEquals(linked, lastUrl(shown()))
        val rows = runBlocking(Dispatchers.IO) { db().tabBrowserDao().getAllItems() }
        assertEquals(listOf(linked), rows.filter { it.isFocus }.map { it.url })

        // "add a new tab" opens a home tab (the blank page here).
        EventChannel.post(Unit, "add a new tab")
        waitFor("home tab") { adapter.itemCount == 4 && pager.currentItem == 3 }
        assertEquals("about:blank", lastUrl(shown()))
        assertEquals(4, runBlocking(Dispatchers.IO) { db().tabBrowserDao().getAllItems() }.size)
        assertFalse(adapter.tabs.take(3).any { it.isFocus })
    }
}
