package com.airbnb.lottie;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import adshow.BookmarkDao;
import adshow.LoadHistoryDao;
import kotlin.Unit;

/**
 * A Room write run by CoroutinesRoom.execute, by kind: 7 deletes every bookmark (on a BookmarkDao),
 * 8 deletes the whole browsing history (on a LoadHistoryDao).
 */
public final class k_2 implements Callable<Unit> {
    public final Object dao;
    public final int kind;

    public k_2(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        RoomDatabase database;
        SharedSQLiteStatement statement;
        if (kind == 7) {
            BookmarkDao bookmarkDao = (BookmarkDao) dao;
            database = (RoomDatabase) bookmarkDao.database;
            statement = (SharedSQLiteStatement) bookmarkDao.deleteAllStatement;
        } else {
            LoadHistoryDao historyDao = (LoadHistoryDao) dao;
            database = (RoomDatabase) historyDao.database;
            statement = (SharedSQLiteStatement) historyDao.deleteAll;
        }
        SupportSQLiteStatement sql = statement.acquire();
        database.beginTransaction();
        try {
            sql.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(sql);
        }
        return Unit.INSTANCE;
    }
}
