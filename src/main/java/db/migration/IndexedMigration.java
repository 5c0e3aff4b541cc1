package db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades the download database from version n to n + 1. The repo keeps no schema of the older
 * versions, so each step creates whatever table or index of the current schema is missing
 * (CREATE ... IF NOT EXISTS) and leaves existing rows alone.
 */
public final class IndexedMigration extends Migration {
    public IndexedMigration(int version) {
        super(version, version + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        new SchemaDelegate(null, endVersion, 1).createAllTables(db);
    }
}
