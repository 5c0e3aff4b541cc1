/*
 * Runs a Room query against the DAO's database and turns each cursor row into a TabBrowserItem. It
 * returns the whole list, or in mode 2 only the first item. The cursor is closed after every call.
 * In modes 1 and 2 the query object is released right after the call. In mode 0 it stays alive so
 * the call can run again, and it is released only when this object is finalized.
 */
package adshow;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads tab_browser_item rows. Mode 0 returns the list and keeps the query for the next run of its
 * flow (released in finalize), mode 1 returns the list once, mode 2 the first row or null.
 */
public final class TabBrowserQuery implements Callable {
    public final TabBrowserDao dao;
    public final RoomSQLiteQuery query;
    public final int mode;

    public TabBrowserQuery(TabBrowserDao dao, RoomSQLiteQuery query, int mode) {
        this.dao = dao;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        Cursor cursor = ((RoomDatabase) this.dao.database).query(this.query);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int page = CursorUtil.getColumnIndexOrThrow(cursor, "tabWebPageId");
            int focus = CursorUtil.getColumnIndexOrThrow(cursor, "isFocus");
            // The list is sized to the row count, and the loop adds items in cursor order.
            ArrayList<TabBrowserItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes title, page id, id, url and focus, which is not the column
                // order. isFocus is stored as an integer, so any nonzero value reads as true.
                items.add(new TabBrowserItem(cursor.getString(title), cursor.getLong(page), cursor.getInt(id), cursor.getString(url), cursor.getInt(focus) != 0));
            }
            if (this.mode == 2) {
                // In mode 2, an empty cursor gives null instead of throwing.
                return items.isEmpty() ? null : items.get(0);
            }
            return items;
        } finally {
            cursor.close();
            if (this.mode != 0) {
                this.query.release();
            }
        }
    }

    @Override
    protected final void finalize() {
        if (this.mode == 0) {
            this.query.release();
        }
    }
}
