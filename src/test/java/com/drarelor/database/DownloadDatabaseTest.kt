package com.drarelor.database

import adshow.TabBrowserItem
import org.robolectric.RuntimeEnvironment
import common.AppContextHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadDatabaseTest {
    private lateinit var db: DownloadInfoDatabase

    @Before
    fun open() {
        if (AppContextHolder.context == null) AppContextHolder.inst = RuntimeEnvironment.getApplication()
        db = DownloadDatabaseHolder.getDatabase()
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }

    @Test
    fun tabsAreStoredInOrderAndFocusMoves() = runBlocking {
        val tabs = db.tabBrowserDao()
        tabs.insertItems(TabBrowserItem("Home", "home_tab", 100L))
        tabs.insertItems(TabBrowserItem("Second", "https://b.example/", 200L))
        assertEquals(listOf(100L, 200L), tabs.getAllItems().map { it.tabWebPageId })
        val first = tabs.getItemById(100L)!!
        first.isFocus = false
        tabs.updateItem(first)
        assertEquals(false, tabs.getItemById(100L)!!.isFocus)
        tabs.removeItem(first)
        assertEquals(listOf(200L), tabs.getAllItems().map { it.tabWebPageId })
    }

    @Test
    fun secondTestSeesAWorkingDatabase() = runBlocking {
        db.tabBrowserDao().insertItems(TabBrowserItem("Home", "home_tab", 1L))
        assertEquals(1, db.tabBrowserDao().getAllItems().size)
    }
}
