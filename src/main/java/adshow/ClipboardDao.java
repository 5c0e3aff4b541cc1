package adshow;

import androidx.room.RoomDatabase;

import com.drarelor.database.DownloadInfoDatabase;

import adapters.InsertAdapter;

/**
 * DAO of clipboard_form, the copied URLs already offered to the user. Reads and inserts go through
 * com.airbnb.lottie.f_2 (modes 14 and 15) on these fields.
 */
public final class ClipboardDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final ClipboardEntityAdapter deleteAdapter;
    public final ClipboardEntityAdapter updateAdapter;
    public final ClipboardDeleteStatement deleteStatement;
    public final ClipboardDeleteStatement deleteAllStatement;

    public ClipboardDao(DownloadInfoDatabase db) {
        this.database = db;
        this.insertAdapter = new InsertAdapter(this, db, 10);
        this.deleteAdapter = new ClipboardEntityAdapter(db, 0);
        this.updateAdapter = new ClipboardEntityAdapter(db, 1);
        this.deleteStatement = new ClipboardDeleteStatement(db, 0);
        this.deleteAllStatement = new ClipboardDeleteStatement(db, 1);
    }
}
