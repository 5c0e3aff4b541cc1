package adshow;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarelor.database.DownloadInfoDatabase;

// Mode 0 deletes bookmark rows by id; any other mode deletes load history rows by id.
public final class BookmarkDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public final int mode;
    public final Object dao;

    public BookmarkDeleteAdapter(Object dao, DownloadInfoDatabase downloadInfoDatabase, int i) {
        super(downloadInfoDatabase);
        this.mode = i;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `bookmark_form` WHERE `id` = ?";
            default:
                return "DELETE FROM `load_history_form` WHERE `id` = ?";
        }
    }

    /**
     * Binds the id to parameter 1, the only placeholder in createQuery(). Mode 0 expects a BookMark and
     * other modes a LoadHistoryEntity, so any other object fails the cast.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                BookMark bookMark = (BookMark) obj;
                statement.bindLong(1, (long) bookMark.id);
                return;
            default:
                LoadHistoryEntity loadHistoryEntity = (LoadHistoryEntity) obj;
                statement.bindLong(1, (long) loadHistoryEntity.id);
                return;
        }
    }
}
