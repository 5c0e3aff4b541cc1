/*
 * Builds the statement Room runs for tab_browser_item rows and binds its values. The mode is fixed
 * at construction: 0 deletes the row with the item's id, and any other value rewrites the whole
 * row.
 */
package adshow;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Mode 0 deletes a tab_browser_item row by id; mode 1 rewrites the row with that id. */
public final class TabBrowserItemAdapter extends EntityDeletionOrUpdateAdapter<TabBrowserItem> {
    public final int mode;

    public TabBrowserItemAdapter(RoomDatabase db, int mode) {
        super(db);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // The update SQL uses id twice, first as the new value and again in the WHERE clause, so
        // it has six placeholders.
        return this.mode == 0 ? "DELETE FROM `tab_browser_item` WHERE `id` = ?"
                : "UPDATE OR REPLACE `tab_browser_item` SET `id` = ?,`title` = ?,`url` = ?,`tabWebPageId` = ?,`isFocus` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TabBrowserItem item) {
        if (this.mode == 0) {
            statement.bindLong(1, item.id);
        } else {
            // The values follow the placeholder order of the update query, so item.id goes both
            // first and last.
            adapters.InsertAdapter.bindAll(statement, item.id, item.title, item.url, item.tabWebPageId, item.isFocus, item.id);
        }
    }
}
