/*
 * Gives Room's reusable statement its SQL for clipboard_form. Mode 0 deletes the row whose id
 * equals the single bound parameter, and any other mode empties the table without parameters.
 */
package adshow;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ClipboardDeleteStatement extends SharedSQLiteStatement {

    public final int mode;

    public ClipboardDeleteStatement(DownloadInfoDatabase downloadInfoDatabase, int i) {
        super(downloadInfoDatabase);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM clipboard_form WHERE id=?";
            default:
                return "DELETE FROM clipboard_form";
        }
    }
}
