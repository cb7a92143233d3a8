/*
 * Builds the Room database behind MyDataBase. createOpenHelper passes the configured SQLite helper
 * factory a RoomOpenHelper whose delegate creates, drops and validates three tables at schema
 * version 8. On open, the delegate stores the database, starts invalidation tracking and runs the
 * registered callbacks. clearAllTables empties the same three tables in one transaction. Three
 * getters each build one DAO lazily; every DAO gets this instance, and creation uses
 * double-checked locking on this.
 */
package com.callevex.trac.camera.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.download.db.CameraWifiInfoDao;
import app.download.db.CameraWifiInfoDaoImpl;
import app.download.db.OrgTeamInfoDao;
import app.download.db.OrgTeamInfoDaoImpl;
import app.download.db.VideoDownloadDao;
import app.download.db.VideoDownloadDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class MyDataBase_Impl extends MyDataBase {


  /**
   * Holds the VideoDownloadDao, despite its name. It is volatile so that a thread reading it
   * non-null outside the lock also sees the fully constructed object.
   */
  public volatile VideoDownloadDao teamDao;
  /**
   * Holds the CameraWifiInfoDao, created on the first call to getCameraWifiInfoDao.
   */
  public volatile CameraWifiInfoDao videoDao;
  /**
   * Holds the OrgTeamInfoDao, created on the first call to the orgTeamInfoDao method.
   */
  public volatile OrgTeamInfoDao orgTeamInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 8 is compared with the version stored in the database file. If they differ,
    // RoomOpenHelper runs the configured migrations, or drops and recreates the tables when
    // destructive fallback applies.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each id is a nullable INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an
        // insert with a null id gets the next rowid assigned.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrgTeamInfoTable` (`id` INTEGER, `orgName` TEXT, `teamName` TEXT, PRIMARY KEY(`id`))");
        // Only downloadId, taskId and read are NOT NULL here, so inserts must supply those three
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoDownloadTable` (`id` INTEGER, `downloadId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `videoTitle` TEXT, `videoId` INTEGER, `myTeamName` TEXT, `otherTeamName` TEXT, `matchDate` INTEGER, `downloadStatus` INTEGER, `localFilePath` TEXT, `downloadUrl` TEXT, `downloadOriginUrl` TEXT, `read` INTEGER NOT NULL, `videoCategory` INTEGER, `secondLevel` INTEGER, `videoCover` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CameraWifiInfoTable` (`id` INTEGER, `ssid` TEXT NOT NULL, `bssid` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row, id 42, with the schema identity hash. On open,
        // RoomOpenHelper compares that hash with the first hash passed below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps this single row current when tables are recreated. Changing the
        // schema without changing this string and the matching constructor argument makes open
        // fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5fce37f3a34404b5695a7e9ea895c47')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three data tables and leaves room_master_table in place, because
        // createAllTables overwrites its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `OrgTeamInfoTable`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoDownloadTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CameraWifiInfoTable`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, in which case no callback runs; otherwise each runs in list order.
        if (MyDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MyDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Field mDatabase is assigned before internalInitInvalidationTracker and the callbacks
        // run, so anything they reach through this object already sees _db.
        MyDataBase_Impl.this.mDatabase = _db;
        // Sets up change tracking on this connection before the callbacks run, so queries that
        // callbacks issue are already observed.
        MyDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (MyDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MyDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS content-sync triggers left after a migration, so none remain to
        // fire on the plain tables here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected layout of each table. In every column entry the third argument is
        // true exactly for columns declared NOT NULL in createAllTables, and the fourth is 1 only for the
        // primary key. Any drift from the CREATE statements makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsOrgTeamInfoTable = new HashMap<String, TableInfo.Column>(3);
        _columnsOrgTeamInfoTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsOrgTeamInfoTable.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0, null, 1));
        _columnsOrgTeamInfoTable.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrgTeamInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrgTeamInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrgTeamInfoTable = new TableInfo("OrgTeamInfoTable", _columnsOrgTeamInfoTable, _foreignKeysOrgTeamInfoTable, _indicesOrgTeamInfoTable);
        // TableInfo.read reads the live table from the database. equals then compares columns,
        // foreign keys and indices, so a missing, extra or retyped column fails.
        final TableInfo _existingOrgTeamInfoTable = TableInfo.read(_db, "OrgTeamInfoTable");
        // Validation stops at the first table that does not match and returns false. The message
        // carries the expected and found layouts, and RoomOpenHelper reports it when it rejects
        // the migration.
        if (! _infoOrgTeamInfoTable.equals(_existingOrgTeamInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OrgTeamInfoTable(com.callevex.trac.camera.room.table.OrgTeamInfoTable).\n"
                  + " Expected:\n" + _infoOrgTeamInfoTable + "\n"
                  + " Found:\n" + _existingOrgTeamInfoTable);
        }
        // Capacity 16 matches the sixteen columns in the CREATE statement for VideoDownloadTable.
        final HashMap<String, TableInfo.Column> _columnsVideoDownloadTable = new HashMap<String, TableInfo.Column>(16);
        _columnsVideoDownloadTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // true here, and for taskId and read, mirrors NOT NULL in the CREATE statement. Changing
        // nullability on either side alone breaks validation.
        _columnsVideoDownloadTable.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
        _columnsVideoDownloadTable.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, 1));
        _columnsVideoDownloadTable.put("videoTitle", new TableInfo.Column("videoTitle", "TEXT", false, 0, null, 1));
        _columnsVideoDownloadTable.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0, null, 1));
        _columnsVideoDownloadTable.put("myTeamName", new TableInfo.Column("myTeamName", "TEXT", false, 0, null, 1));
        _columnsVideoDownloadTable.put("otherTeamName", new TableInfo.Column("otherTeamName", "TEXT", false, 0, null, 1));
        _columnsVideoDownloadTable.put("matchDate", new TableInfo.Column("matchDate", "INTEGER", false, 0, null, 1));
        _columnsVideoDownloadTable.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", false, 0, null, 1));
        _columnsVideoDownloadTable.put("localFilePath", new TableInfo.Column("localFilePath", "TEXT", false, 0, null, 1));
        _columnsVideoDownloadTable.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsVideoDownloadTable.put("downloadOriginUrl", new TableInfo.Column("downloadOriginUrl", "TEXT", false, 0, null, 1));
        _columnsVideoDownloadTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        _columnsVideoDownloadTable.put("videoCategory", new TableInfo.Column("videoCategory", "INTEGER", false, 0, null, 1));
        _columnsVideoDownloadTable.put("secondLevel", new TableInfo.Column("secondLevel", "INTEGER", false, 0, null, 1));
        _columnsVideoDownloadTable.put("videoCover", new TableInfo.Column("videoCover", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDownloadTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDownloadTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDownloadTable = new TableInfo("VideoDownloadTable", _columnsVideoDownloadTable, _foreignKeysVideoDownloadTable, _indicesVideoDownloadTable);
        final TableInfo _existingVideoDownloadTable = TableInfo.read(_db, "VideoDownloadTable");
        if (! _infoVideoDownloadTable.equals(_existingVideoDownloadTable)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoDownloadTable(com.callevex.trac.camera.room.table.VideoDownloadTable).\n"
                  + " Expected:\n" + _infoVideoDownloadTable + "\n"
                  + " Found:\n" + _existingVideoDownloadTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCameraWifiInfoTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCameraWifiInfoTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // ssid and bssid are both NOT NULL, so each CameraWifiInfoTable row needs both values.
        _columnsCameraWifiInfoTable.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, 1));
        _columnsCameraWifiInfoTable.put("bssid", new TableInfo.Column("bssid", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraWifiInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCameraWifiInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCameraWifiInfoTable = new TableInfo("CameraWifiInfoTable", _columnsCameraWifiInfoTable, _foreignKeysCameraWifiInfoTable, _indicesCameraWifiInfoTable);
        final TableInfo _existingCameraWifiInfoTable = TableInfo.read(_db, "CameraWifiInfoTable");
        if (! _infoCameraWifiInfoTable.equals(_existingCameraWifiInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CameraWifiInfoTable(com.callevex.trac.camera.room.table.CameraWifiInfoTable).\n"
                  + " Expected:\n" + _infoCameraWifiInfoTable + "\n"
                  + " Found:\n" + _existingCameraWifiInfoTable);
        }
        // Reached only when all three tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f5fce37f3a34404b5695a7e9ea895c47", "a76d9c0f4554bb1c43591bc95b590741");
    // The database file name comes from the configuration, and the callback sends create, upgrade
    // and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty. The tracker reports changes
    // to the three named tables only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrgTeamInfoTable","VideoDownloadTable","CameraWifiInfoTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit together. If one throws, setTransactionSuccessful is skipped and
      // endTransaction in finally rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OrgTeamInfoTable`");
      _db.execSQL("DELETE FROM `VideoDownloadTable`");
      _db.execSQL("DELETE FROM `CameraWifiInfoTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public VideoDownloadDao getVideoDownloadDao() {
    // The lock-free fast path is used once the DAO exists. The second null check inside
    // synchronized stops two threads that both saw null from building two instances.
    if (teamDao != null) {
      return teamDao;
    } else {
      synchronized(this) {
        if(teamDao == null) {
          teamDao = new VideoDownloadDaoImpl(this);
        }
        return teamDao;
      }
    }
  }

  @Override
  public CameraWifiInfoDao getCameraWifiInfoDao() {
    // Same double-checked creation as getVideoDownloadDao, using videoDao.
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new CameraWifiInfoDaoImpl(this);
        }
        return videoDao;
      }
    }
  }

  @Override
  public OrgTeamInfoDao orgTeamInfoDao() {
    // Same double-checked creation, using the field of the same name as this method.
    if (orgTeamInfoDao != null) {
      return orgTeamInfoDao;
    } else {
      synchronized(this) {
        if(orgTeamInfoDao == null) {
          orgTeamInfoDao = new OrgTeamInfoDaoImpl(this);
        }
        return orgTeamInfoDao;
      }
    }
  }
}
