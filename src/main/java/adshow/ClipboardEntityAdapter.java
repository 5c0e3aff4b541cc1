package adshow;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarelor.database.DownloadInfoDatabase;

// Mode 0 deletes a clipboard row by id; any other mode updates it.
public final class ClipboardEntityAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public final int mode;

    public ClipboardEntityAdapter(DownloadInfoDatabase downloadInfoDatabase, int i) {
        super(downloadInfoDatabase);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `clipboard_form` WHERE `id` = ?";
            default:
                // With UPDATE OR REPLACE, if the new values clash with another row's unique key,
                // SQLite deletes that row instead of failing.
                return "UPDATE OR REPLACE `clipboard_form` SET `url` = ?,`time` = ?,`code` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                bindEntity(statement, (ClipboardEntity) obj);
                return;
            default:
                bindEntity(statement, (ClipboardEntity) obj);
                return;
        }
    }

    /**
     * Parameter positions must match the placeholders in createQuery(). Mode 0 binds only the id, and other
     * modes bind five values.
     */
    public final void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, ClipboardEntity clipboardEntity) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, (long) clipboardEntity.id);
                return;
            default:
                String url = clipboardEntity.url;
                // A null url or code takes the bindNull branch instead of bindString.
                if (url == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, url);
                }
                statement.bindLong(2, clipboardEntity.time);
                String code = clipboardEntity.code;
                if (code == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, code);
                }
                // The id fills both the SET value at position 4 and the WHERE key at position 5,
                // so the row keeps its id.
                long id = (long) clipboardEntity.id;
                statement.bindLong(4, id);
                statement.bindLong(5, id);
                return;
        }
    }
}
