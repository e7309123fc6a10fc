/*
 * Defines the concrete Room database for the gallery: it creates, drops and validates eight SQLite
 * tables and hands out one lazily built DAO object per DAO interface. RoomOpenHelper drives the
 * nested delegate, which creates tables on first install, drops them for destructive migration,
 * turns on foreign keys and starts invalidation tracking on open, and compares the live schema
 * with the expected one. The DAO getters all share one lock, the database instance itself, and
 * each caches its DAO in a volatile field, so a DAO is built at most once per database. The stored
 * identity hash, the delegate's version and the expected table shapes must all agree, or opening
 * an existing file fails validation.
 */
package com.talrevex.gallery.database.roomdao;

import app.face.dao.AiFaceBindDao;
import app.face.dao.AiFaceCommands;
import dao.AiFaceCommandsImpl;
import app.face.dao.AiPeopleDao;
import app.face.dao.AiPeopleStore;
import dao.AiPeoplesDao2;
import dao.AiPeoplesDao2Impl;
import app.face.dao.FileOperationDao;
import app.face.dao.FileOperationDaoImpl;
import app.face.dao.FolderDao;
import dao.FolderDaoImpl;
import app.face.dao.ItemDao;
import app.face.dao.ItemDaoImpl;
import app.face.dao.PeopleLabelDao;
import app.face.dao.SettingDao;
import app.face.dao.SettingQuery;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MainRoomDatabase_Impl extends MainRoomDatabase {
    /**
     * Each volatile field caches the DAO built by one getter below; a field's name does not always
     * match the type it holds. Volatile lets the unlocked null check in a getter see a fully built
     * instance published by another thread.
     */
    private volatile AiPeoplesDao2 aiPeoplesDao;
    private volatile AiPeopleStore selectRoomItemDao;
    private volatile PeopleLabelDao favouriteDao;
    private volatile AiFaceCommands itemDao;
    private volatile ItemDao fileOperationDao;
    private volatile FileOperationDao mainAndPinDao;
    private volatile SettingQuery settingDao;
    private volatile FolderDao aiPeoplesBindDao;

  /**
   * Callback object that RoomOpenHelper uses for schema work; it reads the outer class's
   * mCallbacks list and sets mDatabase, so it is declared as an inner class rather than a static
   * one.
   */
  class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * The version given here is the schema version RoomOpenHelper compares with the file's stored
     * version to decide between create, migrate or open.
     */
    OpenHelperDelegate(int version) {
      super(version);
    }

      @Override
    public void createAllTables(SupportSQLiteDatabase database) {
      // Media item table; id is an autoincrement key, and other tables point at it through roomId.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `tableItems2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path`"
              + " TEXT NOT NULL, `type` TEXT NOT NULL, `dateTaken` INTEGER NOT NULL, `idColumn`"
              + " INTEGER NOT NULL, `parentPath` TEXT NOT NULL, `parentPathName` TEXT NOT NULL,"
              + " `displayName` TEXT NOT NULL, `customTime` INTEGER NOT NULL, `locality` TEXT)");
      // Unique path index: inserting a second row whose path equals an existing row's path
      // violates this index instead of adding a duplicate.
      database.execSQL(
          "CREATE UNIQUE INDEX IF NOT EXISTS `index_tableItems2_path` ON `tableItems2` (`path`)");
      // This id index and every other index created here are also listed in onValidateSchema, so
      // the two places must change together.
      database.execSQL(
          "CREATE INDEX IF NOT EXISTS `index_tableItems2_id` ON `tableItems2` (`id`)");
      // Deleting a tableItems2 row with id 7 also deletes the favourite row whose roomId is 7, but
      // only while foreign keys are on, as onOpen sets.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `tableFavourite2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
              + " `roomId` INTEGER, FOREIGN KEY(`roomId`) REFERENCES `tableItems2`(`id`) ON UPDATE"
              + " NO ACTION ON DELETE CASCADE )");
      // The unique roomId allows at most one favourite per item; SQLite still permits several rows
      // whose roomId is NULL.
      database.execSQL(
          "CREATE UNIQUE INDEX IF NOT EXISTS `index_tableFavourite2_roomId` ON `tableFavourite2`"
              + " (`roomId`)");
      database.execSQL(
          "CREATE INDEX IF NOT EXISTS `index_tableFavourite2_id` ON `tableFavourite2` (`id`)");
      // File operations are keyed by path, so each path holds at most one pending record; uuid is
      // stored as raw bytes.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `tableFileOperation` (`path` TEXT NOT NULL, `target` TEXT,"
              + " `fileOperations` TEXT NOT NULL, `uuid` BLOB NOT NULL, `loadingStatus` TEXT NOT"
              + " NULL, `roomFileAction` TEXT NOT NULL, `roomFileResponse` TEXT, PRIMARY KEY(`path`))");
      database.execSQL(
          "CREATE UNIQUE INDEX IF NOT EXISTS `index_tableFileOperation_path` ON"
              + " `tableFileOperation` (`path`)");
      // Settings rows use a caller-supplied id with no autoincrement; showHidden falls back to 0
      // when an insert omits it.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `tableSetting` (`id` INTEGER NOT NULL, `showHidden` INTEGER"
              + " NOT NULL DEFAULT 0, `sortOrder` TEXT NOT NULL, `defaultFolder` TEXT NOT NULL,"
              + " `purchaseInfo` TEXT, PRIMARY KEY(`id`))");
      // Same columns as tableItems2 plus pickPhotos, but with no foreign keys, so its rows are
      // unaffected by deletes in tableItems2.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `selectRoomTableItems2` (`id` INTEGER PRIMARY KEY"
              + " AUTOINCREMENT, `path` TEXT NOT NULL, `type` TEXT NOT NULL, `dateTaken` INTEGER"
              + " NOT NULL, `idColumn` INTEGER NOT NULL, `parentPath` TEXT NOT NULL,"
              + " `parentPathName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `pickPhotos`"
              + " INTEGER NOT NULL, `customTime` INTEGER NOT NULL, `locality` TEXT)");
      database.execSQL(
          "CREATE UNIQUE INDEX IF NOT EXISTS `index_selectRoomTableItems2_path` ON"
              + " `selectRoomTableItems2` (`path`)");
      database.execSQL(
          "CREATE INDEX IF NOT EXISTS `index_selectRoomTableItems2_id` ON `selectRoomTableItems2`"
              + " (`id`)");
      // order is quoted with backticks because ORDER is an SQL keyword; without them the statement
      // would not parse.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `tableMainAndPin` (`path` TEXT NOT NULL, `groupingPath`"
              + " TEXT, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `purpose` TEXT NOT NULL,"
              + " PRIMARY KEY(`path`))");
      database.execSQL(
          "CREATE UNIQUE INDEX IF NOT EXISTS `index_tableMainAndPin_path` ON `tableMainAndPin`"
              + " (`path`)");
      // People table; its _id is the target of aiPeoplesId in the bind table below.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `tableAiPeoples` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT"
              + " NOT NULL, `name` TEXT NOT NULL)");
      // Each bind row links an item to a person; deleting either the referenced person or the
      // referenced item removes the bind row, and aiPeoplesId may be NULL for a row not yet linked
      // to anyone.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS `tableAiPeoplesBind2` (`_id` INTEGER PRIMARY KEY"
              + " AUTOINCREMENT NOT NULL, `aiPeoplesId` INTEGER, `roomId` INTEGER NOT NULL,"
              + " `aiTypePeople` TEXT NOT NULL, `aiFace` TEXT, `aiSize` TEXT, `aiRecognition`"
              + " TEXT, FOREIGN KEY(`aiPeoplesId`) REFERENCES `tableAiPeoples`(`_id`) ON UPDATE NO"
              + " ACTION ON DELETE CASCADE , FOREIGN KEY(`roomId`) REFERENCES `tableItems2`(`id`)"
              + " ON UPDATE NO ACTION ON DELETE CASCADE )");
      // Indexes on both foreign key columns let the cascade deletes find child rows without
      // scanning the whole bind table.
      database.execSQL(
          "CREATE INDEX IF NOT EXISTS `index_tableAiPeoplesBind2_aiPeoplesId` ON"
              + " `tableAiPeoplesBind2` (`aiPeoplesId`)");
      database.execSQL(
          "CREATE INDEX IF NOT EXISTS `index_tableAiPeoplesBind2_roomId` ON `tableAiPeoplesBind2`"
              + " (`roomId`)");
      // Room's metadata table holds the schema identity hash that RoomOpenHelper checks on each
      // open.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY"
              + " KEY,identity_hash TEXT)");
      // The hash written here must equal the first hash passed to RoomOpenHelper in
      // createOpenHelper; INSERT OR REPLACE keeps a single row under the fixed id.
      database.execSQL(
          "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42,"
              + " '01ee6534e1d0e3eb849ddf8ff1d9c8f1')");
    }

    /**
     * Used for destructive migration: every table goes, then each registered callback hears
     * onDestructiveMigration with the same database.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
      database.execSQL("DROP TABLE IF EXISTS `tableItems2`");
      database.execSQL("DROP TABLE IF EXISTS `tableFavourite2`");
      database.execSQL("DROP TABLE IF EXISTS `tableFileOperation`");
      database.execSQL("DROP TABLE IF EXISTS `tableSetting`");
      database.execSQL("DROP TABLE IF EXISTS `selectRoomTableItems2`");
      database.execSQL("DROP TABLE IF EXISTS `tableMainAndPin`");
      database.execSQL("DROP TABLE IF EXISTS `tableAiPeoples`");
      database.execSQL("DROP TABLE IF EXISTS `tableAiPeoplesBind2`");
      // mCallbacks is null when no callback was registered, so the loop is skipped rather than
      // failing.
      if (MainRoomDatabase_Impl.this.mCallbacks != null) {
        int size = MainRoomDatabase_Impl.this.mCallbacks.size();
        for (int i = 0; i < size; i++) {
          ((RoomDatabase.Callback) MainRoomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
        }
      }
    }

    /**
     * RoomOpenHelper calls this once a new database has been created, after createAllTables, so
     * callbacks can seed the new tables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase database) {
      if (MainRoomDatabase_Impl.this.mCallbacks != null) {
        int size = MainRoomDatabase_Impl.this.mCallbacks.size();
        for (int i = 0; i < size; i++) {
          ((RoomDatabase.Callback) MainRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
        }
      }
    }

    /**
     * Runs on every open: stores the database in mDatabase, enables constraints, starts change
     * tracking, and only then lets callbacks run.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase database) {
      MainRoomDatabase_Impl.this.mDatabase = database;
      database.execSQL("PRAGMA foreign_keys = ON");
      // Change tracking has to be set up before callbacks run so that their writes are seen by
      // observers.
      MainRoomDatabase_Impl.this.internalInitInvalidationTracker(database);
      if (MainRoomDatabase_Impl.this.mCallbacks != null) {
        int size = MainRoomDatabase_Impl.this.mCallbacks.size();
        for (int i = 0; i < size; i++) {
          ((RoomDatabase.Callback) MainRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
        }
      }
    }

    /**
     * Nothing needs to happen before a migration runs.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase database) {}

    /**
     * Clears full-text sync triggers left behind by a migration; no full-text table is created in
     * createAllTables.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
      DBUtil.dropFtsSyncTriggers(database);
    }

    /**
     * Builds the expected shape of each table, reads the actual shape with TableInfo.read, and
     * returns a failed result with both printed at the first table that differs; the tables are
     * checked in the same order createAllTables makes them.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
      HashMap hashMap = new HashMap(10);
      // Column arguments are name, type, not-null, primary key position and default; for example
      // id here is nullable with primary key position 1, matching INTEGER PRIMARY KEY
      // AUTOINCREMENT without NOT NULL.
      hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
      hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
      hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
      hashMap.put("dateTaken", new TableInfo.Column("dateTaken", "INTEGER", true, 0, null, 1));
      hashMap.put("idColumn", new TableInfo.Column("idColumn", "INTEGER", true, 0, null, 1));
      hashMap.put("parentPath", new TableInfo.Column("parentPath", "TEXT", true, 0, null, 1));
      hashMap.put(
          "parentPathName", new TableInfo.Column("parentPathName", "TEXT", true, 0, null, 1));
      hashMap.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
      hashMap.put("customTime", new TableInfo.Column("customTime", "INTEGER", true, 0, null, 1));
      hashMap.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
      // An empty foreign key set, because tableItems2 references no other table.
      HashSet hashSet = new HashSet(0);
      HashSet hashSet2 = new HashSet(2);
      hashSet2.add(
          new TableInfo.Index(
              "index_tableItems2_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
      hashSet2.add(
          new TableInfo.Index("index_tableItems2_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
      TableInfo tableInfo =
          new TableInfo("tableItems2", hashMap, hashSet, hashSet2);
      TableInfo tableInfoRead = TableInfo.read(database, "tableItems2");
      // Any change to a column's type, nullability, default, key or index makes the two sides
      // unequal, and the open fails with this message.
      if (!tableInfo.equals(tableInfoRead)) {
        return new RoomOpenHelper.ValidationResult(
            false,
            "tableItems2(com.talrevex.gallery.database.datamodels.PGRoomItem).\n Expected:\n"
                + tableInfo
                + "\n Found:\n"
                + tableInfoRead);
      }
      // Favourites: roomId is nullable here, matching the column created with no NOT NULL.
      HashMap hashMap2 = new HashMap(2);
      hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
      hashMap2.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 0, null, 1));
      HashSet hashSet3 = new HashSet(1);
      // ForeignKey arguments are the referenced table, the delete action, the update action, the
      // local columns and the referenced columns.
      hashSet3.add(
          new TableInfo.ForeignKey(
              "tableItems2",
              "CASCADE",
              "NO ACTION",
              Arrays.asList("roomId"),
              Arrays.asList("id")));
      HashSet hashSet4 = new HashSet(2);
      hashSet4.add(
          new TableInfo.Index(
              "index_tableFavourite2_roomId", true, Arrays.asList("roomId"), Arrays.asList("ASC")));
      hashSet4.add(
          new TableInfo.Index(
              "index_tableFavourite2_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
      TableInfo tableInfo2 =
          new TableInfo("tableFavourite2", hashMap2, hashSet3, hashSet4);
      TableInfo tableInfoRead2 = TableInfo.read(database, "tableFavourite2");
      if (!tableInfo2.equals(tableInfoRead2)) {
        return new RoomOpenHelper.ValidationResult(
            false,
            "tableFavourite2(com.talrevex.gallery.database.datamodels.PGRoomFavourite).\n"
                + " Expected:\n"
                + tableInfo2
                + "\n"
                + " Found:\n"
                + tableInfoRead2);
      }
      // File operations: path is the primary key at position 1, and target and roomFileResponse
      // are the only nullable columns.
      HashMap hashMap3 = new HashMap(7);
      hashMap3.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
      hashMap3.put("target", new TableInfo.Column("target", "TEXT", false, 0, null, 1));
      hashMap3.put(
          "fileOperations", new TableInfo.Column("fileOperations", "TEXT", true, 0, null, 1));
      hashMap3.put("uuid", new TableInfo.Column("uuid", "BLOB", true, 0, null, 1));
      hashMap3.put("loadingStatus", new TableInfo.Column("loadingStatus", "TEXT", true, 0, null, 1));
      hashMap3.put("roomFileAction", new TableInfo.Column("roomFileAction", "TEXT", true, 0, null, 1));
      hashMap3.put("roomFileResponse", new TableInfo.Column("roomFileResponse", "TEXT", false, 0, null, 1));
      HashSet hashSet5 = new HashSet(0);
      HashSet hashSet6 = new HashSet(1);
      hashSet6.add(
          new TableInfo.Index(
              "index_tableFileOperation_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
      TableInfo tableInfo3 =
          new TableInfo("tableFileOperation", hashMap3, hashSet5, hashSet6);
      TableInfo tableInfoRead3 = TableInfo.read(database, "tableFileOperation");
      if (!tableInfo3.equals(tableInfoRead3)) {
        return new RoomOpenHelper.ValidationResult(
            false,
            "tableFileOperation(com.talrevex.gallery.database.datamodels.RoomFileOperation).\n"
                + " Expected:\n"
                + tableInfo3
                + "\n"
                + " Found:\n"
                + tableInfoRead3);
      }
      HashMap hashMap4 = new HashMap(5);
      hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      // The default value is given as the text "0"; it has to match the DEFAULT 0 in the CREATE
      // statement for the check to pass.
      hashMap4.put("showHidden", new TableInfo.Column("showHidden", "INTEGER", true, 0, "0", 1));
      hashMap4.put("sortOrder", new TableInfo.Column("sortOrder", "TEXT", true, 0, null, 1));
      hashMap4.put("defaultFolder", new TableInfo.Column("defaultFolder", "TEXT", true, 0, null, 1));
      hashMap4.put("purchaseInfo", new TableInfo.Column("purchaseInfo", "TEXT", false, 0, null, 1));
      HashSet hashSet7 = new HashSet(0);
      HashSet hashSet8 = new HashSet(0);
      TableInfo tableInfo4 =
          new TableInfo("tableSetting", hashMap4, hashSet7, hashSet8);
      TableInfo tableInfoRead4 = TableInfo.read(database, "tableSetting");
      if (!tableInfo4.equals(tableInfoRead4)) {
        return new RoomOpenHelper.ValidationResult(
            false,
            "tableSetting(com.talrevex.gallery.database.datamodels.PGRoomSetting).\n Expected:\n"
                + tableInfo4
                + "\n"
                + " Found:\n"
                + tableInfoRead4);
      }
      // Selected items: the same columns as tableItems2 plus pickPhotos, so 11 columns in all and
      // no foreign keys.
      HashMap hashMap5 = new HashMap(11);
      hashMap5.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
      hashMap5.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
      hashMap5.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
      hashMap5.put("dateTaken", new TableInfo.Column("dateTaken", "INTEGER", true, 0, null, 1));
      hashMap5.put("idColumn", new TableInfo.Column("idColumn", "INTEGER", true, 0, null, 1));
      hashMap5.put("parentPath", new TableInfo.Column("parentPath", "TEXT", true, 0, null, 1));
      hashMap5.put(
          "parentPathName", new TableInfo.Column("parentPathName", "TEXT", true, 0, null, 1));
      hashMap5.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
      hashMap5.put("pickPhotos", new TableInfo.Column("pickPhotos", "INTEGER", true, 0, null, 1));
      hashMap5.put("customTime", new TableInfo.Column("customTime", "INTEGER", true, 0, null, 1));
      hashMap5.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
      HashSet hashSet9 = new HashSet(0);
      HashSet hashSet10 = new HashSet(2);
      hashSet10.add(
          new TableInfo.Index(
              "index_selectRoomTableItems2_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
      hashSet10.add(
          new TableInfo.Index(
              "index_selectRoomTableItems2_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
      TableInfo tableInfo5 =
          new TableInfo("selectRoomTableItems2", hashMap5, hashSet9, hashSet10);
      TableInfo tableInfoRead5 = TableInfo.read(database, "selectRoomTableItems2");
      if (!tableInfo5.equals(tableInfoRead5)) {
        return new RoomOpenHelper.ValidationResult(
            false,
            "selectRoomTableItems2(com.talrevex.gallery.database.datamodels.PGSelectRoomItem).\n"
                + " Expected:\n"
                + tableInfo5
                + "\n"
                + " Found:\n"
                + tableInfoRead5);
      }
      // Main and pin rows are keyed by path, and groupingPath is the only nullable column.
      HashMap hashMap6 = new HashMap(5);
      hashMap6.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
      hashMap6.put("groupingPath", new TableInfo.Column("groupingPath", "TEXT", false, 0, null, 1));
      hashMap6.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
      hashMap6.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
      hashMap6.put("purpose", new TableInfo.Column("purpose", "TEXT", true, 0, null, 1));
      HashSet hashSet11 = new HashSet(0);
      HashSet hashSet12 = new HashSet(1);
      hashSet12.add(
          new TableInfo.Index(
              "index_tableMainAndPin_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
      TableInfo tableInfo6 =
          new TableInfo("tableMainAndPin", hashMap6, hashSet11, hashSet12);
      TableInfo tableInfoRead6 = TableInfo.read(database, "tableMainAndPin");
      if (!tableInfo6.equals(tableInfoRead6)) {
        return new RoomOpenHelper.ValidationResult(
            false,
            "tableMainAndPin(com.talrevex.gallery.database.datamodels.RoomMainAndPin).\n"
                + " Expected:\n"
                + tableInfo6
                + "\n"
                + " Found:\n"
                + tableInfoRead6);
      }
      // People table: both columns are not null, and there are no foreign keys or indexes.
      HashMap hashMap7 = new HashMap(2);
      hashMap7.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
      hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
      HashSet hashSet13 = new HashSet(0);
      HashSet hashSet14 = new HashSet(0);
      TableInfo tableInfo7 =
          new TableInfo("tableAiPeoples", hashMap7, hashSet13, hashSet14);
      TableInfo tableInfoRead7 = TableInfo.read(database, "tableAiPeoples");
      if (!tableInfo7.equals(tableInfoRead7)) {
        return new RoomOpenHelper.ValidationResult(
            false,
            "tableAiPeoples(com.talrevex.gallery.database.datamodels.dataai.PGAiPeoples).\n"
                + " Expected:\n"
                + tableInfo7
                + "\n"
                + " Found:\n"
                + tableInfoRead7);
      }
      // Bind table: roomId is not null but aiPeoplesId is nullable, and both carry cascade foreign
      // keys and plain indexes.
      HashMap hashMap8 = new HashMap(7);
      hashMap8.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
      hashMap8.put("aiPeoplesId", new TableInfo.Column("aiPeoplesId", "INTEGER", false, 0, null, 1));
      hashMap8.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, 1));
      hashMap8.put("aiTypePeople", new TableInfo.Column("aiTypePeople", "TEXT", true, 0, null, 1));
      hashMap8.put("aiFace", new TableInfo.Column("aiFace", "TEXT", false, 0, null, 1));
      hashMap8.put("aiSize", new TableInfo.Column("aiSize", "TEXT", false, 0, null, 1));
      hashMap8.put("aiRecognition", new TableInfo.Column("aiRecognition", "TEXT", false, 0, null, 1));
      HashSet hashSet15 = new HashSet(2);
      hashSet15.add(
          new TableInfo.ForeignKey(
              "tableAiPeoples",
              "CASCADE",
              "NO ACTION",
              Arrays.asList("aiPeoplesId"),
              Arrays.asList("_id")));
      hashSet15.add(
          new TableInfo.ForeignKey(
              "tableItems2",
              "CASCADE",
              "NO ACTION",
              Arrays.asList("roomId"),
              Arrays.asList("id")));
      HashSet hashSet16 = new HashSet(2);
      hashSet16.add(
          new TableInfo.Index(
              "index_tableAiPeoplesBind2_aiPeoplesId",
              false,
              Arrays.asList("aiPeoplesId"),
              Arrays.asList("ASC")));
      hashSet16.add(
          new TableInfo.Index(
              "index_tableAiPeoplesBind2_roomId", false, Arrays.asList("roomId"), Arrays.asList("ASC")));
      TableInfo tableInfo8 =
          new TableInfo(
              "tableAiPeoplesBind2", hashMap8, hashSet15, hashSet16);
      TableInfo tableInfoRead8 = TableInfo.read(database, "tableAiPeoplesBind2");
      if (!tableInfo8.equals(tableInfoRead8)) {
        return new RoomOpenHelper.ValidationResult(
            false,
            "tableAiPeoplesBind2(com.talrevex.gallery.database.datamodels.dataai.PGAiPeoplesBind).\n"
                + " Expected:\n"
                + tableInfo8
                + "\n"
                + " Found:\n"
                + tableInfoRead8);
      }
      // Reached only when all eight tables match.
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }

  /**
   * Double-checked locking: the unlocked read returns an existing DAO at once, and the locked
   * recheck keeps two threads from each creating one; this getter builds an AiFaceBindDao.
   */
  @Override // com.talrevex.gallery.database.roomdao.MainRoomDatabase
  public PeopleLabelDao getFavouriteDao() {
    PeopleLabelDao peopleLabelDao;
    if (this.favouriteDao != null) {
      return this.favouriteDao;
    }
    synchronized (this) {
      if (this.favouriteDao == null) {
        this.favouriteDao = new AiFaceBindDao(this);
      }
      peopleLabelDao = this.favouriteDao;
    }
    return peopleLabelDao;
  }

  /**
   * Same lazy pattern; it caches an AiPeopleDao in selectRoomItemDao.
   */
  @Override // com.talrevex.gallery.database.roomdao.MainRoomDatabase
  public AiPeopleStore getSelectRoomDao() {
    AiPeopleStore aiPeopleStore;
    if (this.selectRoomItemDao != null) {
      return this.selectRoomItemDao;
    }
    synchronized (this) {
      if (this.selectRoomItemDao == null) {
        this.selectRoomItemDao = new AiPeopleDao(this);
      }
      aiPeopleStore = this.selectRoomItemDao;
    }
    return aiPeopleStore;
  }

  /**
   * Same lazy pattern; it caches an AiFaceCommandsImpl in itemDao.
   */
  @Override // com.talrevex.gallery.database.roomdao.MainRoomDatabase
  public AiFaceCommands getAiPeoplesDao() {
    AiFaceCommands aiFaceCommands;
    if (this.itemDao != null) {
      return this.itemDao;
    }
    synchronized (this) {
      if (this.itemDao == null) {
        this.itemDao = new AiFaceCommandsImpl(this);
      }
      aiFaceCommands = this.itemDao;
    }
    return aiFaceCommands;
  }

  /**
   * Same lazy pattern; it caches an ItemDaoImpl in fileOperationDao.
   */
  @Override // com.talrevex.gallery.database.roomdao.MainRoomDatabase
  public ItemDao getAiPeoplesBindDao() {
    ItemDao itemDao;
    if (this.fileOperationDao != null) {
      return this.fileOperationDao;
    }
    synchronized (this) {
      if (this.fileOperationDao == null) {
        this.fileOperationDao = new ItemDaoImpl(this);
      }
      itemDao = this.fileOperationDao;
    }
    return itemDao;
  }

  /**
   * Same lazy pattern; it caches an AiPeoplesDao2Impl in aiPeoplesDao.
   */
  @Override // com.talrevex.gallery.database.roomdao.MainRoomDatabase
  public AiPeoplesDao2 getAiPeoplesDao2() {
    AiPeoplesDao2 aiPeoplesDao2;
    if (this.aiPeoplesDao != null) {
      return this.aiPeoplesDao;
    }
    synchronized (this) {
      if (this.aiPeoplesDao == null) {
        this.aiPeoplesDao = new AiPeoplesDao2Impl(this);
      }
      aiPeoplesDao2 = this.aiPeoplesDao;
    }
    return aiPeoplesDao2;
  }

  /**
   * Same lazy pattern; it caches a FileOperationDaoImpl in mainAndPinDao.
   */
  @Override // com.talrevex.gallery.database.roomdao.MainRoomDatabase
  public FileOperationDao getRoomItemsDao() {
    FileOperationDao fileOperationDao;
    if (this.mainAndPinDao != null) {
      return this.mainAndPinDao;
    }
    synchronized (this) {
      if (this.mainAndPinDao == null) {
        this.mainAndPinDao = new FileOperationDaoImpl(this);
      }
      fileOperationDao = this.mainAndPinDao;
    }
    return fileOperationDao;
  }

  /**
   * Same lazy pattern; it caches a FolderDaoImpl in aiPeoplesBindDao.
   */
  @Override // com.talrevex.gallery.database.roomdao.MainRoomDatabase
  public FolderDao getSettingDao() {
    FolderDao folderDao;
    if (this.aiPeoplesBindDao != null) {
      return this.aiPeoplesBindDao;
    }
    synchronized (this) {
      if (this.aiPeoplesBindDao == null) {
        this.aiPeoplesBindDao = new FolderDaoImpl(this);
      }
      folderDao = this.aiPeoplesBindDao;
    }
    return folderDao;
  }

  /**
   * Same lazy pattern; it caches a SettingDao in settingDao.
   */
  @Override // com.talrevex.gallery.database.roomdao.MainRoomDatabase
  public SettingQuery getItemsDao() {
    SettingQuery settingQuery;
    if (this.settingDao != null) {
      return this.settingDao;
    }
    synchronized (this) {
      if (this.settingDao == null) {
        this.settingDao = new SettingDao(this);
      }
      settingQuery = this.settingDao;
    }
    return settingQuery;
  }

  /**
   * Empties every table in one transaction, with foreign keys off so the order does not matter.
   */
  @Override
  public void clearAllTables() {
    // Checks that this is not the main thread, since clearing and vacuuming can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      // If any DELETE throws, setTransactionSuccessful is never reached, so endTransaction rolls
      // back and no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tableItems2`");
      _db.execSQL("DELETE FROM `tableFavourite2`");
      _db.execSQL("DELETE FROM `tableFileOperation`");
      _db.execSQL("DELETE FROM `tableSetting`");
      _db.execSQL("DELETE FROM `selectRoomTableItems2`");
      _db.execSQL("DELETE FROM `tableMainAndPin`");
      _db.execSQL("DELETE FROM `tableAiPeoples`");
      _db.execSQL("DELETE FROM `tableAiPeoplesBind2`");
      super.setTransactionSuccessful();
    } finally {
      // The finally steps run on failure too, so foreign keys always come back on after this
      // method.
      super.endTransaction();
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      // Forces a full write-ahead log checkpoint so the deletes reach the main file before it is
      // compacted; the returned cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The two empty maps mean there are no shadow tables and no views; the eight names are the
   * tables whose changes notify observers.
   */
  @Override // g1.RoomDatabase
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(
        this,
        new HashMap(0),
        new HashMap(0),
        "tableItems2",
        "tableFavourite2",
        "tableFileOperation",
        "tableSetting",
        "selectRoomTableItems2",
        "tableMainAndPin",
        "tableAiPeoples",
        "tableAiPeoplesBind2");
  }

  @Override // g1.RoomDatabase
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
    // Wraps the delegate in a RoomOpenHelper with schema version 5 and the identity hash that
    // createAllTables stores, plus a second hash RoomOpenHelper also accepts when matching the
    // stored one, then builds the helper from the configured factory.
    return databaseConfiguration
        .sqliteOpenHelperFactory
        .create(
            SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name)
                .callback(
                    new RoomOpenHelper(
                        databaseConfiguration,
                        new OpenHelperDelegate(5),
                        "01ee6534e1d0e3eb849ddf8ff1d9c8f1",
                        "a32fef9b25208f7a1b534e6bdecb2409"))
                .build());
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * at build time that every needed converter was supplied.
   */
  @Override // g1.RoomDatabase
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap map = new HashMap();
    map.put(AiFaceCommands.class, AiFaceCommandsImpl.getRequiredConverters());
    map.put(ItemDao.class, ItemDaoImpl.getRequiredConverters());
    map.put(FileOperationDao.class, FileOperationDaoImpl.getRequiredConverters());
    map.put(SettingQuery.class, SettingDao.getRequiredConverters());
    map.put(FolderDao.class, FolderDaoImpl.getRequiredConverters());
    map.put(AiPeoplesDao2.class, AiPeoplesDao2Impl.getRequiredConverters());
    map.put(AiPeopleStore.class, AiPeopleDao.getRequiredConverters());
    map.put(PeopleLabelDao.class, AiFaceBindDao.getRequiredConverters());
    return map;
  }

  /**
   * No automatic migrations are declared, so the given spec map is ignored and the list is empty.
   */
  @Override // g1.RoomDatabase
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * No auto-migration spec classes are required, so callers get an empty set.
   */
  @Override // g1.RoomDatabase
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }
}
