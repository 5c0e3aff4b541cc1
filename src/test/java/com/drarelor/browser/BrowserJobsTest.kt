/*
 * Drives the browser screen as a user would, starting from the app's launch under Robolectric.
 * Each test clears the shared database and static host lists, launches the app, finds the
 * TabFragment anywhere in the fragment tree and works on the current BrowserLayout. Robolectric's
 * WebView fetches nothing, so page loads are simulated by calling the chrome and web view clients
 * in a real engine's order. MockWebServer mostly just supplies distinct addresses. Results are
 * checked through shadows, toasts, dialogs and database rows, polled in looper steps of 400 ms.
 */
package com.drarelor.browser

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.browser.BlockedHosts
import app.lifecycle.LifecycleCallbacks
import com.drarelor.browser.ui.BlacklistFragment
import com.drarelor.browser.ui.SettingsFragment
import com.drarelor.browser.ui.SimpleBrowserFragment
import com.drarelor.browser.ui.SupSettingsActivity
import com.drarelor.browser.ui.TabBrowserActivity
import com.drarelor.browser.ui.TabFragment
import com.drarelor.browser.widget.BrowserLayout
import com.drarelor.browser.widget.TabCountView
import com.drarelor.supdownloader.R
import config.RegexHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import common.codeOf
import java.time.Duration
import testing.launchApp

/** The browser tab's jobs, driven from the app's own start (launcher intent, then what it starts). */
@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest {
    private lateinit var activity: FragmentActivity
    private lateinit var tab: TabFragment
    private val server = MockWebServer()
    /**
     * Read afresh on each use, because adding a tab makes a different BrowserLayout current;
     * webView() and lastUrl() follow it.
     */
    private val layout: BrowserLayout get() = tab.browserLayout!!
    private val urlField get() = layout.binding.toolbar.c as AutoCompleteTextView
    private fun webView() = layout.currentTab.webView!!
    private fun lastUrl() = shadowOf(webView()).lastLoadedUrl
    private fun db() = DownloadDatabaseHolder.getDatabase()

    /**
     * Advances the main looper by 400 ms of virtual time, running posted and delayed work that
     * falls due within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    private fun waitFor(what: String = "a condition", done: () -> Boolean) = testing.waitFor(what, Duration.ofMillis(400), done)

    /**
     * Depth-first through each fragment and its child manager, because fragments can be nested the
     * way FragmentStackHostFragment nests a NavHostFragment. Returns null until a TabFragment
     * exists.
     */
    private fun findTab(fm: FragmentManager): TabFragment? {
        for (f: Fragment in fm.fragments) {
            if (f is TabFragment) return f
            findTab(f.childFragmentManager)?.let { return it }
        }
        return null
    }

    /**
     * Only a resumed instance counts, so a fragment kept on the back stack behind another screen
     * is skipped. The search starts at the given activity, the main one by default.
     */
    private fun <T : Fragment> shown(type: Class<T>, screen: FragmentActivity = activity): T? {
        fun walk(fm: FragmentManager): Fragment? {
            for (f in fm.fragments) {
                if (type.isInstance(f) && f.isResumed) return f
                walk(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return walk(screen.supportFragmentManager) as T?
    }

    /** Draws frames the way a display would, so drawer slides run. */
    private fun drawFrames() {
        val decor = activity.window.decorView
        // The bitmap takes the decor's laid-out size, and Bitmap.createBitmap rejects a zero width
        // or height, so the window must already be laid out.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
        // 40 steps of 16 ms advance 640 ms in all, with a full draw after each step.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            decor.draw(canvas)
        }
    }

    /**
     * Clicks a menu entry in the popup view directly. The popup need not be open, so only
     * menuNavigationButtons opens it first.
     */
    private fun popupClick(id: Int) = layout.popupView.findViewById<View>(id).performClick()

    private fun typeAndGo(text: String) {
        urlField.setText(text)
        // The Go editor action, the same path the keyboard's Go key takes.
        urlField.onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
    }

    private fun openPage(url: String) {
        typeAndGo(url)
        // Robolectric's WebView loads nothing: the engine's callbacks are played as it would.
        shadowOf(webView()).pushEntryToHistory(url)
        // Progress 10, page start, progress 100, page finish: the order a real load reports them.
        // The history entry pushed just before gives the shadow something to go back and forward
        // in.
        layout.currentTab.chromeClient.onProgressChanged(webView(), 10)
        webView().webViewClient.onPageStarted(webView(), url, null)
        layout.currentTab.chromeClient.onProgressChanged(webView(), 100)
        webView().webViewClient.onPageFinished(webView(), url)
        idle()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Dialog buttons hand the click to the dialog's handler, so the looper runs it. */
    private fun press(button: Int) {
        latestDialog().getButton(button).performClick()
        idle()
    }

    @Before
    fun startApp() {
        server.start()
        // The database and static lists are cleared before launch, so the app starts as on a first
        // run.
        freshState()
        // started is handed to launchApp so the controllers it builds can be destroyed in stop().
        activity = launchApp(started) { idle() } as FragmentActivity
        // The tab's layout appears some time after launch, so the test waits for it before tab is
        // used.
        waitFor("browser tab") { findTab(activity.supportFragmentManager)?.browserLayout != null }
        tab = findTab(activity.supportFragmentManager)!!
    }

    private val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /** Clears what a previous test left in the app's single database and static holders. */
    private fun freshState() {
        val app = RuntimeEnvironment.getApplication()
        // Set only when no context is held yet, so a context from an earlier test stays.
        if (common.AppContextHolder.context == null) common.AppContextHolder.inst = app
        // Room's clearAllTables refuses to run on the main thread, so it runs on the IO dispatcher
        // and blocks until done.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { db().clearAllTables() }
        // Static maps outlive a single test and must be emptied by hand.
        BlockedHosts.hosts.clear()
        LifecycleCallbacks.pendingCallbacks.clear()
    }

    @After
    fun stop() {
        // Newest first. runCatching ignores controllers a test has already finished or destroyed.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        server.shutdown()
    }

    @Test
    fun restoresTabsAndShowsHomeSpeedDial() {
        // The first start stores a home tab and shows the home screen; a speed-dial cell opens its site.
        waitFor("home tab row") { runBlocking { db().tabBrowserDao().getAllItems() }.isNotEmpty() }
        assertEquals(View.VISIBLE, layout.binding.homeLayout.visibility)
        val grid = layout.binding.homeLayout.findViewById<GridView>(R.id.gd)
        // A GridView creates its cells only when laid out, so it is measured and given a 1080 ×
        // 1000 frame before cell 0 is clicked.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1000)
        grid.getChildAt(0).performClick()
        assertEquals("https://www.google.com/", lastUrl())
        // The home layout is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, layout.binding.homeLayout.visibility)
    }

    @Test
    fun typedUrlOrSearchTextLoads() {
        // An address loads as typed; other text goes to the selected engine's prefix.
        typeAndGo(server.url("/page").toString())
        assertEquals(server.url("/page").toString(), lastUrl())
        // "cat videos" contains a space, so normalize returns it unchanged. Since it is not a
        // network url, toUrlOrSearch prefixes the raw text, giving PREFIX_SUFFIX + "cat videos". A
        // full http address instead passes through as typed.
        typeAndGo("cat videos")
        assertEquals(RegexHolder.PREFIX_SUFFIX + "cat videos", lastUrl())
        // The clear button empties the field.
        layout.binding.toolbar.b.performClick()
        assertEquals("", urlField.text.toString())
    }

    @Test
    fun pageStartRecordsHistoryAndTabAndSuggestsIt() {
        // History row and tab row on page start; the url field suggests the visited page.
        val url = server.url("/news").toString()
        openPage(url)
        // History and tab rows appear after the page start, so both are polled rather than read
        // once.
        waitFor("history row") { historyUrls().contains(url) }
        waitFor("tab row") { runBlocking { db().tabBrowserDao().getAllItems() }.any { it.url == url } }
        // Typing part of the visited path must bring a suggestion whose httpUrl is the visited
        // page into the field's adapter.
        urlField.setText("news")
        waitFor("suggestion") { (urlField.adapter as app.suggest.SuggestionAdapter).items.any { it.httpUrl == url } }
    }

    private fun historyUrls(): List<String?> {
        // Reads http_url straight from the load_history_form table through the open helper,
        // bypassing the DAOs.
        val cursor = db().openHelper.readableDatabase.query("SELECT http_url FROM load_history_form")
        // One entry per row, found by moving the cursor to each position; use closes the cursor
        // afterwards.
        return cursor.use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
    }

    @Test
    fun menuNavigationButtons() {
        // Menu popup; back / forward / home / reload-stop.
        openPage(server.url("/a").toString())
        openPage(server.url("/b").toString())
        layout.binding.toolbar.d.performClick()
        idle()
        // The menu click must attach the popup to the window.
        assertTrue(layout.popupView.isAttachedToWindow)
        popupClick(R.id.ivGoBack)
        // Each popup button must call its WebView method exactly once.
        assertEquals(1, shadowOf(webView()).goBackInvocations)
        popupClick(R.id.ivGoForward)
        assertEquals(1, shadowOf(webView()).goForwardInvocations)
        popupClick(R.id.ivRefresh)
        assertEquals(1, shadowOf(webView()).reloadInvocations)
        popupClick(R.id.ivGoHome)
        assertTrue(layout.isHomeShowing)
        assertEquals(View.VISIBLE, layout.binding.homeLayout.visibility)
    }

    @Test
    fun backGoesBackInThePage() {
        // Back on the second page goes back to the first instead of asking to quit.
        openPage(server.url("/first").toString())
        openPage(server.url("/second").toString())
        // Back goes through the activity's dispatcher, as the system back key does. With a page
        // behind, it must call goBack once and leave no "quit to app" callback pending.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(1, shadowOf(webView()).goBackInvocations)
        assertFalse(LifecycleCallbacks.pendingCallbacks.containsKey("quit to app"))
    }

    @Test
    fun goOnTheHomeScreenAfterHomeOpensThePage() {
        // After Home the page's tab is gone, so Go opens the typed address.
        openPage(server.url("/a").toString())
        popupClick(R.id.ivGoHome)
        typeAndGo(server.url("/b").toString())
        // Going home clears the page's tab, so the typed address must load as a new page and hide
        // the home layout again.
        assertEquals(server.url("/b").toString(), lastUrl())
        assertEquals(View.INVISIBLE, layout.binding.homeLayout.visibility)
    }

    @Test
    fun addBookmarkThenExistsToast() {
        openPage(server.url("/fav").toString())
        popupClick(R.id.tvBookmarkAdd)
        waitFor("bookmark toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.add_book_mark_tip) }
        // Bookmarking the same page a second time must show the already-exists toast instead of
        // the added one.
        popupClick(R.id.tvBookmarkAdd)
        waitFor("exists toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.bookmark_exit_tip) }
    }

    @Test
    fun drawersOpenEntriesAndClearAll() {
        // Drawers, open an entry in a new tab, clear all after confirming.
        val url = server.url("/saved").toString()
        openPage(url)
        popupClick(R.id.tvBookmarkAdd)
        waitFor("bookmark") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.add_book_mark_tip) }
        val drawer = tab.view!!.findViewById<DrawerLayout>(R.id.drawerLayout)
        popupClick(R.id.tvCollectionsBookmark)
        // isDrawerOpen turns true only once the slide has finished, so frames are drawn after the
        // drawer is opened.
        drawFrames()
        assertTrue(drawer.isDrawerOpen(Gravity.END))
        val list = tab.bookmarkLayout.binding.list
        waitFor("bookmark row") { list.adapter!!.itemCount == 1 }
        // A RecyclerView makes holders only on layout, so it is laid out 800 × 1600 before row 0
        // is clicked.
        list.measure(0, 0)
        list.layout(0, 0, 800, 1600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Opening a bookmark adds a second tab and loads the saved url there; webView() now means
        // the new tab's view.
        waitFor("new tab") { tab.browserLayouts.size == 2 && shadowOf(webView()).lastLoadedUrl == url }
        drawFrames()
        // isDrawerVisible turns false only when the closing slide is over, hence more frames.
        assertFalse(drawer.isDrawerVisible(Gravity.END))
        popupClick(R.id.tvHistory)
        drawFrames()
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        tab.historyLayout.binding.actionButton.performClick()
        // Each clear asks first. The positive button empties the table, which is checked through
        // the raw history query and the bookmark list's item count.
        press(AlertDialog.BUTTON_POSITIVE)
        waitFor("history cleared") { historyUrls().isEmpty() }
        tab.bookmarkLayout.binding.actionButton.performClick()
        press(AlertDialog.BUTTON_POSITIVE)
        waitFor("bookmarks cleared") { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun shareCopyDesktopModeAndAdBlock() {
        // Share, copy, desktop site, ad-block switch.
        val url = server.url("/s").toString()
        openPage(url)
        webView().loadUrl(url)
        popupClick(R.id.tvShare)
        // Robolectric records started activities instead of launching them, so the share intent is
        // read back from the shadow.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(url, sent.getStringExtra(Intent.EXTRA_TEXT))
        popupClick(R.id.tvUrlCopy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        layout.popupView.findViewById<Switch>(R.id.pcEnabledSwitch).isChecked = true
        // Switching the desktop toggle must change the page's user agent at once.
        assertEquals(RegexHolder.DESKTOP, webView().settings.userAgentString)
        layout.popupView.findViewById<Switch>(R.id.adBlockSwitch).isChecked = true
        // The ad-block toggle must leave true stored under "is_ad_block".
        assertEquals(true, com.bumptech.glide.c_2.t("is_ad_block", false))
    }

    @Test
    fun settingsEngineChoiceBlacklistAndAbout() {
        // Settings, engine choice saved, blacklist list / switch off / clear, about page.
        waitFor("engines seeded") { runBlocking { db().tabBrowserItemDao().findByCode(common.DownloadPaths.toCode("https://www.bing.com/")) } != null }
        popupClick(R.id.tvSetting)
        val settingsIntent = shadowOf(activity).nextStartedActivity
        assertEquals(SupSettingsActivity::class.java.name, settingsIntent.component!!.className)
        // Built from the recorded intent and added to started, since Robolectric does not launch
        // it.
        val screen = Robolectric.buildActivity(SupSettingsActivity::class.java, settingsIntent).also { started += it }.setup().get()
        // A local overload of shown that searches the settings activity.
        fun <T : Fragment> shown(type: Class<T>) = shown(type, screen)
        waitFor("settings") { shown(SettingsFragment::class.java) != null }
        val settings = shown(SettingsFragment::class.java)!!
        // Version row: the manifest's versionName.
        assertEquals("1.0", settings.binding.tvVersion.text.toString())
        // All four engine names must be loaded before the choice dialog is opened.
        waitFor("engine names") { settings.entries.size == 4 }
        assertEquals(RegexHolder.downloadLocation, settings.binding.tvDownloadLocation.text.toString())
        settings.binding.layoutBrowser.performClick()
        val dialog = latestDialog()
        // Picks the item at position 1 and confirms it.
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The label follows the stored choice as the engine rows are rewritten one by one.
        waitFor("engine saved") { RegexHolder.url == "https://www.bing.com/search?q=" && settings.binding.tvBrowserEngine.text.toString() == "Bing" }

        // Two hosts added straight to the static map must become two rows.
        BlockedHosts.hosts["ads.example"] = "ads.example"
        BlockedHosts.hosts["track.example"] = "track.example"
        settings.binding.tvBlacklist.performClick()
        waitFor("blacklist") { shown(BlacklistFragment::class.java) != null }
        val rv = shown(BlacklistFragment::class.java)!!.view!!.findViewById<RecyclerView>(R.id.rv)
        rv.measure(0, 0)
        rv.layout(0, 0, 800, 1600)
        assertEquals(2, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Switch>(R.id.sw).isChecked = false
        // Turning off row 0's switch removes that host from the map, leaving only "track.example".
        assertEquals(listOf("track.example"), BlockedHosts.hosts.keys.toList())
        shown(BlacklistFragment::class.java)!!.view!!.findViewById<View>(R.id.ibRight).performClick()
        // The ibRight button must empty the whole map.
        assertTrue(BlockedHosts.hosts.isEmpty())
        shown(BlacklistFragment::class.java)!!.view!!.findViewById<View>(R.id.ibBack).performClick()
        waitFor("back in settings") { shown(SettingsFragment::class.java) != null }
        shown(SettingsFragment::class.java)!!.binding.tvPrivacyPolicy.performClick()
        waitFor("about page") { shown(SimpleBrowserFragment::class.java)?.webView != null }
        assertEquals("https://about.example", shadowOf(shown(SimpleBrowserFragment::class.java)!!.webView).lastLoadedUrl)
        // Back on the about page returns to Settings; Back there closes Settings alone.
        screen.onBackPressedDispatcher.onBackPressed()
        waitFor("settings again") { shown(SettingsFragment::class.java) != null }
        screen.onBackPressedDispatcher.onBackPressed()
        // Only the settings activity finishes; the main activity stays.
        assertTrue(screen.isFinishing)
        assertFalse(activity.isFinishing)
        // So does the arrow.
        val again = Robolectric.buildActivity(SupSettingsActivity::class.java).also { started += it }.setup().get()
        waitFor("settings opened again") { shown(SettingsFragment::class.java, again)?.view != null }
        shown(SettingsFragment::class.java, again)!!.view!!.findViewById<View>(R.id.ibBack).performClick()
        assertTrue(again.isFinishing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun exitPostsQuitToApp() {
        popupClick(R.id.tvExit)
        // Either outcome passes: the activity finishing, or a "quit to app" callback left pending.
        waitFor("quit") { activity.isFinishing || LifecycleCallbacks.pendingCallbacks.containsKey("quit to app") }
    }

    @Test
    fun tabSwitcherNewSelectCloseAndBadge() {
        // Tab switcher, count badge.
        openPage(server.url("/one").toString())
        layout.binding.toolbar.q.performClick()
        // The switcher intent is only recorded, so the test reads it back and builds that activity
        // itself.
        val switcherIntent = shadowOf(activity).nextStartedActivity
        assertEquals(TabBrowserActivity::class.java.name, switcherIntent.component!!.className)
        val switcher = Robolectric.buildActivity(TabBrowserActivity::class.java, switcherIntent).also { started += it }.setup().get()
        val rv = switcher.findViewById<RecyclerView>(R.id.recy)
        waitFor("tab cards") { rv.adapter!!.itemCount == 1 }
        switcher.findViewById<View>(R.id.ivAdd).performClick()
        // Adding a tab must close the switcher at once; the new tab starts on the home screen.
        assertTrue(switcher.isFinishing)
        waitFor("second tab") { tab.browserLayouts.size == 2 && tab.browserLayout!!.isHomeShowing }
        waitFor("badge") { (layout.binding.toolbar.q as TabCountView).count == 2 }
        // A second switcher, built without an intent, must list both tabs.
        val second = Robolectric.buildActivity(TabBrowserActivity::class.java).also { started += it }.setup().get()
        val rv2 = second.findViewById<RecyclerView>(R.id.recy)
        waitFor("two cards") { rv2.adapter!!.itemCount == 2 }
        rv2.measure(0, 0)
        rv2.layout(0, 0, 800, 1600)
        rv2.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivTabClose).performClick()
        // Closing card 1 deletes its tab row, leaving one.
        waitFor("closed") { runBlocking { db().tabBrowserDao().getAllItems() }.size == 1 }
        rv2.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Selecting the remaining card must finish the switcher.
        waitFor("selected") { second.isFinishing }
    }

    @Test
    fun screenshotAndFavicon() {
        // A finished page's screenshot is saved under its url's code, the tab row keeps the page url (the
        // next start reopens it) and the switcher's card shows the screenshot; a received favicon is
        // saved under the page host's hash.
        val url = server.url("/icon").toString()
        openPage(url)
        // Robolectric's WebView keeps a 0x0 frame (the engine sets it); given one, the finished page can be drawn.
        org.robolectric.util.ReflectionHelpers.setField(webView(), "mRight", 320)
        org.robolectric.util.ReflectionHelpers.setField(webView(), "mBottom", 320)
        // The finish callback is sent again now that the view has a 320 × 320 frame.
        webView().webViewClient.onPageFinished(webView(), url)
        // The screenshot file is named by the url's code and must not be empty.
        waitFor("screenshot") { File(RegexHolder.screenshotDir, "${url.codeOf()}.png").length() > 0 }
        // The single tab row must still hold the page url.
        assertEquals(listOf(url), runBlocking { db().tabBrowserDao().getAllItems() }.map { it.url })
        val switcher = Robolectric.buildActivity(TabBrowserActivity::class.java).also { started += it }.setup().get()
        val cards = switcher.findViewById<RecyclerView>(R.id.recy)
        waitFor("card") { cards.adapter!!.itemCount == 1 }
        cards.measure(0, 0)
        cards.layout(0, 0, 800, 1600)
        // The card's thumbnail view must have received a drawable.
        assertNotNull(cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.ivTabThumbnail).drawable)
        val icon = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888)
        layout.currentTab.chromeClient.onReceivedIcon(webView(), icon)
        val host = com.bumptech.glide.d_2.r(app.text.TextUtil.normalizeUrl(webView().url))
        // The expected icon file is the hashCode of the value derived from the current url, plus
        // ".png".
        assertTrue(File(RegexHolder.iconDir, "${host.hashCode()}.png").exists())
        // Every activity is destroyed and the app launched again; the restored tab must reload the
        // saved page url.
        started.reversed().forEach { it.pause().stop().destroy() }
        started.clear()
        activity = launchApp(started) { idle() } as FragmentActivity
        waitFor("page reopened") { findTab(activity.supportFragmentManager)?.browserLayout?.activeTab?.webView?.let { shadowOf(it).lastLoadedUrl } == url }
    }

    @Test
    fun blockedHostsGetEmptyResponsesAndAreAddedFromDialogs() {
        // Empty response for blocked hosts; add from the off-site redirect dialog, and from a long-pressed link.
        openPage(server.url("/home").toString())
        val client = webView().webViewClient
        // An off-site navigation raises a dialog, and its neutral button blocks the target host.
        client.shouldOverrideUrlLoading(webView(), request("https://other.example/x"))
        press(AlertDialog.BUTTON_NEUTRAL)
        // Another path on the same host is blocked as well, so the block applies to the whole
        // host.
        assertTrue(BlockedHosts.isBlocked("https://other.example/y"))
        val blocked = client.shouldInterceptRequest(webView(), request("https://other.example/ad.js"))!!
        // A blocked request gets a response whose data is null.
        assertNull(blocked.data)
        shadowOf(webView()).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://links.example/p"))
        shadowOf(webView()).onLongClickListener.onLongClick(webView())
        // A long press on a link hit result opens a dialog with dialogNavBtn on its negative
        // button; its neutral button blocks the link's host.
        assertEquals(activity.getString(R.string.dialogNavBtn), latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).text)
        press(AlertDialog.BUTTON_NEUTRAL)
        assertTrue(BlockedHosts.isBlocked("https://links.example/"))
    }

    @Test
    fun flashVarsOfAVideoPageAddItsPlaylistVariants() {
        // The page source the JS bridge hands over names an HLS playlist in its flashvars (the first hls entry
        // with a url, ScopedStore kind 26); the playlist's variants join the page's media with the poster image.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path == "/v/master.m3u8") MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1,RESOLUTION=1280x720\nhi.m3u8\n")
                else MockResponse().setResponseCode(404)
        }
        openPage(server.url("/home").toString())
        val poster = server.url("/p.jpg").toString()
        // Of three definitions, the first is mp4 and the second hls one has an empty url, so only
        // the third, pointing at the server's master playlist, qualifies.
        val defs = """[{"format":"mp4","videoUrl":"x.mp4"},{"format":"hls","videoUrl":""},{"format":"hls","videoUrl":"${server.url("/v/master.m3u8")}","quality":"720"}]"""
        val html = """<script>var flashvars_12 = {"image_url":"$poster","mediaDefinitions":$defs};</script>"""
        // The object the page registered under "local_obj".
        val bridge = shadowOf(webView()).getJavascriptInterface("local_obj") as app.browser.JavascriptBridge
        // Only the video-page address pattern starts the loader; the address is matched, never fetched.
        bridge.showSource("clip", "https://www.pornhub.com/view_video.php?viewkey=1", html)
        val items = bridge.host.supWebView.mediaItems
        waitFor("variant") { items.isNotEmpty() }
        val item = items.single()
        // The master lists one variant, hi.m3u8, which resolves against /v/ to /v/hi.m3u8. The
        // item takes the title passed in and the poster url from image_url.
        assertTrue(item.realUrl, item.realUrl.endsWith("/v/hi.m3u8"))
        assertEquals("clip", item.title)
        assertEquals(poster, item.cover)
    }

    /**
     * A minimal main-frame GET with a gesture and no headers, for calling the client callbacks
     * directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun fullscreenJsDialogsAndNewWindows() {
        // Fullscreen video, JS alert/confirm/prompt, new window in the same layout.
        openPage(server.url("/v").toString())
        val chrome = layout.currentTab.chromeClient
        val video = View(activity)
        var hidden = false
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        // Showing the custom view must switch to landscape and set FLAG_FULLSCREEN. Hiding it must
        // run the callback and return to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        chrome.onHideCustomView()
        assertTrue(hidden)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        var confirmed = 0
        // The receiver counts confirmed results, so OK on both the alert and the confirm must
        // bring the count to 2.
        val result = object : JsResult(JsResult.ResultReceiver { if (it.result) confirmed++ }) {}
        chrome.onJsAlert(webView(), "u", "hello", result)
        press(AlertDialog.BUTTON_POSITIVE)
        chrome.onJsConfirm(webView(), "u", "sure?", result)
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(2, confirmed)
        var answer: String? = null
        val prompt = object : android.webkit.JsPromptResult(JsResult.ResultReceiver { answer = (it as android.webkit.JsPromptResult).stringResult }) {}
        chrome.onJsPrompt(webView(), "u", "name?", "cat", prompt)
        // Runs the looper before pressing, so any posted work behind the prompt dialog has run.
        idle()
        press(AlertDialog.BUTTON_POSITIVE)
        // The default "cat" stays in the field, so OK returns it.
        assertEquals("cat", answer)

        val transport = webView().WebViewTransport()
        val before = layout.currentTab
        // The message carries the transport. The new window's view must be placed in it and become
        // the current tab of the same layout.
        chrome.onCreateWindow(webView(), false, true, Message.obtain(android.os.Handler(Looper.getMainLooper()), 0, transport))
        idle()
        assertNotNull(transport.webView)
        assertTrue(layout.currentTab !== before)
        assertTrue(layout.currentTab.webView === transport.webView)
    }

    @Test
    fun pullToRefreshAndToolbarAutoHide() {
        // Pull to refresh reloads; a fast upward fling hides the toolbar, a downward one shows it.
        openPage(server.url("/r").toString())
        val refresh = layout.currentTab.refreshLayout
        refresh.isRefreshing = true
        // SwipeRefreshLayout has no getter for its listener, so reflection calls it as a pull
        // would; one reload must follow.
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, shadowOf(webView()).reloadInvocations)
        val toolbar = layout.binding.toolbar.r
        // Gives the toolbar a 150-pixel height before the flings.
        toolbar.layout(0, 0, 1080, 150)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 500f, 0)
        val up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 100f, 0)
        // A fling from y 500 to 100 with velocity −8000 (upward) must move the toolbar up after
        // the 500 ms animation. The reverse fling at +8000 must bring it back to 0 within half a
        // pixel.
        app.browser.GestureListener(webView(), 0).onFling(down, up, 0f, -8000f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(toolbar.translationY < 0)
        app.browser.GestureListener(webView(), 0).onFling(up, down, 0f, 8000f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0f, toolbar.translationY, 0.5f)
    }
}
