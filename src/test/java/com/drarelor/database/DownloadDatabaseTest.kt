/*
 * Runs each table of the download database against the shared instance from DownloadDatabaseHolder
 * under Robolectric. open() empties every table before each test, so row counts and order start
 * from a known state. Tests use the typed DAO methods where they exist. Otherwise they call the
 * q5.f_2 helpers with query objects built by m0_2.b, and each result is judged only by its
 * assertions. Flow queries are read with first() or collected on Dispatchers.IO. The last test
 * builds a separate version-7 file by hand and opens it with the two listed migrations to check
 * that its old rows survive.
 */
package com.drarelor.database

import adshow.AdShow
import adshow.BookMark
import adshow.BookmarkQuery
import adshow.ClipboardEntity
import adshow.LoadHistoryEntity
import adshow.LoadHistoryQuery
import adshow.SearchEngine
import adshow.SearchEngineQuery
import adshow.TabBrowserItem
import android.os.CancellationSignal
import android.os.Parcel
import androidx.room.Room
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.localvideo.LocalVideo
import app.localvideo.LocalVideoBatchTask
import app.localvideo.MarkNotNew
import app.room.coroutines.m0_2
import com.airbnb.lottie.f_2
import com.airbnb.lottie.k_2
import com.drarelor.database.file.SuperFile
import common.AppContextHolder
import download.DownloadDatabaseHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The download database through DownloadDatabaseHolder.getDatabase(), one group of tests a table. */
@RunWith(RobolectricTestRunner::class)
class DownloadDatabaseTest {
    /**
     * The shared instance set in open(). databaseIsBuiltOnceUnderItsName asserts that it is the
     * same object getDatabase() returns.
     */
    private lateinit var db: DownloadInfoDatabase

    @Before
    fun open() {
        // The holder needs an application context before it builds the database. The context is
        // only set when none is held, so one set by an earlier test is kept.
        if (AppContextHolder.context == null) AppContextHolder.inst = RuntimeEnvironment.getApplication()
        db = DownloadDatabaseHolder.getDatabase()
        // Room refuses clearAllTables on the main thread, so it runs on IO. Without it, rows left
        // by earlier tests would change results such as the two listed history rows.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }

    @Test
    fun databaseIsBuiltOnceUnderItsName() {
        // A second call must give back the very same object, not a new database.
        assertSame(db, DownloadDatabaseHolder.getDatabase())
        assertEquals("download_info.db", db.openHelper.databaseName)
    }

    @Test
    fun tabsKeepTheirOrderAndFocusAndCloseByPage() = runBlocking {
        val tabs = db.tabBrowserDao()
        tabs.insertItems(TabBrowserItem("Home", "home_tab", 100L))
        tabs.insertItems(TabBrowserItem("Second", "https://b.example/", 200L))
        // Rows list in insertion order of their page ids: 100, then 200.
        assertEquals(listOf(100L, 200L), tabs.getAllItems().map { it.tabWebPageId })
        val first = tabs.getItemById(100L)!!
        first.isFocus = false
        // The change is written back and then reread, so the next assert checks the stored flag,
        // not the in-memory object.
        tabs.updateItem(first)
        assertFalse(tabs.getItemById(100L)!!.isFocus)
        // An unknown page id yields null rather than throwing.
        assertNull(tabs.getItemById(300L))
        // One row per page: saving the same page again replaces it.
        tabs.insertItems(TabBrowserItem("Second again", "https://c.example/", 200L))
        // There are still two rows: "Second" was replaced rather than joined, so the titles read
        // Home, then Second again.
        assertEquals(listOf("Home", "Second again"), tabs.getAllItems().map { it.title })
        // Removing the object read earlier leaves only page 200.
        tabs.removeItem(first)
        assertEquals(listOf(200L), tabs.getAllItems().map { it.tabWebPageId })
    }

    @Test
    fun tabFlowEmitsAgainAfterAChange() = runBlocking {
        // The buffer is unlimited so collect never suspends on send while the test waits. Each
        // emission's list size is queued in order.
        val sizes = Channel<Int>(Channel.UNLIMITED)
        // Collected on IO in a child job. The first emission is the current, empty table.
        val job = launch(Dispatchers.IO) { db.tabBrowserDao().observeAllItems().collect { sizes.send(it.size) } }
        // Bounds both receives, so a flow that never emits again fails after ten seconds instead
        // of hanging.
        withTimeout(10_000) {
            assertEquals(0, sizes.receive())
            db.tabBrowserDao().insertItems(TabBrowserItem("Home", "home_tab", 5L))
            // The insert causes a fresh emission with one row.
            assertEquals(1, sizes.receive())
        }
        // The collector never ends on its own. It must be cancelled, or runBlocking would wait on
        // the child job forever.
        job.cancel()
    }

    @Test
    fun bookmarkIsFoundByItsCodeAndClearedWithAllOthers() = runBlocking {
        val dao = db.bookmarkDao()
        // Stores one bookmark with code "code-a" through q5.f_2.c and f_2 with the arguments
        // shown.
        q5.f_2.c(dao.database, f_2(dao, 13, arrayOf(BookMark("A", "https://a.example/", 1L, "code-a", "1", false, 0))))
        // Local lookup: a one-argument query bound to the given code, run through BookmarkQuery.
        // An unmatched code comes back as null, as find("code-b") shows.
        suspend fun find(code: String): BookMark? {
            val query = m0_2.b(1, "SELECT * FROM bookmark_form WHERE code=?")
            query.bindString(1, code)
            return q5.f_2.b(dao.database, CancellationSignal(), BookmarkQuery(dao, query, 1)) as BookMark?
        }
        assertEquals("https://a.example/", find("code-a")!!.httpUrl)
        assertNull(find("code-b"))
        // After this call with k_2(dao, 7), the bookmark is gone, which the last assertion checks.
        q5.f_2.c(dao.database, k_2(dao, 7))
        assertNull(find("code-a"))
    }

    @Test
    fun historyIsListedThenCleared() = runBlocking {
        val dao = db.historyDao()
        q5.f_2.c(dao.database, f_2(dao, 16, arrayOf(
            LoadHistoryEntity("A", "https://a.example/", 1L, "a", "1", false, 0),
            LoadHistoryEntity("B", "https://b.example/", 2L, "b", "2", false, 0))))
        // Takes the first emission of the observed query as a list. Both rows come back, titles A
        // then B.
        val all = q5.f_2.a(dao.database, arrayOf("load_history_form"), LoadHistoryQuery(dao, m0_2.b(0, "SELECT * FROM load_history_form"), 1)).first() as List<*>
        assertEquals(listOf("A", "B"), all.map { (it as LoadHistoryEntity).title })
        // After the k_2 call with 8, a one-shot read of the same query returns an empty list.
        q5.f_2.c(dao.database, k_2(dao, 8))
        val none = q5.f_2.b(dao.database, CancellationSignal(), LoadHistoryQuery(dao, m0_2.b(0, "SELECT * FROM load_history_form"), 0)) as List<*>
        assertTrue(none.isEmpty())
    }

    @Test
    fun searchEngineIsFoundByCodeAndOnlyTheChosenOneIsMarked() = runBlocking {
        val dao = db.tabBrowserItemDao()
        dao.insertAll(SearchEngine("G", "https://g.example/", "https://g.example/?q=", "g", true))
        dao.insertAll(SearchEngine("B", "https://b.example/", "https://b.example/?q=", "b", false))
        // findByCode matches on the code column; "x" matches no engine and gives null.
        val b = dao.findByCode("b")!!
        assertEquals("https://b.example/?q=", b.searchUrl)
        assertNull(dao.findByCode("x"))
        // Every engine is read, isCollect is set only where the code is "b", and each row is
        // written back. So "g", which started marked, ends unmarked.
        val all = q5.f_2.b(dao.database, CancellationSignal(), SearchEngineQuery(dao, m0_2.b(0, "SELECT * FROM search_engine"), 1)) as List<*>
        for (engine in all) {
            (engine as SearchEngine).isCollect = engine.code == "b"
            q5.f_2.c(dao.database, f_2(dao, 18, engine))
        }
        assertTrue(dao.findByCode("b")!!.isCollect)
        assertFalse(dao.findByCode("g")!!.isCollect)
    }

    @Test
    fun adShowCounterRowIsReadAndReplaced() = runBlocking {
        val dao = db.adShowDao()
        // Two writes, then one read: the form read equals the second AdShow.
        dao.insertAdShow(AdShow(1, 0, 1))
        dao.insertAdShow(AdShow(2, 1, 1))
        assertEquals(AdShow(2, 1, 1), dao.getAdShowForm())
    }

    @Test
    fun clipboardUrlIsRememberedByCode() = runBlocking {
        val dao = db.clipboardDao()
        // Stores one clipboard entry with code "k1". find below reads it back by code through a
        // query bound the same way as the bookmark lookup.
        q5.f_2.c(dao.database, f_2(dao, 15, arrayOf(ClipboardEntity("https://v.example/a.mp4", "k1", 0, 7L))))
        suspend fun find(code: String): ClipboardEntity? {
            val query = m0_2.b(1, "SELECT * FROM clipboard_form WHERE code=?")
            query.bindString(1, code)
            return q5.f_2.b(dao.database, CancellationSignal(), f_2(dao, 14, query)) as ClipboardEntity?
        }
        assertEquals("https://v.example/a.mp4", find("k1")!!.url)
        assertNull(find("k2"))
    }

    /**
     * Test row builder with fileType 2, as used for the mp4 rows. updateUrls() runs after
     * urlDownload is set, and later lookups go by urlCode.
     */
    private fun superFile(url: String, status: Int = 0) = SuperFile().apply {
        urlDownload = url
        fileType = 2
        this.status = status
        updateUrls()
    }

    @Test
    fun superFileRowKeepsItsJsonPartsAndTakesStatusUpdates() = runBlocking {
        val dao = db.superFileDao()
        val file = superFile("https://v.example/a.mp4")
        // Headers and the cache-part map are filled so the stored row can be checked to round-trip
        // them.
        file.webHeaders = mapOf("Referer" to "https://v.example/")
        file.fileCachePart = ConcurrentHashMap(mapOf("0-99" to 100L))
        dao.insert(file)
        val stored = dao.findByUrlCode(file.urlCode)!!
        assertEquals("https://v.example/a.mp4", stored.videoDownloadHttpUrl)
        assertEquals(mapOf("Referer" to "https://v.example/"), stored.webHeaders)
        assertEquals(100L, stored.fileCachePart!!["0-99"])
        // The HLS part set was never filled, so it reads back as null.
        assertNull(stored.hlsFileCachePart)
        // The id comes from the database on insert; the builder never sets it.
        assertTrue(stored.id > 0)
        stored.status = 3
        stored.percent = 100f
        // The reread row carries its id, so updating it changes the stored status to 3.
        dao.update(stored)
        assertEquals(3, dao.findByUrlCode(file.urlCode)!!.status)
        assertNull(dao.findByUrlCode("missing"))
    }

    @Test
    fun superFileListObservesAndSameUrlReplacesItsRow() = runBlocking {
        val dao = db.downloadInfoDao()
        dao.insert(superFile("https://v.example/a.mp4"))
        dao.insert(superFile("https://v.example/b.mp4"))
        // Same URL as the first insert, now with status 1. The table ends with two rows, and the
        // a.mp4 row carries status 1.
        dao.insert(superFile("https://v.example/a.mp4", status = 1))
        @Suppress("UNCHECKED_CAST")
        val listed = withContext(Dispatchers.IO) { dao.observeTasks().first() } as List<SuperFile>
        assertEquals(2, listed.size)
        // Sorted by URL (a, then b), the statuses are 1 for the replaced row and 0.
        assertEquals(listOf(1, 0), (dao.getAll() as List<SuperFile>).sortedBy { it.urlDownload }.map { it.status })
    }

    @Test
    fun superFileSurvivesTheServiceIntentParcel() {
        val file = superFile("https://v.example/a.m3u8")
        file.webHeaders = mapOf("User-Agent" to "x")
        file.hlsFileCachePart = CopyOnWriteArraySet(listOf("seg1.ts"))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(file, 0)
        // Rewinds so reading starts at the written data.
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<SuperFile>(SuperFile::class.java.classLoader)
        // Returns the parcel once the copy is read.
        parcel.recycle()
        assertEquals(file, copy)
    }

    @Test
    fun mediaLibraryListsMarksSeenAndDeletes() = runBlocking {
        val media = db.componentContainer()
        // One video row, marked new.
        media.insert(arrayOf(LocalVideo(0, "a.mp4", "c1", "1 MB", "00:10", "/x/a.mp4", "t", "https://a.example/", true, false, "mp4")))
        @Suppress("UNCHECKED_CAST")
        val first = (withContext(Dispatchers.IO) { media.observeMedia().first() } as List<LocalVideo>).single()
        assertTrue(first.isNew)
        // MarkNotNew runs on IO for the id read back. Afterwards is_new reads false.
        withContext(Dispatchers.IO) { MarkNotNew(media, first.videoId).call() }
        @Suppress("UNCHECKED_CAST")
        val seen = (withContext(Dispatchers.IO) { media.observeAll().first() } as List<LocalVideo>).single()
        assertFalse(seen.is_new)
        // LocalVideoBatchTask with the read row and 0 leaves the table empty, as the next
        // assertion checks.
        withContext(Dispatchers.IO) { LocalVideoBatchTask(media, arrayOf(seen), 0).call() }
        assertTrue((withContext(Dispatchers.IO) { media.observeAll().first() } as List<*>).isEmpty())
    }

    @Test
    fun version7DatabaseGainsTheMissingTablesAndKeepsItsRows() {
        val context = RuntimeEnvironment.getApplication()
        // A name apart from download_info.db, so the shared database is not touched.
        val name = "old_download_info.db"
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(7) {
                override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `tab_browser_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `tabWebPageId` INTEGER NOT NULL, `isFocus` INTEGER NOT NULL)")
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tab_browser_item_tabWebPageId` ON `tab_browser_item` (`tabWebPageId`)")
                    db.execSQL("INSERT INTO tab_browser_item (title, url, tabWebPageId, isFocus) VALUES ('Home', 'home_tab', 9, 1)")
                }

                // Left empty: the file is new, so only onCreate runs.
                override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())
        // Opening the writable database runs onCreate and writes the file. It is closed again so
        // Room can open it next.
        helper.writableDatabase.close()
        // Room opens the version-7 file with both migrations. The tab row must survive, and the
        // ad-show table must exist yet be empty, so getAdShowForm returns null.
        val upgraded = Room.databaseBuilder(context, DownloadInfoDatabase::class.java, name)
            .addMigrations(DownloadInfoDatabase.MIGRATION_7, DownloadInfoDatabase.MIGRATION_8).build()
        runBlocking {
            assertEquals(listOf(9L), upgraded.tabBrowserDao().getAllItems().map { it.tabWebPageId })
            assertNull(upgraded.adShowDao().getAdShowForm())
        }
        // Closes this separate database; the shared one stays open.
        upgraded.close()
    }
}
