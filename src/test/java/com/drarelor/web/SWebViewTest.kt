/*
 * Robolectric tests of SWebView against a MockWebServer that serves a 4096-byte mp4 at /v/clip.mp4
 * and empty HTML at any other path. Pages are not rendered, so the tests call the view's client
 * callbacks themselves and read the results from the screen fake: calls records callbacks in order
 * and fileLists records every file list reported. The server must start before any url is built
 * from it, and stop shuts both the activity and the server down.
 */
package com.drarelor.web

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_CONNECT
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.browser.GestureListener
import app.model.MediaItem
import browser.JsBridge
import browser.WebUiImpl
import com.drarelor.supdownloader.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The tab shell's web view: media sniffed from its requests reach its screen; the JS-block dialog blocks scripts. */
@RunWith(RobolectricTestRunner::class)
class SWebViewTest {
    private val server = MockWebServer()
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var web: SWebView
    /**
     * Gets one entry per onFileListChanged call, so the last entry is the latest list.
     */
    private val fileLists = ArrayList<List<*>>()
    private val calls = ArrayList<String>()

    /** The screen's side, as a tab page hears it. */
    private val screen = object : WebUiImpl {
        override fun onFileListChanged(files: List<*>) { fileLists += files }
        override fun onUrlLoading(url: String?) { calls += "loading $url" }
        override fun onReceivedTitle(title: String?, isNew: Boolean) { calls += "title $title" }
        override fun onPageFinished(url: String) { calls += "finished $url" }
        override fun onScrollDown() { calls += "down" }
        override fun onScrollUp() { calls += "up" }
    }

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            // The query string is cut off first, so /v/clip.mp4?x=1 still gets the video response.
            override fun dispatch(request: RecordedRequest) = when (request.path!!.substringBefore('?')) {
                "/v/clip.mp4" -> MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(ByteArray(4096)))
                else -> MockResponse().setHeader("Content-Type", "text/html").setBody("<html></html>")
            }
        }
        server.start()
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        web = SWebView(controller.get())
        controller.get().setContentView(web)
        // Connects the fake screen before the first idle, so no callback is missed.
        web.setWebUiImpl(screen)
        idle()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.shutdown()
    }

    /**
     * Advances the looper clock by 100 ms, so work posted with short delays runs as well.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(what: String = "a condition", done: () -> Boolean) = testing.waitFor(what, Duration.ofMillis(100), done)

    /** A request as the engine hands it to the client. */
    private fun request(url: String, mainFrame: Boolean = false) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        // The Referer points at /page, which matches the htmlUrl the sniffed item must carry.
        override fun getRequestHeaders() = mapOf("Referer" to server.url("/page").toString())
    }

    /** Loads [page] with the client callbacks the engine would make. */
    private fun open(page: String) {
        web.loadUrl(page)
        // Started, visited history, title and finished are called in engine order; calls must read
        // loading, title, finished.
        web.myWebViewClient.onPageStarted(web, page, null)
        web.myWebViewClient.doUpdateVisitedHistory(web, page, false)
        web.myWebChromeClient.onReceivedTitle(web, "clips")
        web.myWebViewClient.onPageFinished(web, page)
        idle()
    }

    @Test
    fun mediaRequestOfThePageReachesTheScreensFileList() {
        val page = server.url("/page").toString()
        open(page)
        assertEquals(listOf("loading $page", "title clips", "finished $page"), calls)
        val clip = server.url("/v/clip.mp4").toString()
        // The engine asks from its own thread.
        val worker = Thread { assertNull(web.myWebViewClient.shouldInterceptRequest(web, request(clip))) }
        worker.start(); worker.join()
        // The sniffed item is reported asynchronously, after the server has answered with its type
        // and length.
        waitFor("sniffed file") { fileLists.lastOrNull()?.isNotEmpty() == true }
        val item = fileLists.last().single() as MediaItem
        assertEquals(clip, item.realUrl)
        assertEquals(4096L, item.contentLength)
        assertEquals(page, item.htmlUrl)
        // The view's own fileList holds the same single item it reported.
        assertEquals(setOf(item), web.fileList)

        // A new page starts with an empty list.
        open(server.url("/next").toString())
        // Starting another page clears the list and reports an empty list to the screen.
        assertTrue(web.fileList.isEmpty())
        assertEquals(emptyList<Any>(), fileLists.last())
    }

    @Test
    fun jsBlockDialogBlocksTheChosenThirdPartyScripts() {
        val page = server.url("/page").toString()
        open(page)
        val mine = server.url("/app.js").toString()
        // The page reports its scripts through the bridge it was given.
        (shadowOf(web).getJavascriptInterface("Android") as JsBridge)
            .onScripts("[\"$mine\", \"\", \"https://ads.one.test/a.js\", \"https://cdn.two.test/b.js\"]")
        idle()
        assertEquals(listOf(mine, "https://ads.one.test/a.js", "https://cdn.two.test/b.js"), web.jsList)

        SWebView.showJsSelectDialog(web)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.findViewById<RecyclerView>(R.id.choices_list)!!
        // Measuring and laying out the RecyclerView makes it create its rows; 1000 by 1000 leaves
        // room for both.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as CheckBox }
        // Only scripts from other hosts than the page's are offered.
        assertEquals(listOf("https://ads.one.test/a.js", "https://cdn.two.test/b.js"), rows.map { it.text.toString() })
        val all = dialog.findViewById<CheckBox>(R.id.cbAllSelect)!!
        // Checking "select all" checks every row.
        all.performClick(); idle()
        assertTrue(rows.all { it.isChecked })
        // Unchecking one row unchecks "select all" but keeps the other row.
        rows[1].performClick(); idle()
        assertFalse(all.isChecked)
        assertTrue(rows[0].isChecked)

        // The preview button closes the dialog and stores the checked scripts as the block list.
        dialog.findViewById<TextView>(R.id.tvPreview)!!.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("https://ads.one.test/a.js"), web.selectBlockJsItems)
        // A chosen script gets a non-null response with no data, so the page receives an empty
        // body; an unchosen script gets null and loads normally.
        val blocked = web.myWebViewClient.shouldInterceptRequest(web, request("https://ads.one.test/a.js"))
        assertNotNull(blocked)
        assertNull(blocked!!.data)
        assertNull(web.myWebViewClient.shouldInterceptRequest(web, request("https://cdn.two.test/b.js")))
    }

    @Test
    fun failedPageIsTriedOnceMore() {
        val page = server.url("/gone").toString()
        val failed = object : WebResourceError() {
            override fun getErrorCode() = ERROR_CONNECT
            override fun getDescription() = "refused"
        }
        web.loadUrl("about:blank")
        // The first main-frame error on the page reloads it within 4 s.
        web.myWebViewClient.onReceivedError(web, request(page, mainFrame = true), failed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        web.loadUrl("about:blank")
        // A second error on the same url is not retried, so about:blank stays loaded.
        web.myWebViewClient.onReceivedError(web, request(page, mainFrame = true), failed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("about:blank", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun fastSwipesHideAndShowTheScreensToolbar() {
        val e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 0f, 0f, 0)
        val fling = GestureListener(web, 3)
        // Velocities are taken as fractions of the view's maximum fling: half of it hides or shows
        // the toolbar, a twentieth does nothing.
        val max = BaseWebView.maxFlingOf(web)
        // A negative y velocity of half the maximum reports "down"; the positive one below reports
        // "up".
        fling.onFling(e, e, 0f, -max / 2)
        fling.onFling(e, e, 0f, max / 20) // too slow: nothing
        fling.onFling(e, e, 0f, max / 2)
        assertEquals(listOf("down", "up"), calls)
    }

    @Test
    fun fullScreenVideoCoversTheScreenUntilItEnds() {
        val decor = controller.get().window.decorView as android.view.ViewGroup
        val before = decor.childCount
        // The full-screen view is added on top of the decor view, and hiding it removes it again,
        // so the child count returns to before.
        web.myWebChromeClient.onShowCustomView(android.view.View(controller.get()), null)
        assertEquals(before + 1, decor.childCount)
        web.myWebChromeClient.onHideCustomView()
        assertEquals(before, decor.childCount)
    }
}
