/*
 * Room database implementation for one table, MetadataTable, which holds text rows keyed by the
 * pair (id, storageType). Room calls createOpenHelper to build the SQLite helper. That helper's
 * callback creates, drops, opens and validates the schema at version 1. createInvalidationTracker
 * lets observers hear about changes to MetadataTable. clearAllTables deletes every row inside a
 * transaction and then compacts the file. No migrations or auto-migration specs are supplied, so
 * those overrides return empty collections, and one type-converter entry is registered.
 */
package com.zennetec.sdk.metadata.offlineMetadata;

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

import app.plugins.CustomMapItemClickListener;
import app.plugins.EmptyClassLister;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MetadataDatabase_Impl extends MetadataDatabase {
  @Override
  public void clearAllTables() {
    // The base class check rejects this blocking work on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction so that either all rows go or none do; if
      // setTransactionSuccessful is not reached, endTransaction rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MetadataTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the write-ahead log is folded into the
      // main file before VACUUM; the cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only MetadataTable is observed; there are no shadow tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MetadataTable");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; RoomOpenHelper compares the identity hash stored in the file
    // against the two hash strings passed after the delegate to decide whether the schema on disk
    // matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key lets the same id appear once for each storageType.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MetadataTable` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, `elementType` TEXT NOT NULL, `storageType` TEXT NOT NULL, PRIMARY KEY(`id`, `storageType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that RoomOpenHelper checks on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd888d7e85cc51746afc4307cddadcb10')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; callbacks are told only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `MetadataTable`");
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
        // The open database is stored before the invalidation tracker is initialised, because the
        // tracker works on it; callbacks run last and see a ready database.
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
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The integer is each column's position in the primary key, with 0 meaning not part of it,
        // so id is key column 1 and storageType is key column 2; every column is NOT NULL TEXT
        // with no default.
        final HashMap<String, TableInfo.Column> _columnsMetadataTable = new HashMap<String, TableInfo.Column>(4);
        _columnsMetadataTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataTable.put("elementType", new TableInfo.Column("elementType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataTable.put("storageType", new TableInfo.Column("storageType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadataTable = new TableInfo("MetadataTable", _columnsMetadataTable, _foreignKeysMetadataTable, _indicesMetadataTable);
        final TableInfo _existingMetadataTable = TableInfo.read(_db, "MetadataTable");
        // Any difference in columns, foreign keys or indices fails validation, with a message
        // showing the expected and found definitions.
        if (!_infoMetadataTable.equals(_existingMetadataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MetadataTable(com.zennetec.sdk.metadata.offlineMetadata.MetadataEntity).\n"
                  + " Expected:\n" + _infoMetadataTable + "\n"
                  + " Found:\n" + _existingMetadataTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d888d7e85cc51746afc4307cddadcb10", "775489303723d5080b913fc05d46732f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so the list is empty.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers CustomMapItemClickListener with the list returned by
    // EmptyClassLister.emptyClassList() as its required converters.
    _typeConvertersMap.put(CustomMapItemClickListener.class, EmptyClassLister.emptyClassList());
    return _typeConvertersMap;
  }
}
