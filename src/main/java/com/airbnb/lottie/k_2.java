/*
 * Runs a DAO's prepared delete-all statement inside a transaction and returns Unit; the mode only
 * decides whether the bookmark or the history DAO supplies the database and statement.
 */
package com.airbnb.lottie;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import adshow.BookmarkDao;
import adshow.LoadHistoryDao;

import kotlin.Unit;

/**
 * Empties a table in one transaction, run by CoroutinesRoom: mode 7 every bookmark (BookmarkDao's
 * deleteAllStatement), mode 8 the whole history (LoadHistoryDao's deleteAll).
 */
public final class k_2 implements Callable {
    public final Object dao;
    public final int mode;

    public k_2(Object dao, int mode) {
        this.dao = dao;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        RoomDatabase database;
        SharedSQLiteStatement statement;
        // Any mode other than 7 is read as the history DAO.
        if (this.mode == 7) {
            database = (RoomDatabase) ((BookmarkDao) this.dao).database;
            statement = (SharedSQLiteStatement) ((BookmarkDao) this.dao).deleteAllStatement;
        } else {
            database = ((LoadHistoryDao) this.dao).database;
            statement = ((LoadHistoryDao) this.dao).deleteAll;
        }
        // Acquired before the transaction starts and released in the finally block even on
        // failure, so the shared statement goes back to the DAO for the next call.
        SupportSQLiteStatement delete = statement.acquire();
        database.beginTransaction();
        try {
            delete.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            statement.release(delete);
        }
    }
}
