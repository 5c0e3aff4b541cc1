/*
 * Maps the rows of a prepared RoomSQLiteQuery to LoadHistoryEntity objects using the database of a
 * LoadHistoryDao, whose database field must be a RoomDatabase. call() always goes to queryList(),
 * which reads the seven columns in one pass and closes the cursor in a finally block. The mode
 * only decides whether the statement is released right after the read or left for finalize().
 */
package adshow;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads load history rows into a list of LoadHistoryEntity. Mode 0 calls statement.release() after each
 * run, while mode 1 leaves it to finalize().
 */
public final class LoadHistoryQuery implements Callable {

    /**
     * Set once in the constructor and read by queryList() and finalize(); both branches of call()
     * do the same thing.
     */
    public final int mode;
    public final LoadHistoryDao dao;
    /**
     * Passed unchanged to RoomDatabase.query on every run; in mode 0 it is released at the end of
     * that run.
     */
    public final RoomSQLiteQuery statement;

    public LoadHistoryQuery(LoadHistoryDao dao, RoomSQLiteQuery statement, int i) {
        this.mode = i;
        this.dao = dao;
        this.statement = statement;
    }

    // Mode 0 releases the statement after reading; other modes keep it until finalize().
    public final ArrayList queryList() {
        RoomSQLiteQuery query;
        Object database;
        Cursor cursor;
        int titleIndex;
        int httpUrlIndex;
        int createTimeIndex;
        int codeIndex;
        int hashIconIndex;
        int isCollectIndex;
        int idIndex;
        String title;
        switch (this.mode) {
            case 0:
                database = this.dao.database;
                query = this.statement;
                // The query runs synchronously on the caller's thread; as a Callable, the caller
                // decides which thread that is.
                cursor = ((RoomDatabase) database).query(query);
                try {
                    // Each v5.z_2.g result is computed once, before the first row, and reused
                    // inside the loop.
                    titleIndex = v5.z_2.g(cursor, "title");
                    httpUrlIndex = v5.z_2.g(cursor, "http_url");
                    createTimeIndex = v5.z_2.g(cursor, "create_time");
                    codeIndex = v5.z_2.g(cursor, "code");
                    hashIconIndex = v5.z_2.g(cursor, "hash_icon");
                    isCollectIndex = v5.z_2.g(cursor, "is_collect");
                    idIndex = v5.z_2.g(cursor, "id");
                    // With no rows the loop is skipped and an empty list is returned, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        String httpUrl = cursor.isNull(httpUrlIndex) ? null : cursor.getString(httpUrlIndex);
                        // The create_time column fills createAt, and a NULL there gives a null
                        // Long, not 0.
                        Long createTime = cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex));
                        String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                        String hashIcon = cursor.isNull(hashIconIndex) ? null : cursor.getString(hashIconIndex);
                        boolean isCollect = false;
                        // is_collect is read as an int: 0 gives false and any other value, such as
                        // 1 or 7, gives true.
                        if (cursor.getInt(isCollectIndex) != 0) {
                            isCollect = true;
                        }
                        // id is read with getInt and, unlike the columns above, gets no null
                        // check.
                        int id = cursor.getInt(idIndex);
                        arrayList.add(new LoadHistoryEntity(title, httpUrl, createTime, code, hashIcon, isCollect, id));
                    }
                    return arrayList;
                } finally {
                    // Runs even if reading a row throws. cursor.close() comes first, then
                    // query.release().
                    cursor.close();
                    query.release();
                }
            default:
                // Used for mode 1 and for any mode other than 0. The row mapping matches case 0
                // line for line.
                database = this.dao.database;
                query = this.statement;
                cursor = ((RoomDatabase) database).query(query);
                try {
                    titleIndex = v5.z_2.g(cursor, "title");
                    httpUrlIndex = v5.z_2.g(cursor, "http_url");
                    createTimeIndex = v5.z_2.g(cursor, "create_time");
                    codeIndex = v5.z_2.g(cursor, "code");
                    hashIconIndex = v5.z_2.g(cursor, "hash_icon");
                    isCollectIndex = v5.z_2.g(cursor, "is_collect");
                    idIndex = v5.z_2.g(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        String httpUrl = cursor.isNull(httpUrlIndex) ? null : cursor.getString(httpUrlIndex);
                        Long createTime = cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex));
                        String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                        String hashIcon = cursor.isNull(hashIconIndex) ? null : cursor.getString(hashIconIndex);
                        boolean isCollect = false;
                        if (cursor.getInt(isCollectIndex) != 0) {
                            isCollect = true;
                        }
                        int id = cursor.getInt(idIndex);
                        arrayList.add(new LoadHistoryEntity(title, httpUrl, createTime, code, hashIcon, isCollect, id));
                    }
                    return arrayList;
                } finally {
                    // There is no query.release() here, so the statement stays available for later runs
                    // of call().
                    cursor.close();
                }
        }
    }

    @Override
    public final Object call() {
        // Both modes return a list. They differ only in when release() is called.
        switch (this.mode) {
            case 0:
                return queryList();
            default:
                return queryList();
        }
    }

    /**
     * The garbage collector decides when finalize() runs, so for mode 1 release() happens late, or
     * not at all if the object is never collected.
     */
    @Override
    public final void finalize() throws Throwable {
        // Only mode 1 calls release() here, since its list branch never did.
        switch (this.mode) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
