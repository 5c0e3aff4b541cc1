/*
 * Concrete Room database that backs the abstract DAO getters with lazily created instances, builds
 * the SQLite open helper from the builder's configuration, and names eight tables for invalidation
 * tracking and clearing. init copies the builder's callbacks into callbacks. SchemaDelegate later
 * reads db and callbacks and calls initInvalidationTracker when the connection opens. callbacks
 * stays null until init has run.
 */
package com.drarelor.database;

import android.content.Context;

import adshow.BookmarkDao;
import adshow.BrowserLayoutBinding;
import adshow.ClipboardDao;
import adshow.LoadHistoryDao;
import adshow.SearchEngineDao;
import adshow.TabBrowserDao;

import app.download.SuperFileDao;

import app.localvideo.ComponentContainer;

import db.migration.SchemaDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DownloadInfoDatabase_Impl extends DownloadInfoDatabase {
   public static final int RESERVED = 0;
   /**
    * Each DAO field starts null and is written only once, under the lock on this. volatile lets
    * the getter's unlocked first read see a fully built instance.
    */
   public volatile BrowserLayoutBinding adShowDaoInstance;
   public volatile ClipboardDao clipboardDaoInstance;
   public volatile SuperFileDao superFileDaoInstance;
   public volatile ComponentContainer searchEngineDaoInstance;
   public volatile LoadHistoryDao loadHistoryDaoInstance;
   public volatile TabBrowserDao localVideoDaoInstance;
   public volatile BookmarkDao bookmarkDaoInstance;
   public volatile SearchEngineDao tabBrowserItemDaoInstance;
   /** SchemaDelegate reads these: the open connection and the callbacks the builder was given. */
   public SupportSQLiteDatabase db;
   public List callbacks;

   @Override
   public void init(DatabaseConfiguration configuration) {
      super.init(configuration);
      // Copied after super.init, which fills mCallbacks from the configuration, so SchemaDelegate
      // sees the builder's callbacks.
      this.callbacks = this.mCallbacks;
   }

   /** Called by SchemaDelegate.onOpen with the connection Room opened. */
   public final void initInvalidationTracker(SupportSQLiteDatabase db) {
      // Stores the connection in RoomDatabase's mDatabase before the tracker is initialised on it.
      this.mDatabase = db;
      internalInitInvalidationTracker(db);
   }

   @Override
   public void clearAllTables() {
      super.assertNotMainThread();
      SupportSQLiteDatabase writable = super.getOpenHelper().getWritableDatabase();
      try {
         // All deletes run in one transaction. If any DELETE throws, setTransactionSuccessful is
         // skipped and endTransaction rolls everything back, so no table is left half-cleared.
         super.beginTransaction();
         for (String table : new String[]{"super_file", "local_video_form", "load_history_form", "tab_browser_item", "bookmark_form", "search_engine", "ad_show_form", "clipboard_form"}) {
            writable.execSQL("DELETE FROM `" + table + "`");
         }
         super.setTransactionSuccessful();
      } finally {
         // The full WAL checkpoint writes the deletions into the main file. VACUUM runs only
         // outside a transaction, because SQLite rejects VACUUM inside one.
         super.endTransaction();
         writable.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!writable.inTransaction()) {
            writable.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // No shadow-table or view mappings are registered, so invalidation is keyed only on the
      // eight listed table names.
      HashMap tableMap = new HashMap(0);
      HashMap viewMap = new HashMap(0);
      return new InvalidationTracker(this, tableMap, viewMap, new String[]{"super_file", "local_video_form", "load_history_form", "tab_browser_item", "bookmark_form", "search_engine", "ad_show_form", "clipboard_form"});
   }

   /**
    * RoomOpenHelper installs SchemaDelegate as the open callback, so schema setup and migration on
    * connect go through the delegate.
    */
   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The two hex strings are passed to RoomOpenHelper exactly as written.
      RoomOpenHelper callback = new RoomOpenHelper(configuration, new SchemaDelegate(this, 8, 1), "65273f1e6f890b12cc060c25dc1ff16e", "dd579c42ddc45ce5430d83994edf4ff1");
      Context context = configuration.context;
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      // configuration.name selects the database file, and the builder's sqliteOpenHelperFactory
      // turns this configuration into the helper.
      SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, callback, false, false);
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // An empty list means Room applies no auto-migrations. The autoMigrationSpecs argument is
      // ignored.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Every DAO class maps to an empty list, so the builder need not supply any type converter
      // for them.
      HashMap converters = new HashMap();
      converters.put(SuperFileDao.class, Collections.emptyList());
      converters.put(ComponentContainer.class, Collections.emptyList());
      converters.put(LoadHistoryDao.class, Collections.emptyList());
      converters.put(TabBrowserDao.class, Collections.emptyList());
      converters.put(BookmarkDao.class, Collections.emptyList());
      converters.put(SearchEngineDao.class, Collections.emptyList());
      converters.put(BrowserLayoutBinding.class, Collections.emptyList());
      converters.put(ClipboardDao.class, Collections.emptyList());
      return converters;
   }

   /**
    * Double-checked locking. The second null check inside synchronized stops a duplicate: if
    * threads A and B both read null, A creates the instance, then B enters, finds it set and
    * returns A's.
    */
   @Override
   public final BrowserLayoutBinding adShowDao() {
      if (this.adShowDaoInstance != null) {
         return this.adShowDaoInstance;
      }
      synchronized (this) {
         if (this.adShowDaoInstance == null) {
            this.adShowDaoInstance = new BrowserLayoutBinding(this);
         }
         return this.adShowDaoInstance;
      }
   }

   @Override
   public final BookmarkDao bookmarkDao() {
      if (this.bookmarkDaoInstance != null) {
         return this.bookmarkDaoInstance;
      }
      synchronized (this) {
         if (this.bookmarkDaoInstance == null) {
            this.bookmarkDaoInstance = new BookmarkDao(this);
         }
         return this.bookmarkDaoInstance;
      }
   }

   @Override
   public final ClipboardDao clipboardDao() {
      if (this.clipboardDaoInstance != null) {
         return this.clipboardDaoInstance;
      }
      synchronized (this) {
         if (this.clipboardDaoInstance == null) {
            this.clipboardDaoInstance = new ClipboardDao(this);
         }
         return this.clipboardDaoInstance;
      }
   }

   @Override
   public final LoadHistoryDao loadHistoryDao() {
      if (this.loadHistoryDaoInstance != null) {
         return this.loadHistoryDaoInstance;
      }
      synchronized (this) {
         if (this.loadHistoryDaoInstance == null) {
            this.loadHistoryDaoInstance = new LoadHistoryDao(this);
         }
         return this.loadHistoryDaoInstance;
      }
   }

   /**
    * Same pattern. Its one ComponentContainer is also what componentContainer, dao and mediaDao
    * return.
    */
   @Override
   public final ComponentContainer searchEngineDao() {
      if (this.searchEngineDaoInstance != null) {
         return this.searchEngineDaoInstance;
      }
      synchronized (this) {
         if (this.searchEngineDaoInstance == null) {
            this.searchEngineDaoInstance = new ComponentContainer(this);
         }
         return this.searchEngineDaoInstance;
      }
   }

   @Override
   public final SearchEngineDao tabBrowserItemDao() {
      if (this.tabBrowserItemDaoInstance != null) {
         return this.tabBrowserItemDaoInstance;
      }
      synchronized (this) {
         if (this.tabBrowserItemDaoInstance == null) {
            this.tabBrowserItemDaoInstance = new SearchEngineDao(this);
         }
         return this.tabBrowserItemDaoInstance;
      }
   }

   @Override
   public final SuperFileDao superFileDao() {
      if (this.superFileDaoInstance != null) {
         return this.superFileDaoInstance;
      }
      synchronized (this) {
         if (this.superFileDaoInstance == null) {
            this.superFileDaoInstance = new SuperFileDao(this);
         }
         return this.superFileDaoInstance;
      }
   }

   /**
    * Builds the TabBrowserDao that the tabBrowserDao alias returns.
    */
   @Override
   public final TabBrowserDao localVideoDao() {
      if (this.localVideoDaoInstance != null) {
         return this.localVideoDaoInstance;
      }
      synchronized (this) {
         if (this.localVideoDaoInstance == null) {
            this.localVideoDaoInstance = new TabBrowserDao(this);
         }
         return this.localVideoDaoInstance;
      }
   }
}
