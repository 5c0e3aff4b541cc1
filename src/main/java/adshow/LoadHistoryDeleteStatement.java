/*
 * Gives Room's reusable statement its SQL for load_history_form. Mode 0 deletes rows whose code
 * equals the one bound parameter, and any other mode deletes all rows without parameters.
 */
package adshow;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class LoadHistoryDeleteStatement extends SharedSQLiteStatement {

    public final int mode;

    public LoadHistoryDeleteStatement(DownloadInfoDatabase downloadInfoDatabase, int i) {
        super(downloadInfoDatabase);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM load_history_form WHERE code=?";
            default:
                return "DELETE FROM load_history_form";
        }
    }
}
