package v5;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** The cursor column lookup the DAO queries call as z_2.g. */
public final class z_2 {
    public static int g(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
