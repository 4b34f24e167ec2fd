/*
 * Room implementation of the write-back actions database, holding one OfflineWriteBackActions
 * table. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates that
 * table and forwards lifecycle events to registered callbacks. The SQLite helper itself comes from
 * the factory in the configuration. createInvalidationTracker registers the same table for change
 * notifications, and clearAllTables empties it. The DAO is built lazily on first request and then
 * reused for the life of this instance.
 */
package com.zennetec.sdk.offline.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.offline.OfflineWriteBackDao;
import app.offline.OfflineWriteBackDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineWriteBackActionsDatabase_Impl extends OfflineWriteBackActionsDatabase {
  // Volatile so that the unlocked check in getOfflineWriteBackDao sees a fully built DAO published
  // by another thread.
  private volatile OfflineWriteBackDao _offlineWriteBackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version given to Room. The first string after the delegate must equal the
    // identity hash written in createAllTables, because RoomOpenHelper compares the stored value
    // with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only NOT NULL column and is assigned automatically. Every other column accepts
        // null, matching the notNull false entries checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineWriteBackActions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postWriteBackActionBody` TEXT, `actionId` TEXT, `writeBackCreatedOnDate` INTEGER, `syncStatus` TEXT, `syncMessage` TEXT, `actionName` TEXT, `paramValueList` TEXT, `redirection` TEXT, `parameterMetaData` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash so later opens can tell whether the schema on disk is the one
        // this class expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5bfe72cdaba7b30dc6b81821c034f4a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the one table is dropped, after which every registered callback is told a
        // destructive migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `OfflineWriteBackActions`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored and the invalidation tracker initialised before
        // callbacks run, so callbacks already see an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: each column's type, not-null flag and primary key position, with id as
        // the sole key at position 1 and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsOfflineWriteBackActions = new HashMap<String, TableInfo.Column>(10);
        _columnsOfflineWriteBackActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("postWriteBackActionBody", new TableInfo.Column("postWriteBackActionBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("actionId", new TableInfo.Column("actionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("writeBackCreatedOnDate", new TableInfo.Column("writeBackCreatedOnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("syncMessage", new TableInfo.Column("syncMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("actionName", new TableInfo.Column("actionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("paramValueList", new TableInfo.Column("paramValueList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("redirection", new TableInfo.Column("redirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("parameterMetaData", new TableInfo.Column("parameterMetaData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineWriteBackActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineWriteBackActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineWriteBackActions = new TableInfo("OfflineWriteBackActions", _columnsOfflineWriteBackActions, _foreignKeysOfflineWriteBackActions, _indicesOfflineWriteBackActions);
        // Reads the table as it exists on disk. Any difference in columns, foreign keys or indices
        // fails validation, with both descriptions in the message.
        final TableInfo _existingOfflineWriteBackActions = TableInfo.read(_db, "OfflineWriteBackActions");
        if (!_infoOfflineWriteBackActions.equals(_existingOfflineWriteBackActions)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineWriteBackActions(com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity).\n"
                  + " Expected:\n" + _infoOfflineWriteBackActions + "\n"
                  + " Found:\n" + _existingOfflineWriteBackActions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f5bfe72cdaba7b30dc6b81821c034f4a", "1637d10193191c8d1aa1753d08295eaa");
    // The helper is named after the configured database name and wired to the callback built
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so only OfflineWriteBackActions is tracked for
    // change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineWriteBackActions");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, then deletes every row inside one transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflineWriteBackActions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced. VACUUM runs only when no
      // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO type to the converter classes its implementation reports as required.
    _typeConvertersMap.put(OfflineWriteBackDao.class, OfflineWriteBackDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so this and getAutoMigrations
    // return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public OfflineWriteBackDao getOfflineWriteBackDao() {
    // Double-checked locking. Once the DAO is set, the fast path skips the lock. The second null
    // check under the lock stops two racing threads from each building their own DAO.
    if (_offlineWriteBackDao != null) {
      return _offlineWriteBackDao;
    } else {
      synchronized(this) {
        if(_offlineWriteBackDao == null) {
          _offlineWriteBackDao = new OfflineWriteBackDaoImpl(this);
        }
        return _offlineWriteBackDao;
      }
    }
  }
}
