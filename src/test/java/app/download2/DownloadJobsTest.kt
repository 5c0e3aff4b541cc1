/*
 * Runs the download service end to end under Robolectric against a MockWebServer. Each test queues
 * a SuperFile the way the app does, starts DownloadService on the intent the app sent, then polls
 * the database row until its status settles. The tests read status 3 as finished, 2 as failed or
 * paused and 1 as running. The server records every Range header into ranges, so tests can check
 * which byte spans were requested, and it either answers spans with 206 parts or ignores them.
 * Downloaded files are compared byte for byte with the served body.
 */
package app.download2

import android.content.Intent
import android.os.Looper
import com.drarelor.bean.DownloadAction
import com.drarelor.database.file.SuperFile
import com.drarelor.service.DownloadService
import com.drarelor.worker.DownloadWorker
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import common.AppContextHolder
import common.DownloadPaths
import config.RegexHolder
import download.DownloadDatabaseHolder
import download2.FileTaskLauncher
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Written on MockWebServer's dispatch threads and read on the test thread, hence a
     * copy-on-write list. Only the service-intent test clears it, just before resuming.
     */
    private val ranges = CopyOnWriteArrayList<String>()
    @Volatile private var slow = false

    @Before
    fun setUp() {
        // Gives the app-wide holder the test application before any download starts. The four
        // directories are created so that writes into them do not fail on a missing folder.
        AppContextHolder.inst = app
        listOf(RegexHolder.downloadDir, RegexHolder.cacheDir, RegexHolder.downloadRoot, RegexHolder.tempDir).forEach { File(it).mkdirs() }
    }

    @After
    fun tearDown() = server.shutdown()

    /** Serves body; with ranges, a Range request gets 206 and just that span. */
    private fun serve(body: ByteArray, withRanges: Boolean) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every Range header is recorded before the method is checked, HEAD included, so
                // ranges lists all span requests in arrival order.
                val range = request.getHeader("Range")
                range?.let { ranges.add(it) }
                if (request.method == "HEAD") return MockResponse().setHeader("Content-Length", body.size)
                val response = if (!withRanges || range == null) MockResponse().setBody(Buffer().write(body)) else {
                    // With the 65,543-byte body of the first test, "bytes=4096-8191" gives start
                    // 4096 and end 8191, answered as a 4096-byte 206 body. An open "bytes=61440-"
                    // runs to the last byte, 65542, and an end past the body is clamped to that
                    // byte.
                    val (s, e) = range.removePrefix("bytes=").split("-")
                    val start = s.toInt()
                    val end = if (e.isEmpty()) body.size - 1 else minOf(e.toInt(), body.size - 1)
                    MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes $start-$end/${body.size}")
                        .setBody(Buffer().write(body, start, end - start + 1))
                }
                // With slow on, every ranged answer except the open "bytes=0-" trickles at 512
                // bytes per 50 ms, about 10 KB a second. A 64 KiB part of the 1 MiB body then
                // takes over six seconds, long enough to cancel mid-download.
                return if (slow && range != "bytes=0-") response.throttleBody(512, 50, TimeUnit.MILLISECONDS) else response
            }
        }
        server.start()
    }

    private fun record(url: String, type: Int, title: String) = SuperFile().also {
        it.title = title
        it.fileType = type
        it.urlDownload = url
        it.htmlUrl = "http://page.example/"
        it.webHeaders = mapOf<String, String>()
        it.updateUrls()
    }

    /**
     * Null while no row with that code exists; waitFor treats that as not yet.
     */
    private fun row(code: String) = runBlocking { DownloadDatabaseHolder.getDatabase().superFileDao().findByUrlCode(code) }

    /**
     * Polls for up to seconds (30 by default). Each round runs the main looper's queued work and
     * returns the first non-null result of check, sleeping 20 ms between tries. Past the deadline
     * it throws AssertionError.
     */
    private fun <T : Any> waitFor(seconds: Int = 30, check: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Queues the file as the download sheet does, then runs the service on the intent the app sent. */
    private fun queue(file: SuperFile): ServiceController<DownloadService> {
        FileTaskLauncher.queueDownload(file)
        // Robolectric records startService instead of running the service, so the test waits for
        // that intent and builds the service from it itself.
        val intent = waitFor { shadowOf(app).nextStartedService }
        assertTrue(intent.hasExtra("file_data"))
        // create and then one start command with start id 1, the order a first start follows.
        return Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
    }

    private fun finished(code: String) = waitFor { row(code)?.takeIf { it.status == 3 } }

    @Test
    fun rangedFileArrivesByteExactInSeveralParts() {
        // 65,543 bytes, which is 16 × 4096 + 7, so byte-exact output shows the 7 bytes past the
        // even split also arrived.
        val body = Random(1).nextBytes(64 * 1024 + 7)
        serve(body, withRanges = true)
        val file = record(server.url("/v/clip.mp4").toString(), 2, "my clip/2")
        queue(file)
        val done = finished(file.urlCode)
        assertArrayEquals(body, File(done.videoFilePath).readBytes())
        // The title becomes the file name with its space and slash dropped: "my clip/2" gives
        // "myclip2.mp4".
        assertEquals(RegexHolder.downloadDir + "myclip2.mp4", done.videoFilePath)
        val partSize = body.size / 16
        // The first two recorded Range headers come before the parts;
        // serverWithoutRangesGetsOnePart shows them as "bytes=0-" and "bytes=0-<size/16>". The
        // rest must start at 0, 4096, …, 61440.
        val starts = ranges.drop(2).map { it.removePrefix("bytes=").substringBefore('-').toInt() }.toSet()
        assertEquals((0 until 16).map { it * partSize }.toSet(), starts)
        // The .temp file named by the url key must be gone once the row is finished.
        assertFalse(File(RegexHolder.downloadDir + DownloadPaths.key(file.urlDownload) + ".temp").exists())
    }

    @Test
    fun workerFileDownloadAsksEachPartForItsOwnSpan() {
        // 7,171 bytes. The server answers each Range with exactly that span, so the output matches
        // only if every part requested and wrote its own span.
        val body = Random(6).nextBytes(7 * 1024 + 3)
        serve(body, withRanges = true)
        val file = record(server.url("/w/part.mp4").toString(), 2, "worker/part")
        // The worker receives only the url code as input, so the row must be stored before doWork
        // runs.
        runBlocking { DownloadDatabaseHolder.getDatabase().downloadInfoDao().insert(file) }
        val worker = TestListenableWorkerBuilder<DownloadWorker>(app).setInputData(workDataOf("key_input_code_id" to file.urlCode)).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertArrayEquals(body, File(RegexHolder.downloadDir + "workerpart.mp4").readBytes())
    }

    @Test
    fun resumeContinuesFromKeptOffsets() {
        val body = Random(2).nextBytes(32 * 1024)
        serve(body, withRanges = true)
        val file = record(server.url("/v/resume.mp4").toString(), 2, "resume")
        // 32,768 / 16 gives 2048 bytes per part.
        val partSize = body.size / 16
        val dir = RegexHolder.cacheDir + DownloadPaths.key(file.urlDownload)
        val kept = ConcurrentHashMap<String, Long>()
        // Builds what an interrupted download leaves behind: a full-length .temp file with the
        // first 1024 bytes of each part written. For each part it also keeps the offset reached
        // under that part's key; part 3, for example, keeps 6144 + 1024 = 7168.
        RandomAccessFile(RegexHolder.downloadDir + DownloadPaths.key(file.urlDownload) + ".temp", "rw").use { raf ->
            raf.setLength(body.size.toLong())
            for (i in 0 until 16) {
                val start = i * partSize
                raf.seek(start.toLong())
                raf.write(body, start, partSize / 2)
                kept[DownloadPaths.key("$dir-$i")] = (start + partSize / 2).toLong()
            }
        }
        file.fileContentLength = body.size.toLong()
        file.fileCachePart = kept
        // The row claims a known total length and 16 × 1024 = 16,384 bytes already cached.
        file.cacheFileContentLength = 16L * (partSize / 2)
        queue(file)
        val done = finished(file.urlCode)
        assertArrayEquals(body, File(done.videoFilePath).readBytes())
        // Only one header precedes the parts here, because the length is already stored. Each part
        // must then resume at its kept offset rather than at its start.
        val starts = ranges.drop(1).map { it.removePrefix("bytes=").substringBefore('-').toLong() }.toSet()
        assertEquals(kept.values.toSet(), starts)
    }

    @Test
    fun serverWithoutRangesGetsOnePart() {
        val body = Random(3).nextBytes(20000)
        serve(body, withRanges = false)
        val file = record(server.url("/plain.mp4").toString(), 3, "plain")
        queue(file)
        val done = finished(file.urlCode)
        assertArrayEquals(body, File(done.videoFilePath).readBytes())
        // 20,000 / 16 gives 1250, so the expected headers are "bytes=0-", "bytes=0-1250" and
        // "bytes=0-19999". A full 200 answer to the span request ends in one part covering the
        // whole file.
        assertEquals(listOf("bytes=0-", "bytes=0-${body.size / 16}", "bytes=0-${body.size - 1}"), ranges.toList())
    }

    @Test
    fun aesMediaPlaylistMergesDecryptedSegmentsInOrder() {
        val key = Random(4).nextBytes(16)
        val head = Random(9).nextBytes(300)
        // Segments of 1000, 1300 and 1600 bytes, so each has a different length and padding.
        val plain = (0 until 3).map { Random(10 + it).nextBytes(1000 + it * 300) }
        // Segments 0 and 1 take their sequence number as IV; a later key line gives segment 2 an IV of its own.
        val encrypted = plain.mapIndexed { i, bytes ->
            Cipher.getInstance("AES/CBC/PKCS5Padding").run {
                // The IV is 15 zero bytes followed by 0, 1 or 0x2A, which as a 128-bit big-endian
                // number is 0, 1 or 42. This matches the media sequence numbers 0 and 1 and the
                // explicit IV on segment 2's key line.
                init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16).also { it[15] = if (i == 2) 0x2A else i.toByte() }))
                doFinal(bytes)
            }
        }
        // The relative URIs "k/key.key", "init.mp4" and "segN.ts" resolve against /hls/, which is
        // why the dispatcher matches /hls/ paths.
        val playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-MAP:URI=\"init.mp4\"\n" +
            "#EXT-X-KEY:METHOD=AES-128,URI=\"k/key.key\"\n" +
            encrypted.indices.joinToString("") {
                (if (it == 2) "#EXT-X-KEY:METHOD=AES-128,URI=\"k/key.key\",IV=0x0000000000000000000000000000002A\n" else "") + "#EXTINF:4.0,\nseg$it.ts\n"
            } + "#EXT-X-ENDLIST\n"
        server.dispatcher = object : Dispatcher() {
            // Unknown paths, and segment names that are not numbers, get 404.
            override fun dispatch(request: RecordedRequest) = when (val path = request.path!!) {
                "/hls/index.m3u8" -> MockResponse().setBody(playlist)
                "/hls/k/key.key" -> MockResponse().setBody(Buffer().write(key))
                "/hls/init.mp4" -> MockResponse().setBody(Buffer().write(head))
                else -> path.removePrefix("/hls/seg").removeSuffix(".ts").toIntOrNull()
                    ?.let { MockResponse().setBody(Buffer().write(encrypted[it])) } ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val file = record(server.url("/hls/index.m3u8").toString(), 1, "stream one")
        queue(file)
        val done = finished(file.urlCode)
        val output = File(RegexHolder.outputRoot + "streamone.mp4")
        // The output must be the 300-byte init section followed by the decrypted segments in
        // playlist order: 300 + 1000 + 1300 + 1600 = 4200 bytes.
        assertArrayEquals(plain.fold(head) { a, b -> a + b }, output.readBytes())
        assertEquals(3, done.flatOnlineCounts)
        // The per-url ts folder must be removed once the merge is done.
        assertFalse(File(DownloadPaths.outputDir(file.urlDownload) + "/ts").exists())
    }

    @Test
    fun missingOrBrokenSourcesEndInFailedStatus() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // A playlist with only its header line and no segments.
                request.path == "/broken.m3u8" -> MockResponse().setBody("#EXTM3U\n")
                // A file whose length is given but whose span is then refused.
                request.path == "/refused.mp4" && request.getHeader("Range") == "bytes=0-" -> MockResponse().setBody(Buffer().write(ByteArray(4096)))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Three kinds of failure: a 404 playlist, an empty playlist, and a file whose later span
        // requests get 404. The .mp4 one is queued as type 2, the others as 1, and every row must
        // end at status 2.
        for (name in listOf("/gone.m3u8", "/broken.m3u8", "/refused.mp4")) {
            val file = record(server.url(name).toString(), if (name.endsWith(".mp4")) 2 else 1, "gone")
            queue(file)
            waitFor { row(file.urlCode)?.takeIf { it.status == 2 } }
        }
    }

    @Test
    fun serviceIntentsStartCancelResumeDeleteAndExit() {
        val body = Random(5).nextBytes(1024 * 1024)
        // Throttling keeps the 1 MiB file (64 KiB per part) downloading long enough to send
        // intents while it runs.
        slow = true
        serve(body, withRanges = true)
        val file = record(server.url("/slow.mp4").toString(), 2, "slow")
        val controller = queue(file)
        val service = controller.get()
        waitFor { row(file.urlCode)?.takeIf { it.status == 1 } }
        // tasks maps the url code to the running Job.
        assertTrue((service.tasks[file.urlCode] as kotlinx.coroutines.Job).isActive)
        // Each intent reuses its action code as the start id.
        fun send(code: Int) = controller.withIntent(Intent(app, DownloadService::class.java)
            .putExtra("download_action", DownloadAction(file.urlCode, code))).startCommand(0, code)
        send(2)
        // Checked as soon as the call returns: action 2 drops the task entry at once, while the
        // row update and the emptying of activeTasks arrive later.
        assertFalse(service.tasks.containsKey(file.urlCode))
        waitFor { row(file.urlCode)?.takeIf { it.status == 2 && service.activeTasks.isEmpty() } }
        // Runs the looper and waits about 600 ms more before the paused row is read, so the
        // offsets compared later come from work that has stopped.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(200) }
        val paused = row(file.urlCode)!!
        assertFalse(File(RegexHolder.downloadDir + "slow.mp4").exists())
        // Action 1 resumes the paused row from its kept offsets.
        val kept = (paused.fileCachePart as Map<*, *>).values.map { (it as Number).toLong() }.toSet()
        slow = false
        ranges.clear()
        send(1)
        assertArrayEquals(body, File(finished(file.urlCode).videoFilePath).readBytes())
        // The first recorded header is left out, and every remaining span must start where a
        // paused part stopped.
        assertEquals(kept, ranges.drop(1).map { it.removePrefix("bytes=").substringBefore('-').toLong() }.toSet())
        // Action 11 deletes the row; "action_exit" stops the service.
        send(11)
        waitFor { if (row(file.urlCode) == null) true else null }
        controller.withIntent(Intent(app, DownloadService::class.java).setAction("action_exit")).startCommand(0, 12)
        // The shadow reports true only when the service called stopSelf on itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
