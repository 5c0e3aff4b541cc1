/*
 * Runs a prepared search_engine query on the dao's database and turns cursor rows into
 * SearchEngine objects, as a Callable that CoroutinesRoom can execute. kind sets both the result
 * shape and the statement's lifetime: kinds 0 and 1 return every row as a list, and any other kind
 * returns the first row or null. Kind 1 and the single-row kind release the statement after one
 * run, while kind 0 keeps it for repeated calls. Columns are looked up by name, so the SELECT must
 * return all six entity columns.
 */
package adshow;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class SearchEngineQuery implements Callable {
    public final int kind;
    public final SearchEngineDao dao;
    public final RoomSQLiteQuery statement;

    public SearchEngineQuery(SearchEngineDao searchEngineDao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = searchEngineDao;
        this.statement = statement;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, before any
     * row is read; the list is presized from the row count, and an empty result yields an empty
     * list, not null.
     */
    public final ArrayList queryList() {
        int kind = this.kind;
        RoomSQLiteQuery statement = this.statement;
        SearchEngineDao searchEngineDao = this.dao;
        Cursor cursor = ((RoomDatabase) searchEngineDao.database).query(statement);
        try {
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int httpUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "http_url");
            int searchUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_url");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int isCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String httpUrl = cursor.isNull(httpUrlIndex) ? null : cursor.getString(httpUrlIndex);
                String searchUrl = cursor.isNull(searchUrlIndex) ? null : cursor.getString(searchUrlIndex);
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                // Any nonzero value, not only 1, reads as true.
                boolean isCollect = true;
                if (cursor.getInt(isCollectIndex) == 0) {
                    isCollect = false;
                }
                arrayList.add(new SearchEngine(title, httpUrl, searchUrl, code, isCollect, cursor.getInt(idIndex)));
            }
            return arrayList;
        } finally {
            // Kind 0 releases its statement in finalize() instead.
            if (kind == 0) {
                cursor.close();
            } else {
                // Kind 1 gives its statement back to Room's pool here, so the same query object
                // cannot be run a second time.
                cursor.close();
                statement.release();
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryList();
            case 1:
                return queryList();
            default:
                RoomDatabase database = (RoomDatabase) this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = database.query(statement);

                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int httpUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "http_url");
                    int searchUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_url");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int isCollectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
                    // Stays null when moveToFirst finds no row, which is how findByCode reports no
                    // match; rows after the first are ignored.
                    SearchEngine searchEngine = null;
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String httpUrl = cursor.isNull(httpUrlIndex) ? null : cursor.getString(httpUrlIndex);
                        String searchUrl = cursor.isNull(searchUrlIndex) ? null : cursor.getString(searchUrlIndex);
                        String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                        searchEngine = new SearchEngine(title, httpUrl, searchUrl, code, cursor.getInt(isCollectIndex) != 0, cursor.getInt(idIndex));
                    }
                    return searchEngine;
                } finally {
                    cursor.close();
                    statement.release();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
