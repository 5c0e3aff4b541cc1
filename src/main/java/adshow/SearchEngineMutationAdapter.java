/*
 * Lets Room delete or update search_engine rows from SearchEngine objects, with kind choosing the
 * operation: 0 deletes by id, and any other value updates every column. Room asks createQuery for
 * the SQL and calls bind once per entity. bind forwards to bindEntity, which fills the
 * placeholders in the order the SQL lists them.
 */
package adshow;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchEngineMutationAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public SearchEngineMutationAdapter(DownloadInfoDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `search_engine` WHERE `id` = ?";
            default:
                // UPDATE OR REPLACE makes SQLite resolve a constraint conflict by replacing the
                // conflicting row instead of failing.
                return "UPDATE OR REPLACE `search_engine` SET `title` = ?,`http_url` = ?,`search_url` = ?,`code` = ?,`is_collect` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (SearchEngine) obj);
                return;
            default:
                bindEntity(statement, (SearchEngine) obj);
                return;
        }
    }

    public final void bindEntity(SupportSQLiteStatement statement, SearchEngine searchEngine) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, searchEngine.id);
                return;
            default:
                // Null strings are bound as SQL NULL so the nullable columns keep their nulls.
                String title = searchEngine.title;
                if (title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, title);
                }
                String httpUrl = searchEngine.httpUrl;
                if (httpUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, httpUrl);
                }
                String searchUrl = searchEngine.searchUrl;
                if (searchUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, searchUrl);
                }
                String code = searchEngine.code;
                if (code == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, code);
                }
                // The boolean is stored as 1 or 0, and the same id fills both the new id (slot 6)
                // and the WHERE key (slot 7), so the row keeps its id: an engine with id 5 and
                // isCollect true binds 1, 5, 5 to the last three slots.
                statement.bindLong(5, searchEngine.isCollect ? 1L : 0L);
                long id = searchEngine.id;
                statement.bindLong(6, id);
                statement.bindLong(7, id);
                return;
        }
    }
}
