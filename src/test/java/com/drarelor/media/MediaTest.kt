/*
 * Drives the media screen and the built-in players under Robolectric, using the app's real
 * download database, which setUp empties before each test. Each video is a 16-byte file under
 * filesDir/videos plus a matching row inserted through the DAO. The media list is reached by
 * launching SupRootActivity and selecting the media item in its bottom bar. Database writes and
 * list updates finish on other threads, so checks go through idleUntil, which keeps draining the
 * main looper until a condition holds or 15 seconds pass. Activities opened by openMedia are kept
 * so the teardown destroys them before the next test.
 */
package com.drarelor.media

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.drarelor.supdownloader.SupRootActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.LifecycleCallbacks
import app.localvideo.LocalVideo
import app.media.list.MediaAdapter
import com.drarelor.player.ExoPlayerActivity
import com.drarelor.player.SupPlayerActivity
import com.drarelor.supdownloader.R
import com.drarelor.widget.CoreSystemPlayerView
import com.drarelor.widget.SupSecondsView
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * Read on each access, so every use gets the application Robolectric created for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The getter calls getDatabase() on each use instead of keeping a DAO in a field.
     */
    private val dao get() = DownloadDatabaseHolder.getDatabase().componentContainer()
    private lateinit var dir: File

    /**
     * Holds the controllers of activities opened by openMedia; finishActivities walks them after
     * each test. JUnit creates a new MediaTest for every test, so this list starts empty each
     * time.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Ends the shells a test opened, so their event collectors do not take the next test's events. */
    @org.junit.After
    fun finishActivities() = started.forEach { it.pause().stop().destroy() }

    @Before
    fun setUp() {
        // pendingCallbacks is shared static state, and clearing it first keeps events left by an
        // earlier test out of this one's assertions.
        LifecycleCallbacks.pendingCallbacks.clear()
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { DownloadDatabaseHolder.getDatabase().clearAllTables() }
        com.bumptech.glide.c_2.J("PlayCoreId", 0)
        // video() writes its files into this directory, so it must exist before any test calls
        // that helper.
        dir = File(app.filesDir, "videos").apply { mkdirs() }
    }

    /**
     * Derives every field from id. For id 2 the name is "video 2" and the duration is "00:12",
     * which the list test checks. With exists false the file is removed, so the row points at
     * nothing on disk.
     */
    private fun video(id: Int, time: String, isNew: Boolean = true, exists: Boolean = true): LocalVideo {
        val file = File(dir, "v$id.mp4")
        if (exists) file.writeBytes(ByteArray(16)) else file.delete()
        return LocalVideo(id, "video $id", "code$id", "1 MB", "00:1$id", file.path, time, "http://127.0.0.1/page$id", isNew, false, "mp4")
    }

    private fun insert(vararg videos: LocalVideo) {
        // The vararg is spread into a fresh array for dao.insert, and runBlocking makes sure the
        // rows exist before the helper returns.
        runBlocking { dao.insert(arrayOf(*videos)) }
    }

    /**
     * Takes only the first emission of observeAll, a snapshot of the table at call time, so later
     * changes need a new call inside idleUntil.
     */
    private fun rows() = runBlocking { dao.observeAll().first() as List<LocalVideo> }

    /**
     * Before each try it drains the main looper so posted UI work runs, and it sleeps 10 ms
     * between tries so database work on other threads can finish. A timeout throws AssertionError
     * naming what; an exception thrown by check itself ends the wait at once.
     */
    private fun idleUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    /** The media tab of the running app: SupRootActivity, the bottom bar's media item, its MediaFragment. */
    private fun openMedia(): MediaFragment {
        // setup() takes the activity through create, start, resume and visible, and it is also
        // given window focus. The controller is recorded so finishActivities destroys it.
        val root = Robolectric.buildActivity(SupRootActivity::class.java).setup().windowFocusChanged(true).also { started += it }.get()
        root.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_graph_media
        // Depth-first search through each fragment's child manager, returning the first
        // MediaFragment found at any depth.
        fun find(fm: FragmentManager): MediaFragment? = fm.fragments.firstNotNullOfOrNull { it as? MediaFragment ?: find(it.childFragmentManager) }
        lateinit var fragment: MediaFragment
        // Waits until a MediaFragment under the fragment tagged "media" has a view. If that tag is
        // missing, the !! throws inside the check and the test fails at once instead of retrying.
        idleUntil("media tab") { find(root.supportFragmentManager.findFragmentByTag("media")!!.childFragmentManager)?.also { fragment = it }?.view != null }
        return fragment
    }

    private fun MediaFragment.list() = binding.b as RecyclerView

    private fun MediaFragment.row(i: Int): View {
        // The list is measured and laid out at 1080 by 1920 px so that holders exist for the rows
        // asked for. findViewHolderForAdapterPosition returns null for a position without a bound
        // holder, and the !! turns that into a failure.
        list().measure(0, 0); list().layout(0, 0, 1080, 1920)
        return list().findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * Video 2 has the later time and the new flag, while video 1 is older and not new. Row 0 must
     * therefore be video 2, which shows newest-first order, and only that row shows ivRedDot.
     */
    @Test
    fun listsVideosNewestFirstWithNewDot_andEmptyState() {
        val fragment = openMedia()
        idleUntil("empty state") { fragment.binding.c.visibility == View.VISIBLE }
        insert(video(1, "2026-12-01 10:00", isNew = false), video(2, "2026-12-02 10:00"))
        idleUntil("rows") { fragment.adapter.itemCount == 2 }
        assertEquals(View.GONE, fragment.binding.c.visibility)
        val first = fragment.row(0)
        assertEquals("video 2", first.findViewById<android.widget.TextView>(R.id.tvFileName).text)
        assertEquals("2026-12-02 10:00", first.findViewById<android.widget.TextView>(R.id.tvCreateTime).text)
        assertEquals("00:12", first.findViewById<android.widget.TextView>(R.id.tvDuration).text)
        assertEquals("1 MB", first.findViewById<android.widget.TextView>(R.id.tvFileSize).text)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ivRedDot).visibility)
        assertEquals(View.GONE, fragment.row(1).findViewById<View>(R.id.ivRedDot).visibility)
    }

    @Test
    fun tapOpensBuiltInPlayerAndMarksNotNew() {
        // Rows come newest first, so row 1 is video 1. The player intent carries its list position
        // 1, and only that video's is_new goes false while video 2 stays new.
        insert(video(1, "2026-12-01"), video(2, "2026-12-02"))
        val fragment = openMedia()
        idleUntil("rows") { fragment.adapter.itemCount == 2 }
        fragment.row(1).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can still
        // take it.
        idleUntil("player started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SupPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("key_position", -1))
        idleUntil("marked not new") { rows().first { it.vid == 1 }.is_new.not() }
        assertTrue(rows().first { it.vid == 2 }.is_new)
    }

    @Test
    fun missingFileToastsAndRemovesRow() {
        // The file is deleted before the row is inserted, so the tap must show a toast and remove
        // both the table row and the list item.
        insert(video(1, "2026-12-01", exists = false))
        val fragment = openMedia()
        idleUntil("rows") { fragment.adapter.itemCount == 1 }
        fragment.row(0).performClick()
        // The toast is checked straight after the click, with no idling, so it has to be shown
        // within the click handling itself.
        assertEquals("This video is gone, you can re-download", ShadowToast.getTextOfLatestToast())
        idleUntil("row removed") { rows().isEmpty() && fragment.adapter.itemCount == 0 }
        assertEquals(View.VISIBLE, fragment.binding.c.visibility)
    }

    /**
     * The player menu opens with the system player checked. After the other player is picked, the
     * "PlayCoreId" lookup must return 2 and that item must be checked when the menu is reopened.
     */
    @Test
    fun playerChoiceIsStoredAndOtherPlayerGetsTheFile() {
        insert(video(1, "2026-12-01"))
        val fragment = openMedia()
        idleUntil("rows") { fragment.adapter.itemCount == 1 }
        fragment.binding.d.performClick()
        var menu = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(menu.menu.findItem(R.id.systemPlayer).isChecked)
        // The shadow exposes the popup's listener, and the test calls it directly to pick the item
        // without tapping the popup.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.otherPlayer))
        assertEquals(2, com.bumptech.glide.c_2.t("PlayCoreId", 0))
        fragment.binding.d.performClick()
        menu = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(menu.menu.findItem(R.id.otherPlayer).isChecked)

        // Robolectric's MimeTypeMap starts with no mappings, so mp4 is registered for the share
        // intent to carry the video/mp4 type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        fragment.row(0).performClick()
        // With the other player chosen, tapping the row hands the file out as a content Uri with
        // read permission granted, not as a file path.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("video/mp4", intent.type)
        assertEquals("content", intent.data!!.scheme)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun selectAllOrNoneAndDeleteSelectedAfterConfirm() {
        // After insert the rows read video 3, 2, 1 from the top. A long click on row 2 (video 1)
        // enters selection mode with that row already selected.
        val videos = arrayOf(video(1, "2026-12-01"), video(2, "2026-12-02"), video(3, "2026-12-03"))
        insert(*videos)
        val fragment = openMedia()
        idleUntil("rows") { fragment.adapter.itemCount == 3 }
        assertTrue(fragment.row(2).performLongClick())
        assertTrue(fragment.adapter.selectionMode)
        assertEquals(View.VISIBLE, fragment.binding.g.visibility)
        assertEquals(View.GONE, fragment.binding.h.visibility)
        assertEquals("1 selected", (fragment.binding.j as android.widget.TextView).text)
        fragment.row(0).performClick()
        // selectedItems follows list order, not click order: video 3 (row 0) comes before video 1
        // even though video 1 was picked first.
        assertEquals(listOf(3, 1), fragment.adapter.selectedItems.map { it.vid })
        // The same control toggles: the first click selects all three rows and the second clears
        // every mark.
        fragment.binding.f.performClick()
        assertEquals(3, fragment.adapter.selectedCount)
        fragment.binding.f.performClick()
        assertEquals(0, fragment.adapter.selectedCount)
        // Rows 1 and 2 hold videos 2 and 1, the two that are removed after the confirmation below.
        fragment.row(1).performClick()
        fragment.row(2).performClick()
        fragment.binding.i.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancelling the confirmation must leave all three rows in place.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(3, rows().size)
        fragment.binding.i.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Only video 3 survives, and its file stays. The files of the two deleted videos are
        // removed from disk along with their rows.
        idleUntil("rows deleted") { rows().map { it.vid } == listOf(3) && fragment.adapter.itemCount == 1 }
        assertFalse(File(videos[0].path).exists())
        assertFalse(File(videos[1].path).exists())
        assertTrue(File(videos[2].path).exists())
        // Leaving selection mode must swap back the two views whose visibility flipped on the long
        // click.
        fragment.binding.e.performClick()
        assertFalse(fragment.adapter.selectionMode)
        assertEquals(View.VISIBLE, fragment.binding.h.visibility)
        assertEquals(View.GONE, fragment.binding.g.visibility)
    }

    @Test
    fun rowMenuShowsPath_deletesAfterConfirm_andOpensTheWebSiteInTheBrowserTab() {
        val old = video(1, "2026-12-01")
        val v = video(2, "2026-12-02")
        // Row 0 is the newer video v and row 1 is the older one.
        insert(old, v)
        val fragment = openMedia()
        idleUntil("rows") { fragment.adapter.itemCount == 2 }
        // Opens the overflow popup of the given row and calls its listener with the item for id,
        // with no real tap on the popup.
        fun menuItem(row: Int, id: Int) {
            fragment.row(row).findViewById<View>(R.id.ivMoreAction).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
        }
        menuItem(0, R.id.filePath)
        val pathDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message is read from the standard android.R.id.message view and must equal
        // the file path.
        assertEquals(v.path, pathDialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        menuItem(1, R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Once the older row is deleted only v remains, so it becomes row 0, which is why the next
        // action targets row 0.
        idleUntil("deleted") { rows().map { it.vid } == listOf(2) && !File(old.path).exists() && fragment.adapter.itemCount == 1 }
        val root = fragment.requireActivity()
        menuItem(0, R.id.toWebSite)
        // Opening the web site must switch the bottom bar to the browser tab and also load the
        // video's page URL in some WebView of the window.
        idleUntil("browser tab shows the page") {
            root.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId == R.id.nav_graph_browser &&
                webViews(root.window.decorView).any { shadowOf(it).lastLoadedUrl == v.html_url }
        }
    }

    /**
     * Collects every WebView under view, depth-first and in child order.
     */
    private fun webViews(view: View): List<android.webkit.WebView> = when (view) {
        is android.webkit.WebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun player_playsGivenUrl_tapShowsControlsThatHide_longPress3x_rotate_andCompletionFinishes() {
        val file = video(1, "2026-12-01").path
        // A file path given as "url" becomes the VideoView's source, and playback is started.
        val controller = Robolectric.buildActivity(SupPlayerActivity::class.java,
            Intent(app, SupPlayerActivity::class.java).putExtra("url", file)).setup()
        val activity = controller.get()
        val video = activity.findViewById<VideoView>(R.id.player_view_video)
        assertEquals(file, shadowOf(video).videoURIString)
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).currentVideoState)
        activity.player.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.player.controlsShown)
        // The controls shown by the tap must be hidden after 3100 ms of looper time, so the hide
        // delay has to fit within that.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3100))
        assertFalse(activity.player.controlsShown)
        val seconds = activity.findViewById<SupSecondsView>(R.id.doubleSpeedView)
        // The long-press handler is called directly instead of holding a touch, and it must show
        // the seconds view and set it running.
        CoreSystemPlayerView.handleLongPress(activity.player)
        assertEquals(View.VISIBLE, seconds.visibility)
        assertTrue(seconds.running)
        activity.findViewById<View>(R.id.player_screen_rotation).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // The completion listener is called directly with a new MediaPlayer, after which the
        // activity must be finishing.
        shadowOf(video).onCompletionListener.onCompletion(android.media.MediaPlayer())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun player_swipeUpOnTheLeftRaisesBrightness_onTheRightVolume() {
        val activity = Robolectric.buildActivity(SupPlayerActivity::class.java,
            Intent(app, SupPlayerActivity::class.java).putExtra("url", video(1, "2026-12-01").path)).setup().get()
        val player = activity.player
        val audio = app.getSystemService(android.media.AudioManager::class.java)
        // Sends a down at y 400, a move to y 100 and an up, all at the same x and sharing one down
        // time. That is an upward drag of 300 px, so the player must be taller than 300 px, as
        // asserted next.
        fun swipeUp(x: Float) {
            val down = android.os.SystemClock.uptimeMillis()
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f))
                player.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, action, x, y, 0))
        }
        assertTrue(player.width > 0 && player.height > 300)
        swipeUp(10f)
        // A swipe on the left edge raises window brightness above 0 and shows ivVo while the music
        // stream stays at 0. The right edge then raises the volume.
        assertTrue(activity.window.attributes.screenBrightness > 0f)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivVo).visibility)
        assertEquals(0, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC))
        swipeUp(player.width - 10f)
        assertTrue(audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) > 0)
    }

    @Test
    fun player_dragRightSeeksForward() {
        val activity = Robolectric.buildActivity(SupPlayerActivity::class.java,
            Intent(app, SupPlayerActivity::class.java).putExtra("url", video(1, "2026-12-01").path)).setup().get()
        val player = activity.player
        // A duration of 60 000 ms on the shadow gives the drag a range to seek within.
        shadowOf(activity.findViewById<VideoView>(R.id.player_view_video)).setDuration(60_000)
        val down = android.os.SystemClock.uptimeMillis()
        val y = player.height / 2f
        player.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100f, y, 0))
        // Six moves of 40 px each at a fixed y drag 240 px to the right, from x 100 to x 340. This
        // must show the forward box with a "+" offset and advance the progress bar.
        for (i in 1..6) player.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, MotionEvent.ACTION_MOVE, 100f + i * 40f, y, 0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.player_fastForward_box).visibility)
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.player_fastForward).text.startsWith("+"))
        assertTrue(activity.findViewById<android.widget.SeekBar>(R.id.player_progress).progress > 0)
        // Lifting at x 340, where the drag ended, must hide the box.
        player.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 340f, y, 0))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.player_fastForward_box).visibility)
    }

    @Test
    fun player_withoutUrlPlaysTheVideoAtItsListPosition() {
        // With no "url" extra, key_position 1 picks the second row of the newest-first list, video
        // 1, for both the source and the title. player_left then finishes the activity.
        insert(video(1, "2026-12-01"), video(2, "2026-12-02"))
        val activity = Robolectric.buildActivity(SupPlayerActivity::class.java,
            Intent(app, SupPlayerActivity::class.java).putExtra("key_position", 1)).setup().get()
        val video = activity.findViewById<VideoView>(R.id.player_view_video)
        idleUntil("source set") { shadowOf(video).videoURIString != null }
        assertEquals(File(dir, "v1.mp4").path, shadowOf(video).videoURIString)
        assertEquals("video 1", activity.findViewById<android.widget.TextView>(R.id.player_title).text)
        activity.findViewById<View>(R.id.player_left).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exoPlayerActivityPlaysTheUrlItIsGiven() {
        // Only checks that the "url" extra reaches the exo_video VideoView and that playback
        // starts.
        val activity = Robolectric.buildActivity(ExoPlayerActivity::class.java,
            Intent(app, ExoPlayerActivity::class.java).putExtra("url", "http://127.0.0.1:1/v.mp4")).setup().get()
        val video = activity.findViewById<VideoView>(R.id.exo_video)
        idleUntil("playing") { shadowOf(video).currentVideoState == org.robolectric.shadows.ShadowVideoView.START }
        assertEquals("http://127.0.0.1:1/v.mp4", shadowOf(video).videoURIString)
    }

    @Test
    fun timeFormatting() {
        // 3 725 000 ms is 1 h 2 min 5 s. CoreSystemPlayerView.formatTime pads the hour,
        // formatDuration drops the sign and the hour's padding, and ExoPlayerActivity.formatTime
        // folds the hour into 62 minutes. formatSignedDuration shows 400 ms as unsigned 00:00, and
        // formatSeconds puts "+" before a positive value.
        assertEquals("01:05", CoreSystemPlayerView.formatTime(65_000L))
        assertEquals("01:02:05", CoreSystemPlayerView.formatTime(3_725_000L))
        assertEquals("1:02:05", CoreSystemPlayerView.formatDuration(-3_725_000L))
        assertEquals("−00:05", CoreSystemPlayerView.formatSignedDuration(-5_000L))
        assertEquals("00:00", CoreSystemPlayerView.formatSignedDuration(400L))
        assertEquals("+00:04", CoreSystemPlayerView.formatSeconds(4_000L))
        assertEquals("62:05", ExoPlayerActivity.formatTime(3_725_000))
    }

    @Test
    fun selectionModeOffClearsMarks_onKeepsThem() {
        // Turning selection mode on keeps a mark set beforehand, counted as 1; turning it off
        // clears every mark.
        val adapter = MediaAdapter()
        adapter.items.addAll(listOf(video(1, "a"), video(2, "b")))
        adapter.items[0].is_select = true
        adapter.setSelectionMode(true)
        assertEquals(1, adapter.selectedCount)
        adapter.setSelectionMode(false)
        assertEquals(0, adapter.selectedItems.size)
    }
}
