/*
 * Runs LinkFragment against a MockWebServer whose dispatcher answers only two paths: the tweet API
 * request for id 123, with the body taken from tweetJson, and one video path that returns 1234
 * bytes. Every other path gets a 404. FetchMediaJob.apiBase is pointed at the server before the
 * fragment is attached, so every parse goes to the server. Each test types into etLink, taps
 * btnParse and waits for the dialog that replaces the loading dialog. The shared pendingCallbacks
 * map is cleared after setup and after each test.
 */
package com.drarelor.other

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import app.ads2.DownloadBottomSheet
import app.lifecycle.LifecycleCallbacks
import com.drarelor.link.ui.LinkFragment
import com.drarelor.supdownloader.R
import common.AppContextHolder
import link.FetchMediaJob
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The link screen, shown in a host activity, parses a tweet link against a local tweet API. */
@RunWith(RobolectricTestRunner::class)
class LinkScreenTest {
    private val server = MockWebServer()
    /**
     * Each test sets this before parsing, and it becomes the response body for the id 123 request.
     */
    private var tweetJson = ""
    private lateinit var fragment: LinkFragment
    /**
     * The id sits in the path and is followed by a query string, while the dispatcher only answers
     * id=123, so the query must not end up in the id.
     */
    private val link = "https://twitter.com/user/status/123?s=20"

    @Before
    fun start() {
        // Sets the application as the holder's context only if nothing has set one yet.
        if (AppContextHolder.context == null) AppContextHolder.inst = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path == "/api/tweet/mediav2?id=123" -> MockResponse().setBody(tweetJson)
                request.path == "/v.mp4" -> MockResponse().setBody(Buffer().write(ByteArray(1234)))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Must be set before any parse, since the job sends its requests to this base.
        FetchMediaJob.apiBase = server.url("/api").toString()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = LinkFragment()
        // commitNow attaches the fragment synchronously, so its view exists as soon as start
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        LifecycleCallbacks.pendingCallbacks.clear()
    }

    @After
    fun stop() {
        server.shutdown()
        LifecycleCallbacks.pendingCallbacks.clear() // events meant for the app's browser tab
    }

    private fun waitFor(what: String = "a condition", done: () -> Boolean) = testing.waitFor(what, Duration.ofMillis(100), done)

    private fun parse(text: String) {
        fragment.requireView().findViewById<AppCompatEditText>(R.id.etLink).setText(text)
        fragment.requireView().findViewById<Button>(R.id.btnParse).performClick()
    }

    @Test
    fun parsedVideosOpenInTheDownloadSheet() {
        val video = server.url("/v.mp4")
        // One video with two variants, an HLS playlist of width "0" and an mp4 of width 720. The
        // sheet must list a single row for it.
        tweetJson = """{"meta":{"username":"user","tweet_id":"123"},"media":{"videos":[{"thumbnail":"","variants":[
            {"content_type":"application/x-mpegURL","url":"${server.url("/p.m3u8")}","width":"0"},
            {"content_type":"video/mp4","url":"$video","width":"720"}]}]}}"""
        parse(link)
        waitFor { ShadowDialog.getLatestDialog() is DownloadBottomSheet }
        val sheet = ShadowDialog.getLatestDialog() as DownloadBottomSheet
        assertTrue(sheet.isShowing)
        assertEquals(1, sheet.adapter.itemCount)
        // The loading dialog must be dismissed once the sheet opens.
        assertFalse(fragment.loadingDialog!!.isShowing)
    }

    @Test
    fun aFailedParseOffersTheBrowserOrARetry() {
        // An empty JSON object holds no media, so the parse fails.
        tweetJson = "{}"
        parse(link)
        waitFor { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== fragment.loadingDialog } }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(fragment.loadingDialog!!.isShowing)
        // The negative button retries: a second request reaches the server and a new dialog
        // appears. That dialog's positive button hands the link to the browser through
        // pendingCallbacks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { server.requestCount == 2 && ShadowDialog.getLatestDialog().let { it !== dialog && it !== fragment.loadingDialog } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(link, LifecycleCallbacks.pendingCallbacks["url from other app"])
    }

    @Test
    fun anUnreachableTweetApiEndsInTheErrorDialog() {
        // The dispatcher has no route for id 999 and answers 404, yet the flow must still end in
        // an error dialog with the loading dialog hidden.
        parse("https://twitter.com/user/status/999")
        waitFor("the error dialog") { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== fragment.loadingDialog } }
        assertFalse(fragment.loadingDialog!!.isShowing)
    }

    @Test
    fun onlyTweetLinksAreTakenFromTheFieldOrTheClipboard() {
        // A host other than Twitter is turned away before any request: a tip dialog shows and the
        // server's request count stays 0.
        parse("https://example.com/user/status/123")
        shadowOf(Looper.getMainLooper()).idle()
        val tip: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(tip is AlertDialog && tip.isShowing)
        assertEquals(0, server.requestCount)

        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        // btnPaste copies the tweet link from the clipboard into etLink unchanged.
        fragment.requireView().findViewById<Button>(R.id.btnPaste).performClick()
        assertEquals(link, fragment.requireView().findViewById<AppCompatEditText>(R.id.etLink).text.toString())
    }
}
