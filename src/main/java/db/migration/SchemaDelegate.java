/*
 * Supplies Room's open helper with the schema for one of two databases, chosen by the variant
 * passed in. Variant 0 builds and checks the WorkManager tables: work specs and their
 * dependencies, tags, names, system ids, progress, plus a preference table. Any other value builds
 * and checks the download database's tables for saved files, local videos, load history, browser
 * tabs, bookmarks, search engines, ad counters and clipboard entries. Room calls createAllTables
 * and then onCreate on a new file, dropAllTables on a destructive migration, the pre and post
 * hooks around migrations, onValidateSchema to compare the file with the expected layout, and
 * onOpen when the connection is ready. Every hook switches on the same variant field, so its SQL,
 * expected TableInfo and callbacks all come from one schema.
 */
package db.migration;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;

import com.drarelor.database.DownloadInfoDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds no state beyond the two fields set at construction, so one instance describes a single
 * database for its whole life; a database with the other schema needs its own instance.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owning database object. Only the non-zero branches read it, and they cast it to
     * DownloadInfoDatabase_Impl, so with a non-zero variant it must be that type or the hook
     * throws ClassCastException.
     */
    public final RoomDatabase database;
    /**
     * Fixed at construction and read by every hook, which keeps creation, dropping, validation and
     * callbacks on the same schema.
     */
    public final int variant;

    /**
     * The version is handed to the base Delegate, which Room uses when deciding whether migrations
     * run; the variant and database are only stored here.
     */
    public SchemaDelegate(RoomDatabase database, int version, int variant) {
        // Java requires the superclass call first; nothing reads the two fields during
        // construction, so the order of the assignments that follow does not matter.
        super(version);
        this.variant = variant;
        this.database = database;
    }

    /**
     * Runs every CREATE statement of one schema in one pass. IF NOT EXISTS turns each statement
     * into a no-op when its table or index already exists, so repeating the call on a partly built
     * file does not fail on the objects already there.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Any variant other than 0 selects the download schema; its other methods cast database
        // to DownloadInfoDatabase_Impl.
        switch (this.variant) {
            case 0:
                // Created before WorkSpec, which SQLite accepts because a foreign key target is
                // only resolved when rows are written. The composite key lets a given pair of work
                // ids appear once, and both columns cascade updates and deletes from WorkSpec.id,
                // so deleting a work spec removes every dependency row naming it on either side,
                // provided foreign keys are switched on, as onOpen does for this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // One index per foreign key column, so looking up the rows tied to one work id,
                // from either side, need not scan the whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The table every other table in this schema points at. Its id is the sole key;
                // input_merger_class_name, required_network_type and content_uri_triggers are its
                // only nullable columns, and onValidateSchema declares exactly those three with
                // the not-null flag false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Plain (non-unique) indexes on the two timing columns; onValidateSchema expects
                // both with the same names and columns.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // A tag may be attached to many work specs and a work spec may carry many tags,
                // but each (tag, work spec) pair appears once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // Keyed by work_spec_id alone, so each work spec has at most one system id row,
                // removed with the work spec by the cascade.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Same shape as WorkTag: a name can cover several work specs, with each (name,
                // work spec) pair stored once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // One progress blob per work spec, replaced rather than accumulated because the
                // work spec id is the whole key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // The only table in this schema with no foreign key; long_value is nullable, so a
                // key may be stored without a number.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Room's bookkeeping table, created with the same layout in both branches.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at the fixed id, so running creation again
                // overwrites the stored identity hash instead of adding a row; Room reads this
                // hash back on open to tell whether the file matches the schema it expects.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            default:
                // Thirty-one columns with an auto-assigned id. Apart from file_cache_part and
                // hls_file_cache_part every column is NOT NULL with no default, so an insert must
                // supply all the others or SQLite rejects the row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `super_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `html_url` TEXT NOT NULL, `file_type` INTEGER NOT NULL, `online_play_url` TEXT NOT NULL, `resolution` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `status` INTEGER NOT NULL, `video_download_http_url` TEXT NOT NULL, `auto_download_http_url` TEXT NOT NULL, `audio_content_length` INTEGER NOT NULL, `video_content_length` INTEGER NOT NULL, `file_content_length` INTEGER NOT NULL, `is_can_block` INTEGER NOT NULL, `m3u8_download_http_url` TEXT NOT NULL, `m3u8_original_http_url` TEXT NOT NULL, `flat_online_counts` INTEGER NOT NULL, `flat_cache_counts` INTEGER NOT NULL, `cache_file_content_length` INTEGER NOT NULL, `percent` REAL NOT NULL, `speed` TEXT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `url_Code` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `url_download` TEXT NOT NULL, `cover` TEXT NOT NULL, `web_cookies` TEXT NOT NULL, `subtitle_url` TEXT NOT NULL, `web_headers` TEXT NOT NULL, `file_cache_part` TEXT, `hls_file_cache_part` TEXT)");
                // Unique over the pair, not each column: rows ("a","x") and ("a","y") coexist,
                // while a second ("a","x") collides and is handled by whatever conflict rule the
                // insert uses.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_super_file_code_url_Code` ON `super_file` (`code`, `url_Code`)");
                // All descriptive columns are nullable TEXT, including size, duration and time;
                // only is_new and is_select must be present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_video_form` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `code_id` TEXT, `size` TEXT, `duration` TEXT, `path` TEXT, `time` TEXT, `html_url` TEXT, `is_new` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `type` TEXT)");
                // Unique on code_id, but code_id is nullable and SQLite treats NULLs as distinct
                // in a unique index, so any number of rows without a code_id may coexist while two
                // rows with the same non-null code_id cannot.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_local_video_form_code_id` ON `local_video_form` (`code_id`)");
                // Same column layout as bookmark_form. Only is_collect and id are NOT NULL, and
                // the code index is not unique, so several history rows may share a code.
                db.execSQL("CREATE TABLE IF NOT EXISTS `load_history_form` (`title` TEXT, `http_url` TEXT, `create_time` INTEGER, `code` TEXT, `hash_icon` TEXT, `is_collect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_load_history_form_code` ON `load_history_form` (`code`)");
                // The unique index on tabWebPageId allows at most one tab row per page id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tab_browser_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `tabWebPageId` INTEGER NOT NULL, `isFocus` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tab_browser_item_tabWebPageId` ON `tab_browser_item` (`tabWebPageId`)");
                // Laid out like load_history_form but stored as a separate table with its own
                // index name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_form` (`title` TEXT, `http_url` TEXT, `create_time` INTEGER, `code` TEXT, `hash_icon` TEXT, `is_collect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmark_form_code` ON `bookmark_form` (`code`)");
                // The code index is not unique, so several engines may share a code.
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_engine` (`title` TEXT, `http_url` TEXT, `search_url` TEXT, `code` TEXT, `is_collect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_engine_code` ON `search_engine` (`code`)");
                // Holds two counters and an id, with no index; onValidateSchema expects an empty
                // index set for it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ad_show_form` (`interstitial_ad_show_count` INTEGER NOT NULL, `rewarded_ad` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Every column is NOT NULL, and code is indexed without uniqueness, so the same
                // code may be recorded more than once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `clipboard_form` (`url` TEXT NOT NULL, `time` INTEGER NOT NULL, `code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_clipboard_form_code` ON `clipboard_form` (`code`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same bookkeeping row as the other branch, holding this schema's own hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65273f1e6f890b12cc060c25dc1ff16e')");
                return;
        }
    }

    /**
     * Drops each entity table of the selected schema. SQLite removes a table's indexes with it, so
     * no DROP INDEX is needed, and IF EXISTS lets the call succeed when some tables were never
     * created. room_master_table is not dropped here.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        List mCallbacks;
        int size;
        switch (this.variant) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                // WorkManager's own database runs its callbacks; no download database is built
                // with variant 0.
                return;
            default:
                // None of the download tables declares a foreign key, so the order of these drops
                // carries no dependency.
                db.execSQL("DROP TABLE IF EXISTS `super_file`");
                db.execSQL("DROP TABLE IF EXISTS `local_video_form`");
                db.execSQL("DROP TABLE IF EXISTS `load_history_form`");
                db.execSQL("DROP TABLE IF EXISTS `tab_browser_item`");
                db.execSQL("DROP TABLE IF EXISTS `bookmark_form`");
                db.execSQL("DROP TABLE IF EXISTS `search_engine`");
                db.execSQL("DROP TABLE IF EXISTS `ad_show_form`");
                db.execSQL("DROP TABLE IF EXISTS `clipboard_form`");
                // A null callbacks list skips the loop.
                mCallbacks = ((DownloadInfoDatabase_Impl) this.database).callbacks;
                // The list size is read once before the loop, so each callback present at that
                // moment gets onDestructiveMigration on the same connection, in list order, after
                // all tables are gone.
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((RoomDatabase.Callback) ((DownloadInfoDatabase_Impl) this.database).callbacks.get(i3)).onDestructiveMigration(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs after createAllTables on a new file. Variant 0 notifies nothing; other variants pass
     * the connection to each registered callback's onCreate in list order, and a null list means
     * no callback runs.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List mCallbacks;
        int size;
        switch (this.variant) {
            case 0:
                return;
            default:
                mCallbacks = ((DownloadInfoDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((RoomDatabase.Callback) ((DownloadInfoDatabase_Impl) this.database).callbacks.get(i3)).onCreate(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Called when the connection is ready for use; each variant prepares the connection in its own
     * way before any queries.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        List mCallbacks;
        int i;
        int size;
        switch (this.variant) {
            case 0:
                // SQLite keeps foreign key enforcement off per connection and does not store the
                // setting in the file, so it is switched on at every open; without it the CASCADE
                // rules declared in createAllTables would leave dependent rows behind when a work
                // spec is deleted.
                db.execSQL("PRAGMA foreign_keys = ON");
                return;
            // Foreign keys are not enabled in this branch; none of the download tables declares
            // one. The connection is stored on the database object before the invalidation tracker
            // is set up from it.
            default:
                ((DownloadInfoDatabase_Impl) this.database).db = db;
                ((DownloadInfoDatabase_Impl) this.database).initInvalidationTracker(db);
                // A null callback list ends the method once the connection and tracker are set.
                mCallbacks = ((DownloadInfoDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (i = 0; i < size; i++) {
                        // Callbacks run last, after the connection and the invalidation tracker are set.
                        ((RoomDatabase.Callback) ((DownloadInfoDatabase_Impl) this.database).callbacks.get(i)).onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Nothing runs before migrations for either variant, so migrations see the file exactly as
     * found.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Both branches make the same call, so the variant has no effect here. After migrations the
     * helper removes the FTS synchronization triggers Room tracks in the file.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    /**
     * For each table, builds the expected TableInfo, reads the real one with TableInfo.read and
     * compares them with equals. The checks run in a fixed order, each nested inside the previous
     * success, so the first mismatch ends the walk and its result names only that table, followed
     * by the expected and found descriptions. Only when every table matches is a successful result
     * with a null message returned.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap;
        HashSet hashSet;
        ValidationResult result;
        HashSet hashSet2;
        HashSet hashSet3;
        switch (this.variant) {
            case 0:
                // Each map has one entry per column, keyed by name, so the order of the puts does
                // not affect the comparison. Column takes the name, SQL type, not-null flag,
                // primary key position and a default value (null throughout). Positions 1 and 2
                // give the order inside the composite key (work_spec_id, prerequisite_id); 0 marks
                // a column outside the key.
                hashMap = new HashMap(2);
                hashMap.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap.put("prerequisite_id", new Column("prerequisite_id", "TEXT", true, 2, null, 1));
                // ForeignKey takes the referenced table, the on-delete and on-update actions, the
                // local columns and the referenced columns; these must agree with the CASCADE
                // clauses in createAllTables for the comparison to pass.
                hashSet = new HashSet(2);
                hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"prerequisite_id"}), Arrays.asList(new String[]{"id"})));
                // Index takes the name, the unique flag, the columns and a column order list,
                // which this schema leaves null.
                hashSet2 = new HashSet(2);
                hashSet2.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"}), null));
                hashSet2.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList(new String[]{"prerequisite_id"}), null));
                TableInfo tableInfo = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
                // Reads the table as it actually exists in the connected file, for comparison with
                // the expected description just built.
                TableInfo read = TableInfo.read(db, "Dependency");
                if (tableInfo.equals(read)) {
                    // Capacity 25 equals the number of WorkSpec columns added below; only id
                    // carries primary key position 1.
                    hashMap = new HashMap(25);
                    hashMap.put("id", new Column("id", "TEXT", true, 1, null, 1));
                    hashMap.put("state", new Column("state", "INTEGER", true, 0, null, 1));
                    hashMap.put("worker_class_name", new Column("worker_class_name", "TEXT", true, 0, null, 1));
                    hashMap.put("input_merger_class_name", new Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                    hashMap.put("input", new Column("input", "BLOB", true, 0, null, 1));
                    hashMap.put("output", new Column("output", "BLOB", true, 0, null, 1));
                    hashMap.put("initial_delay", new Column("initial_delay", "INTEGER", true, 0, null, 1));
                    hashMap.put("interval_duration", new Column("interval_duration", "INTEGER", true, 0, null, 1));
                    hashMap.put("flex_duration", new Column("flex_duration", "INTEGER", true, 0, null, 1));
                    hashMap.put("run_attempt_count", new Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                    hashMap.put("backoff_policy", new Column("backoff_policy", "INTEGER", true, 0, null, 1));
                    hashMap.put("backoff_delay_duration", new Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                    hashMap.put("period_start_time", new Column("period_start_time", "INTEGER", true, 0, null, 1));
                    hashMap.put("minimum_retention_duration", new Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                    hashMap.put("schedule_requested_at", new Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                    hashMap.put("run_in_foreground", new Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                    hashMap.put("out_of_quota_policy", new Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                    hashMap.put("required_network_type", new Column("required_network_type", "INTEGER", false, 0, null, 1));
                    hashMap.put("requires_charging", new Column("requires_charging", "INTEGER", true, 0, null, 1));
                    hashMap.put("requires_device_idle", new Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                    hashMap.put("requires_battery_not_low", new Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                    hashMap.put("requires_storage_not_low", new Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                    hashMap.put("trigger_content_update_delay", new Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                    hashMap.put("trigger_max_content_delay", new Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                    hashMap.put("content_uri_triggers", new Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                    // WorkSpec is referenced by the other tables but declares no foreign key of
                    // its own, so its expected set is empty.
                    hashSet = new HashSet(0);
                    hashSet2 = new HashSet(2);
                    hashSet2.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList(new String[]{"schedule_requested_at"}), null));
                    hashSet2.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList(new String[]{"period_start_time"}), null));
                    tableInfo = new TableInfo("WorkSpec", hashMap, hashSet, hashSet2);
                    read = TableInfo.read(db, "WorkSpec");
                    // A single differing attribute fails the check, for example the file holding
                    // input_merger_class_name as NOT NULL while the expected column says nullable.
                    if (tableInfo.equals(read)) {
                        hashMap = new HashMap(2);
                        hashMap.put("tag", new Column("tag", "TEXT", true, 1, null, 1));
                        hashMap.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                        hashSet = new HashSet(1);
                        hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                        hashSet2 = new HashSet(1);
                        hashSet2.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"}), null));
                        tableInfo = new TableInfo("WorkTag", hashMap, hashSet, hashSet2);
                        read = TableInfo.read(db, "WorkTag");
                        if (tableInfo.equals(read)) {
                            hashMap = new HashMap(2);
                            hashMap.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                            hashMap.put("system_id", new Column("system_id", "INTEGER", true, 0, null, 1));
                            hashSet = new HashSet(1);
                            hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                            // SystemIdInfo is created without an index, so an empty set is
                            // expected.
                            hashSet2 = new HashSet(0);
                            tableInfo = new TableInfo("SystemIdInfo", hashMap, hashSet, hashSet2);
                            read = TableInfo.read(db, "SystemIdInfo");
                            if (tableInfo.equals(read)) {
                                hashMap = new HashMap(2);
                                hashMap.put("name", new Column("name", "TEXT", true, 1, null, 1));
                                hashMap.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                                hashSet = new HashSet(1);
                                hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                                hashSet2 = new HashSet(1);
                                hashSet2.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"}), null));
                                tableInfo = new TableInfo("WorkName", hashMap, hashSet, hashSet2);
                                read = TableInfo.read(db, "WorkName");
                                if (tableInfo.equals(read)) {
                                    hashMap = new HashMap(2);
                                    hashMap.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                                    hashMap.put("progress", new Column("progress", "BLOB", true, 0, null, 1));
                                    hashSet = new HashSet(1);
                                    hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                                    hashSet2 = new HashSet(0);
                                    tableInfo = new TableInfo("WorkProgress", hashMap, hashSet, hashSet2);
                                    read = TableInfo.read(db, "WorkProgress");
                                    if (tableInfo.equals(read)) {
                                        hashMap = new HashMap(2);
                                        hashMap.put("key", new Column("key", "TEXT", true, 1, null, 1));
                                        hashMap.put("long_value", new Column("long_value", "INTEGER", false, 0, null, 1));
                                        hashSet3 = new HashSet(0);
                                        hashSet2 = new HashSet(0);
                                        // Preference is the last table checked for this schema, so
                                        // a match here is the only path to a successful result.
                                        tableInfo = new TableInfo("Preference", hashMap, hashSet3, hashSet2);
                                        read = TableInfo.read(db, "Preference");
                                        if (tableInfo.equals(read)) {
                                            // All seven tables matched; a null message accompanies
                                            // success.
                                            result = new ValidationResult(true, null);
                                            break;
                                        }
                                        // Each failure message pairs the table name with its
                                        // entity class name in parentheses, then the expected and
                                        // found TableInfo text, so a mismatch can be traced to the
                                        // exact table.
                                        result = new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                                        break;
                                    }
                                    result = new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                                    break;
                                }
                                result = new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                                break;
                            }
                            result = new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                            break;
                        }
                        result = new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                        break;
                    }
                    result = new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                    break;
                }
                // Reached only when the first table fails. tableInfo and read are reassigned for
                // every table, so each message prints the pair that actually failed.
                result = new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                break;
            default:
                // Capacity 31 equals the column count of super_file; id is the only column with
                // primary key position 1.
                hashMap = new HashMap(31);
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("html_url", new Column("html_url", "TEXT", true, 0, null, 1));
                hashMap.put("file_type", new Column("file_type", "INTEGER", true, 0, null, 1));
                hashMap.put("online_play_url", new Column("online_play_url", "TEXT", true, 0, null, 1));
                hashMap.put("resolution", new Column("resolution", "TEXT", true, 0, null, 1));
                hashMap.put("video_file_path", new Column("video_file_path", "TEXT", true, 0, null, 1));
                hashMap.put("status", new Column("status", "INTEGER", true, 0, null, 1));
                hashMap.put("video_download_http_url", new Column("video_download_http_url", "TEXT", true, 0, null, 1));
                hashMap.put("auto_download_http_url", new Column("auto_download_http_url", "TEXT", true, 0, null, 1));
                hashMap.put("audio_content_length", new Column("audio_content_length", "INTEGER", true, 0, null, 1));
                hashMap.put("video_content_length", new Column("video_content_length", "INTEGER", true, 0, null, 1));
                hashMap.put("file_content_length", new Column("file_content_length", "INTEGER", true, 0, null, 1));
                hashMap.put("is_can_block", new Column("is_can_block", "INTEGER", true, 0, null, 1));
                hashMap.put("m3u8_download_http_url", new Column("m3u8_download_http_url", "TEXT", true, 0, null, 1));
                hashMap.put("m3u8_original_http_url", new Column("m3u8_original_http_url", "TEXT", true, 0, null, 1));
                hashMap.put("flat_online_counts", new Column("flat_online_counts", "INTEGER", true, 0, null, 1));
                hashMap.put("flat_cache_counts", new Column("flat_cache_counts", "INTEGER", true, 0, null, 1));
                hashMap.put("cache_file_content_length", new Column("cache_file_content_length", "INTEGER", true, 0, null, 1));
                hashMap.put("percent", new Column("percent", "REAL", true, 0, null, 1));
                hashMap.put("speed", new Column("speed", "TEXT", true, 0, null, 1));
                hashMap.put("title", new Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("code", new Column("code", "TEXT", true, 0, null, 1));
                hashMap.put("url_Code", new Column("url_Code", "TEXT", true, 0, null, 1));
                hashMap.put("create_time", new Column("create_time", "INTEGER", true, 0, null, 1));
                hashMap.put("url_download", new Column("url_download", "TEXT", true, 0, null, 1));
                hashMap.put("cover", new Column("cover", "TEXT", true, 0, null, 1));
                hashMap.put("web_cookies", new Column("web_cookies", "TEXT", true, 0, null, 1));
                hashMap.put("subtitle_url", new Column("subtitle_url", "TEXT", true, 0, null, 1));
                hashMap.put("web_headers", new Column("web_headers", "TEXT", true, 0, null, 1));
                // The two nullable columns of super_file, matching the only columns created
                // without NOT NULL.
                hashMap.put("file_cache_part", new Column("file_cache_part", "TEXT", false, 0, null, 1));
                hashMap.put("hls_file_cache_part", new Column("hls_file_cache_part", "TEXT", false, 0, null, 1));
                // No download table has foreign keys, so every expected foreign key set in this
                // branch is empty.
                hashSet = new HashSet(0);
                hashSet3 = new HashSet(1);
                // Unlike variant 0, index orders are given as ASC lists, one entry per column;
                // this matches the CREATE INDEX statements, which name no direction and so default
                // to ascending in SQLite.
                hashSet3.add(new Index("index_super_file_code_url_Code", true, Arrays.asList(new String[]{"code", "url_Code"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                tableInfo = new TableInfo("super_file", hashMap, hashSet, hashSet3);
                read = TableInfo.read(db, "super_file");
                if (tableInfo.equals(read)) {
                    hashMap = new HashMap(11);
                    hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                    hashMap.put("fileName", new Column("fileName", "TEXT", false, 0, null, 1));
                    // Declared nullable while covered by the unique index checked below, matching
                    // the table definition.
                    hashMap.put("code_id", new Column("code_id", "TEXT", false, 0, null, 1));
                    hashMap.put("size", new Column("size", "TEXT", false, 0, null, 1));
                    hashMap.put("duration", new Column("duration", "TEXT", false, 0, null, 1));
                    hashMap.put("path", new Column("path", "TEXT", false, 0, null, 1));
                    hashMap.put("time", new Column("time", "TEXT", false, 0, null, 1));
                    hashMap.put("html_url", new Column("html_url", "TEXT", false, 0, null, 1));
                    hashMap.put("is_new", new Column("is_new", "INTEGER", true, 0, null, 1));
                    hashMap.put("is_select", new Column("is_select", "INTEGER", true, 0, null, 1));
                    hashMap.put("type", new Column("type", "TEXT", false, 0, null, 1));
                    hashSet = new HashSet(0);
                    hashSet3 = new HashSet(1);
                    hashSet3.add(new Index("index_local_video_form_code_id", true, Arrays.asList(new String[]{"code_id"}), Arrays.asList(new String[]{"ASC"})));
                    tableInfo = new TableInfo("local_video_form", hashMap, hashSet, hashSet3);
                    read = TableInfo.read(db, "local_video_form");
                    if (tableInfo.equals(read)) {
                        hashMap = new HashMap(7);
                        hashMap.put("title", new Column("title", "TEXT", false, 0, null, 1));
                        hashMap.put("http_url", new Column("http_url", "TEXT", false, 0, null, 1));
                        hashMap.put("create_time", new Column("create_time", "INTEGER", false, 0, null, 1));
                        hashMap.put("code", new Column("code", "TEXT", false, 0, null, 1));
                        hashMap.put("hash_icon", new Column("hash_icon", "TEXT", false, 0, null, 1));
                        hashMap.put("is_collect", new Column("is_collect", "INTEGER", true, 0, null, 1));
                        // Listed last, as in the CREATE statement, though the map is keyed by name
                        // so position in the puts does not matter.
                        hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                        hashSet = new HashSet(0);
                        hashSet3 = new HashSet(1);
                        hashSet3.add(new Index("index_load_history_form_code", false, Arrays.asList(new String[]{"code"}), Arrays.asList(new String[]{"ASC"})));
                        tableInfo = new TableInfo("load_history_form", hashMap, hashSet, hashSet3);
                        read = TableInfo.read(db, "load_history_form");
                        if (tableInfo.equals(read)) {
                            hashMap = new HashMap(5);
                            hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                            hashMap.put("title", new Column("title", "TEXT", true, 0, null, 1));
                            hashMap.put("url", new Column("url", "TEXT", true, 0, null, 1));
                            hashMap.put("tabWebPageId", new Column("tabWebPageId", "INTEGER", true, 0, null, 1));
                            hashMap.put("isFocus", new Column("isFocus", "INTEGER", true, 0, null, 1));
                            hashSet = new HashSet(0);
                            hashSet3 = new HashSet(1);
                            hashSet3.add(new Index("index_tab_browser_item_tabWebPageId", true, Arrays.asList(new String[]{"tabWebPageId"}), Arrays.asList(new String[]{"ASC"})));
                            tableInfo = new TableInfo("tab_browser_item", hashMap, hashSet, hashSet3);
                            read = TableInfo.read(db, "tab_browser_item");
                            if (tableInfo.equals(read)) {
                                hashMap = new HashMap(7);
                                hashMap.put("title", new Column("title", "TEXT", false, 0, null, 1));
                                hashMap.put("http_url", new Column("http_url", "TEXT", false, 0, null, 1));
                                hashMap.put("create_time", new Column("create_time", "INTEGER", false, 0, null, 1));
                                hashMap.put("code", new Column("code", "TEXT", false, 0, null, 1));
                                hashMap.put("hash_icon", new Column("hash_icon", "TEXT", false, 0, null, 1));
                                hashMap.put("is_collect", new Column("is_collect", "INTEGER", true, 0, null, 1));
                                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                                hashSet = new HashSet(0);
                                hashSet3 = new HashSet(1);
                                hashSet3.add(new Index("index_bookmark_form_code", false, Arrays.asList(new String[]{"code"}), Arrays.asList(new String[]{"ASC"})));
                                tableInfo = new TableInfo("bookmark_form", hashMap, hashSet, hashSet3);
                                read = TableInfo.read(db, "bookmark_form");
                                if (tableInfo.equals(read)) {
                                    hashMap = new HashMap(6);
                                    hashMap.put("title", new Column("title", "TEXT", false, 0, null, 1));
                                    hashMap.put("http_url", new Column("http_url", "TEXT", false, 0, null, 1));
                                    hashMap.put("search_url", new Column("search_url", "TEXT", false, 0, null, 1));
                                    hashMap.put("code", new Column("code", "TEXT", false, 0, null, 1));
                                    hashMap.put("is_collect", new Column("is_collect", "INTEGER", true, 0, null, 1));
                                    hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                                    hashSet = new HashSet(0);
                                    hashSet3 = new HashSet(1);
                                    hashSet3.add(new Index("index_search_engine_code", false, Arrays.asList(new String[]{"code"}), Arrays.asList(new String[]{"ASC"})));
                                    tableInfo = new TableInfo("search_engine", hashMap, hashSet, hashSet3);
                                    read = TableInfo.read(db, "search_engine");
                                    if (tableInfo.equals(read)) {
                                        hashMap = new HashMap(3);
                                        hashMap.put("interstitial_ad_show_count", new Column("interstitial_ad_show_count", "INTEGER", true, 0, null, 1));
                                        hashMap.put("rewarded_ad", new Column("rewarded_ad", "INTEGER", true, 0, null, 1));
                                        hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                                        hashSet = new HashSet(0);
                                        // ad_show_form has no index, so both sets are empty.
                                        hashSet3 = new HashSet(0);
                                        tableInfo = new TableInfo("ad_show_form", hashMap, hashSet, hashSet3);
                                        read = TableInfo.read(db, "ad_show_form");
                                        if (tableInfo.equals(read)) {
                                            hashMap = new HashMap(4);
                                            hashMap.put("url", new Column("url", "TEXT", true, 0, null, 1));
                                            hashMap.put("time", new Column("time", "INTEGER", true, 0, null, 1));
                                            hashMap.put("code", new Column("code", "TEXT", true, 0, null, 1));
                                            hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                                            hashSet = new HashSet(0);
                                            hashSet3 = new HashSet(1);
                                            hashSet3.add(new Index("index_clipboard_form_code", false, Arrays.asList(new String[]{"code"}), Arrays.asList(new String[]{"ASC"})));
                                            tableInfo = new TableInfo("clipboard_form", hashMap, hashSet, hashSet3);
                                            read = TableInfo.read(db, "clipboard_form");
                                            // Last table of this schema: a mismatch produces the
                                            // failure result, otherwise the method succeeds.
                                            if (!tableInfo.equals(read)) {
                                                result = new ValidationResult(false, "clipboard_form(com.drarelor.database.browser.ClipboardEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                                                break;
                                            }
                                            // Returns directly instead of breaking; the result is
                                            // the same as the success path in the variant 0
                                            // branch.
                                            return new ValidationResult(true, null);
                                        }
                                        result = new ValidationResult(false, "ad_show_form(com.drarelor.database.browser.AdShow).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                                        break;
                                    }
                                    result = new ValidationResult(false, "search_engine(com.drarelor.database.browser.SearchEngine).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                                    break;
                                }
                                result = new ValidationResult(false, "bookmark_form(com.drarelor.database.browser.BookMark).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                                break;
                            }
                            result = new ValidationResult(false, "tab_browser_item(com.drarelor.database.browser.TabBrowserItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                            break;
                        }
                        result = new ValidationResult(false, "load_history_form(com.drarelor.database.browser.LoadHistory).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                        break;
                    }
                    result = new ValidationResult(false, "local_video_form(com.drarelor.database.media.LocalVideo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                    break;
                }
                result = new ValidationResult(false, "super_file(com.drarelor.database.file.SuperFile).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                break;
        }
        // Whichever branch broke out of the switch has set result to either success or the first
        // table mismatch.
        return result;
    }
}
