/*
 * Supplies the SQL for Room's reusable tab_browser_item statements. Kind 0 deletes one tab by
 * tabWebPageId, and kind 1 deletes all tabs. Any other kind sets isFocus, with isFocus bound to
 * parameter 1 and the page id to parameter 2.
 */
package adshow;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class TabBrowserStatement extends SharedSQLiteStatement {
    public final int kind;

    public TabBrowserStatement(DownloadInfoDatabase downloadInfoDatabase, int i) {
        super(downloadInfoDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM tab_browser_item WHERE tabWebPageId=?";
            case 1:
                return "DELETE FROM tab_browser_item";
            default:
                return "UPDATE tab_browser_item SET isFocus=?  WHERE tabWebPageId=?";
        }
    }
}
