/*
 * Declares the Room database as an abstract class with one abstract getter per DAO type, which
 * DownloadInfoDatabase_Impl implements. Alias methods forward to those getters, so several names
 * reach the same cached instance. Static fields hold a shared JsonConverters and IndexedMigration
 * objects numbered 7 through 13, all built once when the class is loaded.
 */
package com.drarelor.database;

import androidx.room.RoomDatabase;

import converter.JsonConverters;

import app.localvideo.ComponentContainer;

import adshow.BookmarkDao;
import adshow.BrowserLayoutBinding;
import adshow.ClipboardDao;
import adshow.LoadHistoryDao;
import adshow.SearchEngineDao;
import adshow.TabBrowserDao;

import app.download.SuperFileDao;

import db.migration.IndexedMigration;

public abstract class DownloadInfoDatabase extends RoomDatabase {
   /**
    * A single converter instance created at class load and shared by every user of this field.
    */
   public static final JsonConverters typeConverter;
   /**
    * The seven migrations are told apart only by the number passed to IndexedMigration.
    */
   public static final IndexedMigration MIGRATION_7;
   public static final IndexedMigration MIGRATION_8;
   public static final IndexedMigration MIGRATION_9;
   public static final IndexedMigration MIGRATION_10;
   public static final IndexedMigration MIGRATION_11;
   public static final IndexedMigration MIGRATION_12;
   public static final IndexedMigration MIGRATION_13;

   static {
      typeConverter = new JsonConverters();
      MIGRATION_7 = new IndexedMigration(7);
      MIGRATION_8 = new IndexedMigration(8);
      MIGRATION_9 = new IndexedMigration(9);
      MIGRATION_10 = new IndexedMigration(10);
      MIGRATION_11 = new IndexedMigration(11);
      MIGRATION_12 = new IndexedMigration(12);
      MIGRATION_13 = new IndexedMigration(13);
   }

   /**
    * Each getter's return type decides which DAO object the subclass builds and caches; the method
    * name does not.
    */
   public abstract BrowserLayoutBinding adShowDao();

   public abstract BookmarkDao bookmarkDao();

   public abstract ClipboardDao clipboardDao();

   public abstract LoadHistoryDao loadHistoryDao();

   public abstract ComponentContainer searchEngineDao();

   public abstract SearchEngineDao tabBrowserItemDao();

   public abstract SuperFileDao superFileDao();

   public abstract TabBrowserDao localVideoDao();

   // Names other callers use, each returning the declared DAO of the type they need.
   public TabBrowserDao tabBrowserDao() {
      return localVideoDao();
   }

   public LoadHistoryDao historyDao() {
      return loadHistoryDao();
   }

   /**
    * componentContainer, dao and mediaDao all forward to searchEngineDao, so after the first call
    * all three return the same cached ComponentContainer.
    */
   public ComponentContainer componentContainer() {
      return searchEngineDao();
   }

   public ComponentContainer dao() {
      return searchEngineDao();
   }

   public ComponentContainer mediaDao() {
      return searchEngineDao();
   }

   /**
    * downloadInfoDao, taskDao and downloadDao all forward to superFileDao and return the one
    * SuperFileDao that the subclass caches.
    */
   public SuperFileDao downloadInfoDao() {
      return superFileDao();
   }

   public SuperFileDao taskDao() {
      return superFileDao();
   }

   public SuperFileDao downloadDao() {
      return superFileDao();
   }
}
