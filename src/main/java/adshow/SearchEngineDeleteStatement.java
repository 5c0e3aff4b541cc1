/*
 * Supplies the SQL for Room's shared, reusable delete statements on search_engine: kind 0 deletes
 * rows with a given code (one argument), and any other kind deletes every row.
 */
package adshow;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SearchEngineDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public SearchEngineDeleteStatement(DownloadInfoDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM search_engine WHERE code=?";
            default:
                return "DELETE FROM search_engine";
        }
    }
}
