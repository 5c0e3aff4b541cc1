/*
 * Supplies the SQL for Room's reusable ad_show_form delete statements: kind 0 deletes the row
 * whose id is bound to parameter 1, and any other kind clears the whole table.
 */
package adshow;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class AdShowStatement extends SharedSQLiteStatement {
    public final int kind;

    public AdShowStatement(DownloadInfoDatabase database, int i) {
        super(database);

        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM ad_show_form WHERE id=?";
            default:
                return "DELETE FROM ad_show_form";
        }
    }
}
