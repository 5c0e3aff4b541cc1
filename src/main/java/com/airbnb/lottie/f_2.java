/*
 * Packages one Room DAO operation as a Callable for the coroutine runner. call() sends mode 14 to
 * readClipboard, which queries without a transaction and returns an entity; every other mode first
 * selects the DAO's RoomDatabase and one of its entity adapters, then applies arg through that
 * adapter inside a transaction. The dao, mode and arg fields are fixed at construction, so one
 * instance describes one call.
 */
package com.airbnb.lottie;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import adshow.BookmarkDao;
import adshow.BrowserLayoutBinding;
import adshow.ClipboardDao;
import adshow.ClipboardEntity;
import adshow.LoadHistoryDao;
import adshow.SearchEngineDao;
import adshow.TabBrowserDao;

import app.download.SuperFileDao;

import kotlin.Unit;

/**
 * One DAO call run by CoroutinesRoom, picked by mode: 11 insert AdShow[], 12 insert one AdShow,
 * 13 insert BookMark[], 14 read the first clipboard_form row of the query (or null), 15 insert
 * ClipboardEntity[], 16 insert LoadHistoryEntity[], 17 insert SearchEngine[], 18 update one
 * SearchEngine, 19 update one TabBrowserItem, 20 insert one SuperFile. Writes run in one
 * transaction and return Unit.
 */
public final class f_2 implements Callable {
    public final Object dao;
    public final int mode;
    /**
     * Holds an entity, an entity array, or for mode 14 the RoomSQLiteQuery to run; its runtime
     * type must match what the mode's adapter or query path expects.
     */
    public final Object arg;

    public f_2(Object dao, int mode, Object arg) {
        this.dao = dao;
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        // Handled before the switch because the read needs no transaction and yields a
        // ClipboardEntity or null rather than Unit.
        if (this.mode == 14) {
            return readClipboard();
        }
        RoomDatabase database;
        Object adapter;
        switch (this.mode) {
            case 11:
            case 12:
                database = (RoomDatabase) ((BrowserLayoutBinding) this.dao).database;
                adapter = ((BrowserLayoutBinding) this.dao).insertAdapter;
                break;
            case 13:
                database = (RoomDatabase) ((BookmarkDao) this.dao).database;
                adapter = ((BookmarkDao) this.dao).insertAdapter;
                break;
            case 15:
                database = ((ClipboardDao) this.dao).database;
                adapter = ((ClipboardDao) this.dao).insertAdapter;
                break;
            case 16:
                database = ((LoadHistoryDao) this.dao).database;
                adapter = ((LoadHistoryDao) this.dao).insertAdapter;
                break;
            case 17:
                database = (RoomDatabase) ((SearchEngineDao) this.dao).database;
                adapter = ((SearchEngineDao) this.dao).insertAdapter;
                break;
            case 18:
                database = (RoomDatabase) ((SearchEngineDao) this.dao).database;
                adapter = ((SearchEngineDao) this.dao).updateAdapter;
                break;
            case 19:
                database = (RoomDatabase) ((TabBrowserDao) this.dao).database;
                adapter = ((TabBrowserDao) this.dao).updateAdapter;
                break;
            // Mode 20 and any mode not cased above land here, so dao must then be a SuperFileDao
            // or the cast throws.
            default:
                database = ((SuperFileDao) this.dao).database;
                adapter = ((SuperFileDao) this.dao).insertionAdapter;
                break;
        }
        database.beginTransaction();
        try {
            // The adapter's class picks the write: update adapters (18, 19) handle arg, while
            // insertion adapters take an array or a single entity by arg's runtime type, which is
            // how 11 and 12 share one adapter.
            if (adapter instanceof EntityDeletionOrUpdateAdapter) {
                ((EntityDeletionOrUpdateAdapter) adapter).handle(this.arg);
            } else if (this.arg instanceof Object[]) {
                ((EntityInsertionAdapter) adapter).insert((Object[]) this.arg);
            } else {
                ((EntityInsertionAdapter) adapter).insert(this.arg);
            }
            // Reached only when the write did not throw; otherwise endTransaction in the finally
            // block rolls the transaction back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    public final ClipboardEntity readClipboard() {
        RoomSQLiteQuery query = (RoomSQLiteQuery) this.arg;
        Cursor cursor = ((ClipboardDao) this.dao).database.query(query);
        try {
            int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int code = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Column indexes are resolved before the move, so a missing column throws even when
            // the result is empty; only the first row is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new ClipboardEntity(cursor.getString(url), cursor.getString(code), cursor.getInt(id), cursor.getLong(time));
        } finally {
            // Runs on every exit, including the null return; the released query is not to be used
            // after this call.
            cursor.close();
            query.release();
        }
    }
}
