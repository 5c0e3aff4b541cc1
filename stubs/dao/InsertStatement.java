// Stand-in for WorkManager's generated WorkProgress insert adapter, named by ScopedStore's dead kind 8.
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts or replaces WorkProgress rows with no null checks, unlike WorkManager, which binds NULL
 * for null fields.
 */
public final class InsertStatement extends EntityInsertionAdapter<Record> {
    public InsertStatement(Object owner, RoomDatabase database, int kind) { super(database); }

    @Override
    protected String createQuery() { return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"; }

    @Override
    protected void bind(SupportSQLiteStatement statement, Record record) {
        statement.bindString(1, record.workSpecId);
        statement.bindBlob(2, record.progress);
    }
}
