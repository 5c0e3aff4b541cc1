package app.room.coroutines;

import androidx.room.RoomSQLiteQuery;

/** m0_2.b(argCount, sql) is how the DAO callers acquire a androidx.room.RoomSQLiteQuery. */
public final class m0_2 {
    public static RoomSQLiteQuery b(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
