/*
 * Supplies the SQL for Room's reusable delete statement on bookmark_form. Mode 0 removes rows
 * whose code equals the one bound parameter, and any other mode removes every row and binds
 * nothing.
 */
package adshow;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteStatement extends SharedSQLiteStatement {

    public final int mode;

    public BookmarkDeleteStatement(DownloadInfoDatabase downloadInfoDatabase, int i) {
        super(downloadInfoDatabase);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM bookmark_form WHERE code=?";
            default:
                return "DELETE FROM bookmark_form";
        }
    }
}
