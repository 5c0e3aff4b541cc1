package adshow;

import androidx.room.RoomDatabase;

import com.drarelor.database.DownloadInfoDatabase;

import adapters.InsertAdapter;

/**
 * DAO of load_history_form, the browsing history. Rows are written through com.airbnb.lottie.f_2
 * (mode 16) and read through LoadHistoryQuery, both on this DAO's fields.
 */
public final class LoadHistoryDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final BookmarkDeleteAdapter deleteAdapter;
    public final LoadHistoryDeleteStatement deleteByCode;
    public final LoadHistoryDeleteStatement deleteAll;

    public LoadHistoryDao(DownloadInfoDatabase db) {
        this.database = db;
        this.insertAdapter = new InsertAdapter(this, db, 9);
        this.deleteAdapter = new BookmarkDeleteAdapter(this, db, 1);
        this.deleteByCode = new LoadHistoryDeleteStatement(db, 0);
        this.deleteAll = new LoadHistoryDeleteStatement(db, 1);
    }
}
