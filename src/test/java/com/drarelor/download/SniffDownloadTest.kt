/*
 * Runs the browser end to end under Robolectric against a MockWebServer. The server serves a page,
 * a 49155-byte mp4 with Range support, an HLS master with two resolutions, and their media
 * playlists. openPage submits an address in the toolbar and fires the page-load callbacks the
 * WebView would make. Each test then feeds media in, either through the page-source bridge or
 * through shouldInterceptRequest on a worker thread. Sniffed files land in the layout's
 * selectedFiles and turn the floating button's tag from light to dark. The second test goes on
 * through the sheet and DownloadService to a finished row whose file matches the served bytes.
 */
package com.drarelor.download

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.drarelor.browser.ui.TabFragment
import com.drarelor.browser.widget.BrowserLayout
import com.drarelor.database.file.SuperFile
import com.drarelor.download.ui.DownloadFragment
import com.drarelor.service.DownloadService
import com.drarelor.supdownloader.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.AppContextHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import java.io.File
import java.time.Duration
import kotlin.random.Random
import testing.launchApp

/** A page's media requests light up the floating button; its sheet's Download runs to a file. */
@RunWith(RobolectricTestRunner::class)
class SniffDownloadTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Seeded, so the bytes are the same each run; the downloaded file is compared against them.
     */
    private val clip = Random(7).nextBytes(48 * 1024 + 3)
    private val started = ArrayList<ActivityController<*>>()
    private lateinit var activity: FragmentActivity

    /**
     * A media playlist with one 4-second segment. Every .m3u8 other than the master gets this
     * body.
     */
    private val media = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n"
    /**
     * A master playlist naming two variants, 720.m3u8 and 360.m3u8, which the tests expect as 720P
     * and 360P rows.
     */
    private val master = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720\n720.m3u8\n" +
        "#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\n360.m3u8\n"

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The query string is ignored when routing by path.
                val path = request.path!!.substringBefore('?')
                return when {
                    path == "/page" -> MockResponse().setHeader("Content-Type", "text/html")
                        .setBody("<html><title>clips</title><video src=\"/v/clip.mp4\"></video></html>")
                    path == "/v/clip.mp4" -> ranged(request.getHeader("Range"))
                    path == "/hls/master.m3u8" -> MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(master)
                    path.endsWith(".m3u8") -> MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(media)
                    // Each segment body is 188 fixed bytes.
                    path.endsWith(".ts") -> MockResponse().setHeader("Content-Type", "video/mp2t").setBody(Buffer().write(ByteArray(188) { 0x47 }))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Started before the app launches, so server.url has a port to build addresses from.
        server.start()
        AppContextHolder.inst = app
        runBlocking(Dispatchers.IO) { DownloadDatabaseHolder.getDatabase().clearAllTables() }
        // Controllers from launchApp go into started, so stop() can tear them down.
        activity = launchApp(started) { idle() } as FragmentActivity
    }

    @After
    fun stop() {
        // Torn down in reverse order. A failing teardown is ignored, so the others and the server
        // still stop.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
    }

    /**
     * Serves the clip whole when there is no Range header, else a 206 slice. Example:
     * "bytes=1000-" gives end 49154, so 48155 bytes are sent. "bytes=0-99999" clamps end to 49154.
     */
    private fun ranged(range: String?): MockResponse {
        val base = MockResponse().setHeader("Content-Type", "video/mp4")
        if (range == null) return base.setBody(Buffer().write(clip))
        // Splits "bytes=s-e"; an open-ended range leaves e empty.
        val (s, e) = range.removePrefix("bytes=").split("-")
        val end = if (e.isEmpty()) clip.size - 1 else minOf(e.toInt(), clip.size - 1)
        return base.setResponseCode(206).setHeader("Content-Range", "bytes $s-$end/${clip.size}")
            .setBody(Buffer().write(clip, s.toInt(), end - s.toInt() + 1))
    }

    /**
     * Advances the main looper clock by 200 ms, running tasks that fall due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Polls check until it returns non-null, idling the looper each round so posted UI work runs.
     * After the given seconds, 20 by default, it fails with the description.
     */
    private fun <T : Any> waitFor(what: String, seconds: Int = 20, check: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle()
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Depth-first search through nested fragment managers for the first fragment of the given
     * type.
     */
    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(type, it.childFragmentManager) }

    /** A subresource request as the WebView engine hands it to the client, on its own thread. */
    private fun request(url: String, page: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        // A GET for a subresource, with the page as Referer.
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Referer" to page)
    }

    /** Opens the browser tab on [path] of the local server, with the page-load callbacks the engine would make. */
    private fun openPage(path: String): Pair<BrowserLayout, String> {
        // Waits until the tab fragment exists and has its browserLayout.
        val tab = waitFor("browser tab") { find(TabFragment::class.java, activity.supportFragmentManager)?.takeIf { it.browserLayout != null } }
        val layout: BrowserLayout = tab.browserLayout!!
        val page = server.url(path).toString()
        (layout.binding.toolbar.c as AutoCompleteTextView).apply { setText(page); onEditorAction(EditorInfo.IME_ACTION_GO) }
        // The text is submitted as a Go action; idling lets the load start.
        idle()
        // Robolectric's WebView loads nothing, so the client callbacks of a successful page load
        // are fired by hand.
        shadowOf(layout.currentTab.webView!!).performSuccessfulPageLoadClientCallbacks()
        idle()
        return layout to page
    }

    @Test
    fun pageSourceFlashVarsOfferThePlaylistResolutions() {
        // The page script hands its source to the bridge; only the code's video-page address rule starts the
        // loader, here met by the path of a page on the local server.
        val (layout, page) = openPage("/watch/pornhub.com/view_video.php?viewkey=1")
        // The bridge registered as local_obj is taken from the shadow, where page script would
        // reach it.
        val bridge = shadowOf(layout.currentTab.webView!!).getJavascriptInterface("local_obj") as app.browser.JavascriptBridge
        // A flashvars object with an mp4 entry and an HLS entry pointing at the local master
        // playlist.
        val html = "<html><script>var flashvars_1 = {\"image_url\":\"\",\"mediaDefinitions\":[{\"format\":\"mp4\"," +
            "\"videoUrl\":\"${server.url("/v/clip.mp4")}\"},{\"format\":\"hls\",\"videoUrl\":\"${server.url("/hls/master.m3u8")}\"," +
            "\"quality\":\"720\"}]};</script></html>"
        // Passes the title, page address and source as the page script would.
        bridge.showSource("clips", page, html)
        // Two rows, one per master variant. The mp4 entry is not among them, as the count and the
        // all-type-1 check show.
        waitFor("playlist rows") { layout.selectedFiles.takeIf { it.size == 2 } }
        val offered = layout.selectedFiles.map { it as app.model.MediaItem }
        assertEquals(setOf("720P", "360P"), offered.map { it.resolution }.toSet())
        assertTrue(offered.all { it.fileType == 1 && it.realUrl.startsWith(server.url("/hls/").toString()) })
        // The tag turns dark once files are offered.
        waitFor("button offers files") { layout.binding.floatButton.tag.takeIf { it == "dark" } }
    }

    @Test
    fun pageMediaLightUpTheButtonAndTheSheetDownloadsToAFinishedRow() {
        val (layout, page) = openPage("/page")
        val webView = layout.currentTab.webView!!
        val button = layout.binding.floatButton
        // No files yet, so the tag is light.
        assertEquals("light", button.tag)

        // The page plays an mp4 and an HLS master playlist.
        val client = shadowOf(webView).webViewClient
        // The requests are made off the main thread, as the engine makes them, and joined before
        // waiting.
        Thread {
            for (u in listOf("/v/clip.mp4", "/hls/master.m3u8")) client.shouldInterceptRequest(webView, request(server.url(u).toString(), page))
        }.apply { start(); join() }
        // Three files: the mp4 and the two variants of the master.
        waitFor("sniffed files") { layout.selectedFiles.takeIf { it.size == 3 } }
        waitFor("button offers files") { button.tag.takeIf { it == "dark" } }
        val offered = layout.selectedFiles.map { it as app.model.MediaItem }
        // One playlist row per resolution (type 1: the sheet hands it to the HLS engine), and the mp4 with its size.
        assertEquals(setOf("720P", "360P"), offered.filter { it.fileType == 1 }.map { it.resolution }.toSet())
        // The mp4's contentLength equals the served size.
        assertEquals(clip.size.toLong(), offered.single { it.fileType == 2 }.contentLength)

        // The button's click asks for the disclaimer once, then opens the sheet with the files.
        button.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Waits for the latest dialog that is showing and holds tvDownload, which tells the sheet
        // apart from the disclaimer.
        val sheet = waitFor("sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tvDownload) != null } }
        val files = sheet.findViewById<RecyclerView>(R.id.recy)
        // Measured and laid out by hand so view holders exist for the rows.
        files.measure(0, 0); files.layout(0, 0, 1080, 1920)
        assertEquals(3, files.adapter!!.itemCount)
        // The mp4's position in the sheet is taken from its index in selectedFiles, so the test
        // relies on the sheet keeping that order.
        val mp4Row = offered.indexOfFirst { it.fileType == 2 }
        (files.findViewHolderForAdapterPosition(mp4Row)!!.itemView as RadioButton).performClick()
        // Share sends the chosen file's address; rename, then Download.
        sheet.findViewById<View>(R.id.tvShare).performClick()
        // The next started activity carries the chosen mp4's address as EXTRA_TEXT.
        assertEquals(server.url("/v/clip.mp4").toString(), shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        // The typed name becomes the stored row's title.
        sheet.findViewById<android.widget.EditText>(R.id.tvFileNameInput).setText("my clip")
        sheet.findViewById<View>(R.id.tvDownload).performClick()

        // The row is stored and the service is started with it, as Android would run it.
        val intent = waitFor("service start") { shadowOf(app).nextStartedService }
        // Runs the service with that intent, flags 0 and start id 1.
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
        // Allows up to 30 seconds for the first stored row to reach status 3.
        val done = waitFor("finished row", 30) {
            runBlocking { DownloadDatabaseHolder.getDatabase().superFileDao().getAll() }.firstOrNull()?.takeIf { it.status == 3 }
        }
        assertEquals("my clip", done.title)
        // The file on disk must hold exactly the served bytes.
        assertArrayEquals(clip, File(done.videoFilePath).readBytes())

        // The download tab lists it as done.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_graph_download
        // Waits for the download fragment's list once the tab is chosen.
        val list = waitFor("download tab") { find(DownloadFragment::class.java, activity.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recy) }
        // A done row hides its action icon.
        waitFor("done row") { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.ivDownloadAction).visibility == View.GONE } }
        assertTrue(((list.adapter as app.download.ui.DownloadBackupAdapter).differ.currentList.single() as SuperFile).status == 3)
    }
}
