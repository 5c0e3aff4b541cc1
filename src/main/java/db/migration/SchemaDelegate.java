package db.migration;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.play.core.assetpacks.o0_2;
import com.drarelor.database.DownloadInfoDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.room.coroutines.HttpClient;
import app.room.coroutines.RoomDatabase;
import app.room.coroutines.ValidationResult;
import schema.Column;
import schema.ForeignKey;
import schema.Index;
import schema.TableInfo;
import sqlite.SupportSQLiteDatabase;

/**
 * Creates, drops, opens, migrates and validates one of two schemas, chosen by variant: 0 for the
 * WorkSpec tables, any other value for the super_file tables. The database field must be the
 * implementation that matches this choice.
 */
public final class SchemaDelegate extends HttpClient {
    public final RoomDatabase database;
    public final int variant;

    /**
     * version goes to the superclass. variant is fixed for the life of the object and picks the
     * branch in every method.
     */
    public SchemaDelegate(RoomDatabase database, int version, int variant) {
        super(version, 0);
        this.variant = variant;
        this.database = database;
    }

    /**
     * This creates every table and index of the chosen schema, then records its identity hash in
     * room_master_table.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Any variant other than 0 selects the download schema. The other methods cast database by
        // the same rule, so variant 0 needs a WorkDatabase_Impl and any other value needs a
        // DownloadInfoDatabase_Impl, or the first cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                // Dependency names WorkSpec before WorkSpec is created. SQLite accepts this
                // because foreign keys are checked when rows change, not when a table is created.
                // IF NOT EXISTS makes each statement a no-op for a table that is already present,
                // so a rerun creates only what is missing and leaves existing tables as they are.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed key 42 keeps a single row. Running this again
                // overwrites the stored hash rather than adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            default:
                // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so new ids
                // always exceed every id used before.
                db.execSQL("CREATE TABLE IF NOT EXISTS `super_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `html_url` TEXT NOT NULL, `file_type` INTEGER NOT NULL, `online_play_url` TEXT NOT NULL, `resolution` TEXT NOT NULL, `video_file_path` TEXT NOT NULL, `status` INTEGER NOT NULL, `video_download_http_url` TEXT NOT NULL, `auto_download_http_url` TEXT NOT NULL, `audio_content_length` INTEGER NOT NULL, `video_content_length` INTEGER NOT NULL, `file_content_length` INTEGER NOT NULL, `is_can_block` INTEGER NOT NULL, `m3u8_download_http_url` TEXT NOT NULL, `m3u8_original_http_url` TEXT NOT NULL, `flat_online_counts` INTEGER NOT NULL, `flat_cache_counts` INTEGER NOT NULL, `cache_file_content_length` INTEGER NOT NULL, `percent` REAL NOT NULL, `speed` TEXT NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `url_Code` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `url_download` TEXT NOT NULL, `cover` TEXT NOT NULL, `web_cookies` TEXT NOT NULL, `subtitle_url` TEXT NOT NULL, `web_headers` TEXT NOT NULL, `file_cache_part` TEXT, `hls_file_cache_part` TEXT)");
                // Only one super_file row may exist per (code, url_Code) pair, and a second insert
                // with the same pair violates this index. Both columns are NOT NULL, so no row can
                // escape the rule through a NULL.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_super_file_code_url_Code` ON `super_file` (`code`, `url_Code`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_video_form` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `code_id` TEXT, `size` TEXT, `duration` TEXT, `path` TEXT, `time` TEXT, `html_url` TEXT, `is_new` INTEGER NOT NULL, `is_select` INTEGER NOT NULL, `type` TEXT)");
                // code_id is nullable, and SQLite treats NULLs as distinct in a unique index. Any
                // number of rows may have a null code_id, while non-null values stay unique.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_local_video_form_code_id` ON `local_video_form` (`code_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `load_history_form` (`title` TEXT, `http_url` TEXT, `create_time` INTEGER, `code` TEXT, `hash_icon` TEXT, `is_collect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_load_history_form_code` ON `load_history_form` (`code`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tab_browser_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `tabWebPageId` INTEGER NOT NULL, `isFocus` INTEGER NOT NULL)");
                // There is at most one tab row per tabWebPageId.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tab_browser_item_tabWebPageId` ON `tab_browser_item` (`tabWebPageId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_form` (`title` TEXT, `http_url` TEXT, `create_time` INTEGER, `code` TEXT, `hash_icon` TEXT, `is_collect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_bookmark_form_code` ON `bookmark_form` (`code`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_engine` (`title` TEXT, `http_url` TEXT, `search_url` TEXT, `code` TEXT, `is_collect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_engine_code` ON `search_engine` (`code`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ad_show_form` (`interstitial_ad_show_count` INTEGER NOT NULL, `rewarded_ad` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `clipboard_form` (`url` TEXT NOT NULL, `time` INTEGER NOT NULL, `code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_clipboard_form_code` ON `clipboard_form` (`code`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This uses the same single row with id 42 as the work schema, holding this
                // schema's own hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65273f1e6f890b12cc060c25dc1ff16e')");
                return;
        }
    }

    /**
     * Drops every table of the chosen schema, then walks its callback list. The room_master_table
     * row is left in place.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        List mCallbacks;
        int size;
        switch (this.variant) {
            case 0:
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                // WorkSpec is dropped while WorkTag, SystemIdInfo, WorkName and WorkProgress still
                // exist. With foreign keys on, the implicit delete that SQLite performs for DROP
                // TABLE cascades into their rows instead of failing. Those tables are dropped
                // right after.
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                // A null callbacks list skips the loop. Each element is cast to DatabaseCallback,
                // so an element of any other type throws ClassCastException.
                mCallbacks = ((WorkDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i2)).getClass();
                    }
                    return;
                }
                return;
            default:
                db.execSQL("DROP TABLE IF EXISTS `super_file`");
                db.execSQL("DROP TABLE IF EXISTS `local_video_form`");
                db.execSQL("DROP TABLE IF EXISTS `load_history_form`");
                db.execSQL("DROP TABLE IF EXISTS `tab_browser_item`");
                db.execSQL("DROP TABLE IF EXISTS `bookmark_form`");
                db.execSQL("DROP TABLE IF EXISTS `search_engine`");
                db.execSQL("DROP TABLE IF EXISTS `ad_show_form`");
                db.execSQL("DROP TABLE IF EXISTS `clipboard_form`");
                // This follows the same null check and cast rule as the work branch, applied to
                // the download database's list.
                mCallbacks = ((DownloadInfoDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((DatabaseCallback) ((DownloadInfoDatabase_Impl) this.database).callbacks.get(i3)).getClass();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * No statement runs against db here. Only the callback list matching the variant is walked.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List mCallbacks;
        int size;
        switch (this.variant) {
            case 0:
                mCallbacks = ((WorkDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i2)).getClass();
                    }
                    return;
                }
                return;
            default:
                mCallbacks = ((DownloadInfoDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        ((DatabaseCallback) ((DownloadInfoDatabase_Impl) this.database).callbacks.get(i3)).getClass();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        List mCallbacks;
        int i;
        int size;
        switch (this.variant) {
            case 0:
                ((WorkDatabase_Impl) this.database).db = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).initInvalidationTracker(db);
                // Callbacks run last. By then the connection is stored on the database object,
                // foreign keys are on and the invalidation tracker is set up, so anything they do
                // sees those steps already done.
                mCallbacks = ((WorkDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (i = 0; i < size; i++) {
                        ((DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i)).getClass();
                        // This runs once per entry in the list, not once overall. With three
                        // callbacks registered, the static onOpen is called three times with the
                        // same connection.
                        DatabaseCallback.onOpen(db);
                    }
                    return;
                }
                return;
            default:
                ((DownloadInfoDatabase_Impl) this.database).db = db;
                ((DownloadInfoDatabase_Impl) this.database).initInvalidationTracker(db);
                mCallbacks = ((DownloadInfoDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    size = mCallbacks.size();
                    for (i = 0; i < size; i++) {
                        ((DatabaseCallback) ((DownloadInfoDatabase_Impl) this.database).callbacks.get(i)).getClass();
                        DatabaseCallback.onOpen(db);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Neither schema needs any step before migration.
     */
    @Override
    public final void onPreMigrate() {
    }

    /**
     * Both variants make the same call after migration; the variant does not change what happens.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                o0_2.j(db);
                return;
            default:
                o0_2.j(db);
                return;
        }
    }

    /**
     * The result is valid only when every table read back from db equals its expected TableInfo.
     * Otherwise the message names the table, its entity class, and the expected and found
     * descriptions.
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
                hashMap = new HashMap(2);
                // The first int is the column's position in the primary key, counting from 1, and
                // 0 for columns outside it. Here 1 and 2 follow PRIMARY KEY(work_spec_id,
                // prerequisite_id). The boolean mirrors NOT NULL in the CREATE statement.
                hashMap.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                hashMap.put("prerequisite_id", new Column(2, "prerequisite_id", "TEXT", null, true, 1));
                hashSet = new HashSet(2);
                hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"prerequisite_id"}), Arrays.asList(new String[]{"id"})));
                hashSet2 = new HashSet(2);
                hashSet2.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"}), null));
                hashSet2.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList(new String[]{"prerequisite_id"}), null));
                // Tables are checked one at a time, and the first mismatch ends the check, so a
                // failure report names only one table even when several differ. Expected and Found
                // in each message come from the table that failed, because tableInfo and read are
                // overwritten before every comparison.
                TableInfo tableInfo = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(db, "Dependency");
                if (tableInfo.equals(read)) {
                    // The capacity equals WorkSpec's 25 columns. Any column added to or changed in
                    // createAllTables needs a matching Column entry here, or validation reports a
                    // mismatch.
                    hashMap = new HashMap(25);
                    hashMap.put("id", new Column(1, "id", "TEXT", null, true, 1));
                    hashMap.put("state", new Column(0, "state", "INTEGER", null, true, 1));
                    hashMap.put("worker_class_name", new Column(0, "worker_class_name", "TEXT", null, true, 1));
                    hashMap.put("input_merger_class_name", new Column(0, "input_merger_class_name", "TEXT", null, false, 1));
                    hashMap.put("input", new Column(0, "input", "BLOB", null, true, 1));
                    hashMap.put("output", new Column(0, "output", "BLOB", null, true, 1));
                    hashMap.put("initial_delay", new Column(0, "initial_delay", "INTEGER", null, true, 1));
                    hashMap.put("interval_duration", new Column(0, "interval_duration", "INTEGER", null, true, 1));
                    hashMap.put("flex_duration", new Column(0, "flex_duration", "INTEGER", null, true, 1));
                    hashMap.put("run_attempt_count", new Column(0, "run_attempt_count", "INTEGER", null, true, 1));
                    hashMap.put("backoff_policy", new Column(0, "backoff_policy", "INTEGER", null, true, 1));
                    hashMap.put("backoff_delay_duration", new Column(0, "backoff_delay_duration", "INTEGER", null, true, 1));
                    hashMap.put("period_start_time", new Column(0, "period_start_time", "INTEGER", null, true, 1));
                    hashMap.put("minimum_retention_duration", new Column(0, "minimum_retention_duration", "INTEGER", null, true, 1));
                    hashMap.put("schedule_requested_at", new Column(0, "schedule_requested_at", "INTEGER", null, true, 1));
                    hashMap.put("run_in_foreground", new Column(0, "run_in_foreground", "INTEGER", null, true, 1));
                    hashMap.put("out_of_quota_policy", new Column(0, "out_of_quota_policy", "INTEGER", null, true, 1));
                    hashMap.put("required_network_type", new Column(0, "required_network_type", "INTEGER", null, false, 1));
                    hashMap.put("requires_charging", new Column(0, "requires_charging", "INTEGER", null, true, 1));
                    hashMap.put("requires_device_idle", new Column(0, "requires_device_idle", "INTEGER", null, true, 1));
                    hashMap.put("requires_battery_not_low", new Column(0, "requires_battery_not_low", "INTEGER", null, true, 1));
                    hashMap.put("requires_storage_not_low", new Column(0, "requires_storage_not_low", "INTEGER", null, true, 1));
                    hashMap.put("trigger_content_update_delay", new Column(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
                    hashMap.put("trigger_max_content_delay", new Column(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
                    hashMap.put("content_uri_triggers", new Column(0, "content_uri_triggers", "BLOB", null, false, 1));
                    // WorkSpec is the target of every foreign key in this schema and declares none
                    // itself, so its set is empty.
                    hashSet = new HashSet(0);
                    hashSet2 = new HashSet(2);
                    hashSet2.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList(new String[]{"schedule_requested_at"}), null));
                    hashSet2.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList(new String[]{"period_start_time"}), null));
                    tableInfo = new TableInfo("WorkSpec", hashMap, hashSet, hashSet2);
                    read = TableInfo.read(db, "WorkSpec");
                    if (tableInfo.equals(read)) {
                        hashMap = new HashMap(2);
                        hashMap.put("tag", new Column(1, "tag", "TEXT", null, true, 1));
                        hashMap.put("work_spec_id", new Column(2, "work_spec_id", "TEXT", null, true, 1));
                        hashSet = new HashSet(1);
                        hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                        hashSet2 = new HashSet(1);
                        hashSet2.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"}), null));
                        tableInfo = new TableInfo("WorkTag", hashMap, hashSet, hashSet2);
                        read = TableInfo.read(db, "WorkTag");
                        if (tableInfo.equals(read)) {
                            hashMap = new HashMap(2);
                            hashMap.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                            hashMap.put("system_id", new Column(0, "system_id", "INTEGER", null, true, 1));
                            hashSet = new HashSet(1);
                            hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                            hashSet2 = new HashSet(0);
                            tableInfo = new TableInfo("SystemIdInfo", hashMap, hashSet, hashSet2);
                            read = TableInfo.read(db, "SystemIdInfo");
                            if (tableInfo.equals(read)) {
                                hashMap = new HashMap(2);
                                hashMap.put("name", new Column(1, "name", "TEXT", null, true, 1));
                                hashMap.put("work_spec_id", new Column(2, "work_spec_id", "TEXT", null, true, 1));
                                hashSet = new HashSet(1);
                                hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                                hashSet2 = new HashSet(1);
                                hashSet2.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList(new String[]{"work_spec_id"}), null));
                                tableInfo = new TableInfo("WorkName", hashMap, hashSet, hashSet2);
                                read = TableInfo.read(db, "WorkName");
                                if (tableInfo.equals(read)) {
                                    hashMap = new HashMap(2);
                                    hashMap.put("work_spec_id", new Column(1, "work_spec_id", "TEXT", null, true, 1));
                                    hashMap.put("progress", new Column(0, "progress", "BLOB", null, true, 1));
                                    hashSet = new HashSet(1);
                                    hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(new String[]{"work_spec_id"}), Arrays.asList(new String[]{"id"})));
                                    hashSet2 = new HashSet(0);
                                    tableInfo = new TableInfo("WorkProgress", hashMap, hashSet, hashSet2);
                                    read = TableInfo.read(db, "WorkProgress");
                                    if (tableInfo.equals(read)) {
                                        hashMap = new HashMap(2);
                                        hashMap.put("key", new Column(1, "key", "TEXT", null, true, 1));
                                        hashMap.put("long_value", new Column(0, "long_value", "INTEGER", null, false, 1));
                                        // Here hashSet3 fills the foreign-key slot; Preference has
                                        // no foreign keys.
                                        hashSet3 = new HashSet(0);
                                        hashSet2 = new HashSet(0);
                                        tableInfo = new TableInfo("Preference", hashMap, hashSet3, hashSet2);
                                        read = TableInfo.read(db, "Preference");
                                        if (tableInfo.equals(read)) {
                                            // Success is reached only after all seven work tables
                                            // match.
                                            result = new ValidationResult(true, null);
                                            break;
                                        }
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
                result = new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                break;
            default:
                // There are 31 entries, one per super_file column. Keep this list and the CREATE
                // statement in step.
                hashMap = new HashMap(31);
                hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                hashMap.put("html_url", new Column(0, "html_url", "TEXT", null, true, 1));
                hashMap.put("file_type", new Column(0, "file_type", "INTEGER", null, true, 1));
                hashMap.put("online_play_url", new Column(0, "online_play_url", "TEXT", null, true, 1));
                hashMap.put("resolution", new Column(0, "resolution", "TEXT", null, true, 1));
                hashMap.put("video_file_path", new Column(0, "video_file_path", "TEXT", null, true, 1));
                hashMap.put("status", new Column(0, "status", "INTEGER", null, true, 1));
                hashMap.put("video_download_http_url", new Column(0, "video_download_http_url", "TEXT", null, true, 1));
                hashMap.put("auto_download_http_url", new Column(0, "auto_download_http_url", "TEXT", null, true, 1));
                hashMap.put("audio_content_length", new Column(0, "audio_content_length", "INTEGER", null, true, 1));
                hashMap.put("video_content_length", new Column(0, "video_content_length", "INTEGER", null, true, 1));
                hashMap.put("file_content_length", new Column(0, "file_content_length", "INTEGER", null, true, 1));
                hashMap.put("is_can_block", new Column(0, "is_can_block", "INTEGER", null, true, 1));
                hashMap.put("m3u8_download_http_url", new Column(0, "m3u8_download_http_url", "TEXT", null, true, 1));
                hashMap.put("m3u8_original_http_url", new Column(0, "m3u8_original_http_url", "TEXT", null, true, 1));
                hashMap.put("flat_online_counts", new Column(0, "flat_online_counts", "INTEGER", null, true, 1));
                hashMap.put("flat_cache_counts", new Column(0, "flat_cache_counts", "INTEGER", null, true, 1));
                hashMap.put("cache_file_content_length", new Column(0, "cache_file_content_length", "INTEGER", null, true, 1));
                hashMap.put("percent", new Column(0, "percent", "REAL", null, true, 1));
                hashMap.put("speed", new Column(0, "speed", "TEXT", null, true, 1));
                hashMap.put("title", new Column(0, "title", "TEXT", null, true, 1));
                hashMap.put("code", new Column(0, "code", "TEXT", null, true, 1));
                hashMap.put("url_Code", new Column(0, "url_Code", "TEXT", null, true, 1));
                hashMap.put("create_time", new Column(0, "create_time", "INTEGER", null, true, 1));
                hashMap.put("url_download", new Column(0, "url_download", "TEXT", null, true, 1));
                hashMap.put("cover", new Column(0, "cover", "TEXT", null, true, 1));
                hashMap.put("web_cookies", new Column(0, "web_cookies", "TEXT", null, true, 1));
                hashMap.put("subtitle_url", new Column(0, "subtitle_url", "TEXT", null, true, 1));
                hashMap.put("web_headers", new Column(0, "web_headers", "TEXT", null, true, 1));
                hashMap.put("file_cache_part", new Column(0, "file_cache_part", "TEXT", null, false, 1));
                hashMap.put("hls_file_cache_part", new Column(0, "hls_file_cache_part", "TEXT", null, false, 1));
                hashSet = new HashSet(0);
                hashSet3 = new HashSet(1);
                // The orders list holds one entry per indexed column, here two "ASC" values for
                // code and url_Code. The work schema's indices pass null in this slot.
                hashSet3.add(new Index("index_super_file_code_url_Code", true, Arrays.asList(new String[]{"code", "url_Code"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                tableInfo = new TableInfo("super_file", hashMap, hashSet, hashSet3);
                read = TableInfo.read(db, "super_file");
                if (tableInfo.equals(read)) {
                    hashMap = new HashMap(11);
                    hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                    hashMap.put("fileName", new Column(0, "fileName", "TEXT", null, false, 1));
                    hashMap.put("code_id", new Column(0, "code_id", "TEXT", null, false, 1));
                    hashMap.put("size", new Column(0, "size", "TEXT", null, false, 1));
                    hashMap.put("duration", new Column(0, "duration", "TEXT", null, false, 1));
                    hashMap.put("path", new Column(0, "path", "TEXT", null, false, 1));
                    hashMap.put("time", new Column(0, "time", "TEXT", null, false, 1));
                    hashMap.put("html_url", new Column(0, "html_url", "TEXT", null, false, 1));
                    hashMap.put("is_new", new Column(0, "is_new", "INTEGER", null, true, 1));
                    hashMap.put("is_select", new Column(0, "is_select", "INTEGER", null, true, 1));
                    hashMap.put("type", new Column(0, "type", "TEXT", null, false, 1));
                    hashSet = new HashSet(0);
                    hashSet3 = new HashSet(1);
                    hashSet3.add(new Index("index_local_video_form_code_id", true, Arrays.asList(new String[]{"code_id"}), Arrays.asList(new String[]{"ASC"})));
                    tableInfo = new TableInfo("local_video_form", hashMap, hashSet, hashSet3);
                    read = TableInfo.read(db, "local_video_form");
                    if (tableInfo.equals(read)) {
                        // load_history_form and bookmark_form have the same seven columns and
                        // differ only in table and index name. A change to one does not carry over
                        // to the other.
                        hashMap = new HashMap(7);
                        hashMap.put("title", new Column(0, "title", "TEXT", null, false, 1));
                        hashMap.put("http_url", new Column(0, "http_url", "TEXT", null, false, 1));
                        hashMap.put("create_time", new Column(0, "create_time", "INTEGER", null, false, 1));
                        hashMap.put("code", new Column(0, "code", "TEXT", null, false, 1));
                        hashMap.put("hash_icon", new Column(0, "hash_icon", "TEXT", null, false, 1));
                        hashMap.put("is_collect", new Column(0, "is_collect", "INTEGER", null, true, 1));
                        // id carries key position 1 although the CREATE statement declares it
                        // last. This shows the first argument is the key position, not the
                        // column's place in the table.
                        hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                        hashSet = new HashSet(0);
                        hashSet3 = new HashSet(1);
                        hashSet3.add(new Index("index_load_history_form_code", false, Arrays.asList(new String[]{"code"}), Arrays.asList(new String[]{"ASC"})));
                        tableInfo = new TableInfo("load_history_form", hashMap, hashSet, hashSet3);
                        read = TableInfo.read(db, "load_history_form");
                        if (tableInfo.equals(read)) {
                            hashMap = new HashMap(5);
                            hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                            hashMap.put("title", new Column(0, "title", "TEXT", null, true, 1));
                            hashMap.put("url", new Column(0, "url", "TEXT", null, true, 1));
                            hashMap.put("tabWebPageId", new Column(0, "tabWebPageId", "INTEGER", null, true, 1));
                            hashMap.put("isFocus", new Column(0, "isFocus", "INTEGER", null, true, 1));
                            hashSet = new HashSet(0);
                            hashSet3 = new HashSet(1);
                            hashSet3.add(new Index("index_tab_browser_item_tabWebPageId", true, Arrays.asList(new String[]{"tabWebPageId"}), Arrays.asList(new String[]{"ASC"})));
                            tableInfo = new TableInfo("tab_browser_item", hashMap, hashSet, hashSet3);
                            read = TableInfo.read(db, "tab_browser_item");
                            if (tableInfo.equals(read)) {
                                hashMap = new HashMap(7);
                                hashMap.put("title", new Column(0, "title", "TEXT", null, false, 1));
                                hashMap.put("http_url", new Column(0, "http_url", "TEXT", null, false, 1));
                                hashMap.put("create_time", new Column(0, "create_time", "INTEGER", null, false, 1));
                                hashMap.put("code", new Column(0, "code", "TEXT", null, false, 1));
                                hashMap.put("hash_icon", new Column(0, "hash_icon", "TEXT", null, false, 1));
                                hashMap.put("is_collect", new Column(0, "is_collect", "INTEGER", null, true, 1));
                                hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                                hashSet = new HashSet(0);
                                hashSet3 = new HashSet(1);
                                hashSet3.add(new Index("index_bookmark_form_code", false, Arrays.asList(new String[]{"code"}), Arrays.asList(new String[]{"ASC"})));
                                tableInfo = new TableInfo("bookmark_form", hashMap, hashSet, hashSet3);
                                read = TableInfo.read(db, "bookmark_form");
                                if (tableInfo.equals(read)) {
                                    hashMap = new HashMap(6);
                                    hashMap.put("title", new Column(0, "title", "TEXT", null, false, 1));
                                    hashMap.put("http_url", new Column(0, "http_url", "TEXT", null, false, 1));
                                    hashMap.put("search_url", new Column(0, "search_url", "TEXT", null, false, 1));
                                    hashMap.put("code", new Column(0, "code", "TEXT", null, false, 1));
                                    hashMap.put("is_collect", new Column(0, "is_collect", "INTEGER", null, true, 1));
                                    hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                                    hashSet = new HashSet(0);
                                    hashSet3 = new HashSet(1);
                                    hashSet3.add(new Index("index_search_engine_code", false, Arrays.asList(new String[]{"code"}), Arrays.asList(new String[]{"ASC"})));
                                    tableInfo = new TableInfo("search_engine", hashMap, hashSet, hashSet3);
                                    read = TableInfo.read(db, "search_engine");
                                    if (tableInfo.equals(read)) {
                                        hashMap = new HashMap(3);
                                        hashMap.put("interstitial_ad_show_count", new Column(0, "interstitial_ad_show_count", "INTEGER", null, true, 1));
                                        hashMap.put("rewarded_ad", new Column(0, "rewarded_ad", "INTEGER", null, true, 1));
                                        hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                                        hashSet = new HashSet(0);
                                        hashSet3 = new HashSet(0);
                                        tableInfo = new TableInfo("ad_show_form", hashMap, hashSet, hashSet3);
                                        read = TableInfo.read(db, "ad_show_form");
                                        if (tableInfo.equals(read)) {
                                            hashMap = new HashMap(4);
                                            hashMap.put("url", new Column(0, "url", "TEXT", null, true, 1));
                                            hashMap.put("time", new Column(0, "time", "INTEGER", null, true, 1));
                                            hashMap.put("code", new Column(0, "code", "TEXT", null, true, 1));
                                            hashMap.put("id", new Column(1, "id", "INTEGER", null, true, 1));
                                            hashSet = new HashSet(0);
                                            hashSet3 = new HashSet(1);
                                            hashSet3.add(new Index("index_clipboard_form_code", false, Arrays.asList(new String[]{"code"}), Arrays.asList(new String[]{"ASC"})));
                                            tableInfo = new TableInfo("clipboard_form", hashMap, hashSet, hashSet3);
                                            read = TableInfo.read(db, "clipboard_form");
                                            if (!tableInfo.equals(read)) {
                                                result = new ValidationResult(false, "clipboard_form(com.drarelor.database.browser.ClipboardEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                                                break;
                                            }
                                            // Success is reached only after all eight download
                                            // tables match. This branch returns directly instead
                                            // of going through result.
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
        return result;
    }
}
