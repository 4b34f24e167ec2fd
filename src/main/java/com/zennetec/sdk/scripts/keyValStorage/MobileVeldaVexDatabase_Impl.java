/*
 * Sets up the Room database behind a single key/value table and connects it to its DAO.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates the schema
 * and passes lifecycle events on to the registered callbacks. The invalidation tracker watches
 * only KeyValTable. keyValueDao lazily builds one DAO per database instance. The schema is version
 * 1 and declares no auto-migrations or migration specs.
 */
package com.zennetec.sdk.scripts.keyValStorage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage3.KeyValDao;
import app.storage3.KeyValDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MobileVeldaVexDatabase_Impl extends MobileVeldaVexDatabase {
  // Volatile so the unlocked read in keyValueDao sees a fully built DAO that another thread
  // published inside the synchronized block.
  private volatile KeyValDao _keyValDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version. The first string passed after the delegate must equal the
    // identity hash written into room_master_table below, or RoomOpenHelper reports a schema
    // mismatch when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // `key` is the primary key and NOT NULL, so each key is stored at most once; `value` may
        // be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValTable` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the identity hash. INSERT OR REPLACE keeps a single row even
        // if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83d451163f95dcf8aec765877abc4a31')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped; room_master_table stays. Registered callbacks are told
        // about the destructive migration after the drop.
        db.execSQL("DROP TABLE IF EXISTS `KeyValTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is set up and before callbacks
        // run, so both already see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected schema: `key` is TEXT, not null, primary-key position 1; `value` is TEXT,
        // nullable, position 0 (not part of the key). Any difference from the table read from
        // disk, such as an extra column or an index, gives an invalid result that shows both
        // descriptions.
        final HashMap<String, TableInfo.Column> _columnsKeyValTable = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyValTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValTable.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValTable = new TableInfo("KeyValTable", _columnsKeyValTable, _foreignKeysKeyValTable, _indicesKeyValTable);
        final TableInfo _existingKeyValTable = TableInfo.read(db, "KeyValTable");
        if (! _infoKeyValTable.equals(_existingKeyValTable)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyValTable(com.zennetec.sdk.scripts.keyValStorage.MobileVeldaVexKeyValEntity).\n"
                  + " Expected:\n" + _infoKeyValTable + "\n"
                  + " Found:\n" + _existingKeyValTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "83d451163f95dcf8aec765877abc4a31", "017539ca2cf2089d9a33baafca01e7b9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker maps invalidations for
    // KeyValTable alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "KeyValTable");
  }

  @Override
  public void clearAllTables() {
    // Rows are deleted inside a transaction. The finally block then checkpoints the WAL and runs
    // VACUUM only when no outer transaction is still open, because SQLite refuses VACUUM inside a
    // transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `KeyValTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @Nullable
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only KeyValDao is listed, with the converters its implementation reports.
    _typeConvertersMap.put(KeyValDao.class, KeyValDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public KeyValDao keyValueDao() {
    // Double-checked locking: the fast path skips the lock, and the second null check inside the
    // lock stops two racing threads from each creating a DAO.
    if (_keyValDao != null) {
      return _keyValDao;
    } else {
      synchronized(this) {
        if(_keyValDao == null) {
          _keyValDao = new KeyValDao_Impl(this);
        }
        return _keyValDao;
      }
    }
  }
}
