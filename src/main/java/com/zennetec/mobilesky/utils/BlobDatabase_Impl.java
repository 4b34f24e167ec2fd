/*
 * Room database implementation for one key-value table that stores blobs with a timestamp and a
 * versionCode, at schema version 2. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops and checks that table and writes the schema identity hash that Room compares each
 * time the database opens. The one DAO instance is created lazily and shared. clearAllTables
 * empties the table and then shrinks the file.
 */
package com.zennetec.mobilesky.utils;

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

public final class BlobDatabase_Impl extends BlobDatabase {
  /**
   * volatile so that the unlocked first read in blobDao sees a fully built DAO published by
   * another thread.
   */
  private volatile BaseKeyValueStore _blobDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 and the two hashes passed after the delegate are checked against the stored
    // database on open, so any change to the table definition needs a new version and a migration
    // path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // key is the primary key, so each key holds at most one row, and all four columns reject
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SNBlobEntity` (`key` TEXT NOT NULL, `value` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps the schema identity hash in row 42 of its master table and reads it back on
        // later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee5ea6ee4e5cb3c1710e03139e191cde')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on a destructive migration: the table is dropped and each registered callback is
        // told, so the table is recreated empty.
        _db.execSQL("DROP TABLE IF EXISTS `SNBlobEntity`");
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
        // The open database is stored before the invalidation tracker and the callbacks run,
        // because both may use it.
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
        // Removes any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSNBlobEntity = new HashMap<String, TableInfo.Column>(4);
        // The arguments are the name, the type affinity, not-null, the primary-key position (1
        // only for key, 0 meaning not part of the key) and the default value.
        _columnsSNBlobEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSNBlobEntity.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSNBlobEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSNBlobEntity.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSNBlobEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSNBlobEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSNBlobEntity = new TableInfo("SNBlobEntity", _columnsSNBlobEntity, _foreignKeysSNBlobEntity, _indicesSNBlobEntity);
        final TableInfo _existingSNBlobEntity = TableInfo.read(_db, "SNBlobEntity");
        // The expected table is compared with the one actually read from the file. On a mismatch
        // both descriptions are returned and Room rejects the open.
        if (!_infoSNBlobEntity.equals(_existingSNBlobEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SNBlobEntity(com.zennetec.mobilesky.utils.SNBlobEntity).\n"
                  + " Expected:\n" + _infoSNBlobEntity + "\n"
                  + " Found:\n" + _existingSNBlobEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee5ea6ee4e5cb3c1710e03139e191cde", "dc4c281225fb6c8d4ce5fa4e1b3d8e9d");
    // The helper is built from the configured name and callback, and the configured factory
    // chooses the SQLite implementation behind it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so the tracker watches only the one table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SNBlobEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so it either removes every row or none.
      _db.execSQL("DELETE FROM `SNBlobEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file
      // before VACUUM rebuilds it to return the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters that the DAO implementation needs, keyed by its interface.
    _typeConvertersMap.put(BaseKeyValueStore.class, BlobDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations exist, so both methods return empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public BaseKeyValueStore blobDao() {
    // Fast path without a lock. The synchronized re-check makes sure only one DAO is built even
    // when threads race here.
    if (_blobDao != null) {
      return _blobDao;
    } else {
      synchronized(this) {
        if(_blobDao == null) {
          _blobDao = new BlobDaoImpl(this);
        }
        return _blobDao;
      }
    }
  }
}
