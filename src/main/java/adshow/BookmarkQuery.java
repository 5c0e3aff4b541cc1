/*
 * Turns the rows of a prepared RoomSQLiteQuery into BookMark objects, using the database held by
 * the given BookmarkDao. call() picks a branch by mode: a full list from queryList(), or only the
 * first row. Every branch runs the query synchronously, maps the seven columns the same way and
 * closes the cursor in a finally block, so the mode mainly decides when the statement is released.
 */
package adshow;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Runs a bookmark query on the DAO's database. Mode 0 returns a list and calls statement.release() right
 * after. Mode 1 returns one BookMark or null and also calls release() right after. Mode 2 returns a list
 * and leaves release() to finalize().
 */
public final class BookmarkQuery implements Callable {

    /**
     * Fixed at construction and read by call(), queryList() and finalize(), so one instance keeps
     * one release policy for its whole life.
     */
    public final int mode;
    /**
     * Only dao.database is read, and it must be a RoomDatabase, as BookmarkDao's
     * DownloadInfoDatabase constructor sets it.
     */
    public final BookmarkDao dao;
    public final RoomSQLiteQuery statement;

    public BookmarkQuery(BookmarkDao dao, RoomSQLiteQuery statement, int i) {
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
                // The query runs on whichever thread calls call(); nothing here switches threads.
                cursor = ((RoomDatabase) database).query(query);
                try {
                    // The seven values from v5.z_2.g are computed once, before any row is read,
                    // and reused for every row.
                    titleIndex = v5.z_2.g(cursor, "title");
                    httpUrlIndex = v5.z_2.g(cursor, "http_url");
                    createTimeIndex = v5.z_2.g(cursor, "create_time");
                    codeIndex = v5.z_2.g(cursor, "code");
                    hashIconIndex = v5.z_2.g(cursor, "hash_icon");
                    isCollectIndex = v5.z_2.g(cursor, "is_collect");
                    idIndex = v5.z_2.g(cursor, "id");
                    // getCount() only sets the initial capacity. With zero rows the loop never
                    // runs and an empty list is returned, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL in a text column or in create_time becomes null, so a BookMark
                        // can carry a null createTime rather than 0.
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
                        // Any nonzero integer counts as collected: 1 and 2 both give true, and
                        // only 0 gives false.
                        if (cursor.getInt(isCollectIndex) != 0) {
                            isCollect = true;
                        }
                        int id = cursor.getInt(idIndex);
                        arrayList.add(new BookMark(title, httpUrl, createTime, code, hashIcon, isCollect, id));
                    }
                    return arrayList;
                } finally {
                    // Runs even when reading a row throws, so the cursor is closed on every path
                    // before query.release().
                    cursor.close();
                    query.release();
                }
            // Reached through call() for every mode other than 0 and 1. The row mapping matches
            // case 0 exactly; only the finally block differs.
            default:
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
                        arrayList.add(new BookMark(title, httpUrl, createTime, code, hashIcon, isCollect, id));
                    }
                    return arrayList;
                } finally {
                    // There is no query.release() here, so the statement stays usable if call() runs
                    // again. In mode 2, finalize() calls it instead.
                    cursor.close();
                }
        }
    }

    /**
     * Mode 1 moves only to the first row. With three matching rows it returns the first as a
     * BookMark and ignores the other two, and with no rows it returns null. Other modes delegate
     * to queryList().
     */
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return queryList();
            case 1:
                Object database = this.dao.database;
                RoomSQLiteQuery query = this.statement;
                Cursor cursor = ((RoomDatabase) database).query(query);
                try {
                    int titleIndex = v5.z_2.g(cursor, "title");
                    int httpUrlIndex = v5.z_2.g(cursor, "http_url");
                    int createTimeIndex = v5.z_2.g(cursor, "create_time");
                    int codeIndex = v5.z_2.g(cursor, "code");
                    int hashIconIndex = v5.z_2.g(cursor, "hash_icon");
                    int isCollectIndex = v5.z_2.g(cursor, "is_collect");
                    int idIndex = v5.z_2.g(cursor, "id");
                    if (cursor.moveToFirst()) {
                        return new BookMark(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(httpUrlIndex) ? null : cursor.getString(httpUrlIndex), cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex)), cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex), cursor.isNull(hashIconIndex) ? null : cursor.getString(hashIconIndex), cursor.getInt(isCollectIndex) != 0, cursor.getInt(idIndex));
                    }
                    return null;
                } finally {
                    cursor.close();
                    // Mode 1 releases the statement here, and finalize() takes its default branch
                    // for mode 1, so the statement is not released a second time.
                    query.release();
                }
            default:
                return queryList();
        }
    }

    /**
     * finalize() runs only when the garbage collector reclaims the object. For mode 2 the release
     * therefore happens at an unpredictable time, or not at all if the object is never collected.
     */
    @Override
    public final void finalize() throws Throwable {
        // Only mode 2 calls release() here, matching the list branch that skipped it. Modes 0 and 1
        // already called it inside call().
        switch (this.mode) {
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
