// Stand-in for WorkManager's generated WorkProgress delete statements (by id, all), named by ScopedStore's dead kind 8.
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QueryStatement extends SharedSQLiteStatement {
    private final int kind;

    public QueryStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() { return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress"; }
}
