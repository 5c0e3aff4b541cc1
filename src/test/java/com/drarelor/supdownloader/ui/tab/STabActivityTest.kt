package com.drarelor.supdownloader.ui.tab

import adshow.LoadHistoryEntity
import adshow.TabBrowserItem
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.lifecycle.LifecycleCallbacks
import com.airbnb.lottie.f_2
import com.drarelor.database.file.SuperFile
import com.drarelor.supdownloader.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.AppContextHolder
import common.DownloadPaths
import config.RegexHolder
import databinding.ToolbarBinding
import download.DownloadDatabaseHolder
import event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import testing.waitFor

/** The tab shell, started by its intent on the tab rows the app's database holds. */
@RunWith(RobolectricTestRunner::class)
class STabActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db get() = DownloadDatabaseHolder.getDatabase()
    private val pageA = "http://127.0.0.1/a"
    private val pageB = "http://127.0.0.1/b"
    private lateinit var controller: ActivityController<STabActivity>
    private lateinit var activity: STabActivity
    private val toolbar get() = activity.binding.d as ToolbarBinding
    private val shownUrl get() = shadowOf(activity.currentWebView).lastLoadedUrl

    @Before
    fun start() {
        if (AppContextHolder.context == null) AppContextHolder.inst = app
        LifecycleCallbacks.pendingCallbacks.clear()
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            db.tabBrowserDao().insertItems(TabBrowserItem("A", pageA, 100L))
            db.tabBrowserDao().insertItems(TabBrowserItem("B", pageB, 200L))
        }
        controller = Robolectric.buildActivity(STabActivity::class.java, Intent(app, STabActivity::class.java)).setup()
        activity = controller.get()
        waitFor { activity.tabStack.isNotEmpty() }
    }

    @After
    fun clear() {
        controller.pause().stop().destroy()
        LifecycleCallbacks.pendingCallbacks.clear()
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }


    @Test
    fun opensTheLastTabRowAndTheUrlsOtherAppsSend() {
        // The last row is the foreground tab, shown in the container with its address and the tab count.
        assertEquals(pageB, shownUrl)
        assertSame(activity.currentWebView, (activity.binding.e as FrameLayout).getChildAt(0))
        assertEquals(pageB, toolbar.urlBar.urlText.text.toString())
        assertEquals(2, toolbar.tabCount.count)

        // The foreground web view reports its loading: the bar shows and the menu's refresh button stops, then both return.
        val web = activity.currentWebView
        web.myWebChromeClient.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, activity.binding.f.visibility)
        assertEquals("stop", activity.barBinding.ivRefresh.tag)
        web.myWebChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, activity.binding.f.visibility)
        assertEquals("refresh", activity.barBinding.ivRefresh.tag)
        // A finished page leaves its snapshot, named by the url key, in the screenshot folder.
        web.myWebViewClient.onPageFinished(web, pageB)
        waitFor { File(RegexHolder.screenshotDir, DownloadPaths.key(pageB) + ".png").exists() }

        // A text shared with the running shell opens in the current tab and asks for the browser tab.
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "http://127.0.0.1/shared"))
        waitFor { shownUrl == "http://127.0.0.1/shared" }
        assertTrue(LifecycleCallbacks.pendingCallbacks.containsKey("select browser tab"))

        // So does a url another part of the app broadcasts as ACTION_SEND_DATA.
        app.sendBroadcast(Intent("com.common.ACTION_SEND_DATA").setPackage(app.packageName).putExtra(Intent.EXTRA_TEXT, "http://127.0.0.1/sent"))
        waitFor { shownUrl == "http://127.0.0.1/sent" }
    }

    @Test
    fun downloadBadgeCountsTheDownloadRows() {
        val nav = activity.binding.c as BottomNavigationView
        val downloads = nav.menu.getItem(1).itemId
        waitFor { nav.getBadge(downloads) != null }
        assertFalse(nav.getBadge(downloads)!!.isVisible)
        runBlocking(Dispatchers.IO) {
            for (i in 1..3) db.superFileDao().insert(SuperFile().also { it.title = "v$i"; it.urlDownload = "http://127.0.0.1/v$i.mp4"; it.updateUrls() })
        }
        waitFor { nav.getBadge(downloads)!!.isVisible && nav.getBadge(downloads)!!.number == 3 }
    }

    @Test
    fun webViewPoolTabSelectAndBack() {
        // An idle moment makes a web view ahead; a tab selected from elsewhere takes it.
        waitFor { activity.webViewPool.views.isNotEmpty() }
        val pooled = activity.webViewPool.views[0]
        EventBus.post(TabBrowserItem("C", 9, 77, "http://127.0.0.1/c", true), "on tab select")
        waitFor { activity.tabStack.size == 2 }
        assertSame(pooled, activity.currentWebView)
        assertEquals("http://127.0.0.1/c", shownUrl)

        // Selecting an open tab again brings it to the front in a fresh web view over its old one.
        val rowB = runBlocking(Dispatchers.IO) { db.tabBrowserDao().getAllItems() }.last()
        val oldB = activity.tabStack.first.webView
        EventBus.post(rowB, "on tab select")
        waitFor { shownUrl == pageB }
        val container = activity.binding.e as FrameLayout
        assertSame(activity.currentWebView, container.getChildAt(0))

        // Back drops the fresh web view and shows the old one; Back on the tab's only page, with more
        // than one tab row, deletes the row, and the last row left opens.
        activity.onBackPressedDispatcher.onBackPressed()
        assertSame(oldB, activity.currentWebView)
        assertSame(oldB, container.getChildAt(0))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shownUrl == pageA }
        assertEquals(listOf(pageA), runBlocking(Dispatchers.IO) { db.tabBrowserDao().getAllItems() }.map { it.url })
        assertEquals(1, toolbar.tabCount.count)
    }

    @Test
    fun menuCopiesTheAddressAndSearchBarOpensASuggestion() {
        toolbar.btnMenu.performClick()
        assertTrue(activity.popupWindow.isShowing)
        activity.barBinding.tvUrlCopy.performClick()
        assertFalse(activity.popupWindow.isShowing)
        assertEquals(pageB, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        runBlocking(Dispatchers.IO) {
            q5.f_2.c(db.historyDao().database, f_2(db.historyDao(), 16, arrayOf(
                LoadHistoryEntity("Alpha news", "http://127.0.0.1/alpha", 1L, "a", "1", false, 0),
                LoadHistoryEntity("Beta", "http://127.0.0.1/beta", 2L, "b", "2", false, 0))))
        }
        // The url bar opens the search bar; typed text offers the matching history rows.
        toolbar.urlBar.root.performClick()
        assertEquals(View.VISIBLE, toolbar.searchLayout.visibility)
        val input = toolbar.searchInput
        waitFor { input.setText("alp"); shadowOf(Looper.getMainLooper()).idle(); input.adapter.count == 1 }
        input.adapter.getView(0, null, FrameLayout(activity)).findViewById<View>(R.id.suggestionContent).performClick()
        waitFor { shownUrl == "http://127.0.0.1/alpha" }
        assertEquals(View.GONE, toolbar.searchLayout.visibility)

        // Go on the keyboard opens what was typed.
        toolbar.urlBar.root.performClick()
        input.setText("http://127.0.0.1/typed")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO)
        assertEquals("http://127.0.0.1/typed", shownUrl)
    }
}
