/*
 * Checks two pieces directly, without the download service. M3u8Parser turns a master playlist
 * served by MockWebServer into resolution and url entries, and UrlFilter accepts or rejects urls
 * by host and extension. The single enqueued response answers the parser's one fetch.
 */
package app.download2

import app.video.UrlFilter
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistAndFilterTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun masterPlaylistGivesItsResolutions() {
        server.enqueue(MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow/index.m3u8\n" +
            "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720\n/hd/index.m3u8\n"))
        server.start()
        val url = server.url("/hls/master.m3u8").toString()
        val info = runBlocking { M3u8Parser.parseResolutions(url, mapOf()) }
        val list = info.listType as List<Map<String, String?>>
        // Heights become labels in playlist order: 640x360 gives "360P" and 1280x720 gives "720P".
        assertEquals(listOf("360P", "720P"), list.map { it["resolution"] })
        // A relative uri resolves against the master's folder (/hls/low/index.m3u8), while one
        // starting with / resolves against the host root (/hd/index.m3u8).
        assertEquals(listOf(server.url("/hls/low/index.m3u8").toString(), server.url("/hd/index.m3u8").toString()), list.map { it["realUrl"] })
    }

    @Test
    fun urlFilterRejectsStreamingHostsAndTwitterMedia() {
        // The first two hosts are refused even for a playlist url. On the third host only .m3u8
        // passes, since .m4s and .mp4 are refused, while an ordinary mp4 url elsewhere is allowed.
        assertFalse(UrlFilter.isAllowedUrl("https://m.youtube.com/watch?v=1"))
        assertFalse(UrlFilter.isAllowedUrl("https://www.bilibili.com/video/1.m3u8"))
        assertFalse(UrlFilter.isAllowedUrl("https://video.twimg.com/a/b.m4s"))
        assertFalse(UrlFilter.isAllowedUrl("https://video.twimg.com/a/b.mp4"))
        assertTrue(UrlFilter.isAllowedUrl("https://video.twimg.com/a/b.m3u8"))
        assertTrue(UrlFilter.isAllowedUrl("https://cdn.example.com/v/clip.mp4"))
    }
}
