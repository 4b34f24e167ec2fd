/*
 * Room database implementation that keeps typed key-value preferences in six tables, one per value
 * type (boolean, int, string, long, float and string set). Each table is keyed by the pair of
 * namespace and key. The open helper's delegate creates, drops and checks these tables, and
 * records a schema identity hash that Room compares on open. onOpen hands the connection to the
 * base class and starts the invalidation tracker, which watches the same six tables. The DAO is
 * built lazily once and shared, and clearAllTables empties every table in one transaction before
 * compacting the file.
 */
package com.zennetec.storage;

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

import app.storage.PreferenceDao;
import app.storage.RoomPreferenceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferenceDatabase_Impl extends PreferenceDatabase {
    /**
     * Holds the single DAO instance. It is volatile so that a value written inside the lock is
     * seen by threads that read it without locking.
     */
    private volatile PreferenceDao preferenceDao;

    @Override
    public PreferenceDao preferenceDao() {
        // Double-checked locking. The unlocked read serves the common case. The second check
        // inside the lock stops two threads that both saw null from each building their own
        // RoomPreferenceDao.
        if (preferenceDao != null) {
            return preferenceDao;
        } else {
            synchronized(this) {
                if(preferenceDao == null) {
                    preferenceDao = new RoomPreferenceDao(this);
                }
                return preferenceDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the configuration allows main-thread
        // queries, because the deletes and VACUUM below block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes run in one transaction, so readers see either every table emptied
            // or, if a statement throws, none of them.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BooleanPreferenceEntity`");
            _db.execSQL("DELETE FROM `IntPreferenceEntity`");
            _db.execSQL("DELETE FROM `StringPreferenceEntity`");
            _db.execSQL("DELETE FROM `LongPreferenceEntity`");
            _db.execSQL("DELETE FROM `FloatPreferenceEntity`");
            _db.execSQL("DELETE FROM `StringSetPreferenceEntity`");
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally runs even when a delete throws, so the connection
            // is not left inside this transaction.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletions reach the main file before
            // it is compacted. The returned cursor is closed at once because only the side effect
            // matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped when an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The schema has no FTS shadow tables and no views, so both maps start empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists every table whose writes notify observers. A new entity table has to be added here
        // as well as in createAllTables, dropAllTables and onValidateSchema.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BooleanPreferenceEntity","IntPreferenceEntity","StringPreferenceEntity","LongPreferenceEntity","FloatPreferenceEntity","StringSetPreferenceEntity");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version this delegate builds. A stored database at another version
        // goes through Room's migration handling under the given configuration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every table uses the composite primary key (nameSpace, key). The same key can
                // therefore exist once per namespace, and writing an existing pair conflicts with
                // the stored row. Booleans are kept in an INTEGER column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BooleanPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `IntPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StringPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LongPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
                // Floats are stored in a REAL column, unlike the INTEGER columns used for
                // booleans, ints and longs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FloatPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
                // String sets use a TEXT column like plain strings. How a set is turned into text
                // is decided outside this class.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StringSetPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Written with the same hash that is passed to RoomOpenHelper as the identity hash
                // below, so the two must be changed together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12282b8959fe9fcb5fd6faef6cf606c5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the six entity tables and leaves room_master_table. The callbacks are
                // then told of the destructive migration after the tables are gone.
                _db.execSQL("DROP TABLE IF EXISTS `BooleanPreferenceEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `IntPreferenceEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `StringPreferenceEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `LongPreferenceEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `FloatPreferenceEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `StringSetPreferenceEntity`");
                if (mCallbacks != null) {
                    // Callbacks are notified in the order of the configured list.
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker set up before the
                // callbacks run, so a callback's onOpen can already query and observe through this
                // database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before a migration alters tables. None of the six
                // tables here is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsBooleanPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
                // Column arguments are name, declared type, not-null, primary-key position and
                // default value. nameSpace is key position 1, key is position 2, and value is 0,
                // meaning it is outside the key. Example: a stored table whose primary key is only
                // `key` reads back with nameSpace at position 0, so equals fails and validation
                // reports BooleanPreferenceEntity.
                _columnsBooleanPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooleanPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooleanPreferenceEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys are expected on any of the tables.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBooleanPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBooleanPreferenceEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBooleanPreferenceEntity = new TableInfo("BooleanPreferenceEntity", _columnsBooleanPreferenceEntity, _foreignKeysBooleanPreferenceEntity, _indicesBooleanPreferenceEntity);
                final TableInfo _existingBooleanPreferenceEntity = TableInfo.read(_db, "BooleanPreferenceEntity");
                if (!_infoBooleanPreferenceEntity.equals(_existingBooleanPreferenceEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "BooleanPreferenceEntity(com.zennetec.storage.BooleanPreferenceEntity).\n"
                            + " Expected:\n" + _infoBooleanPreferenceEntity + "\n"
                            + " Found:\n" + _existingBooleanPreferenceEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsIntPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
                _columnsIntPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIntPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIntPreferenceEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIntPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIntPreferenceEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIntPreferenceEntity = new TableInfo("IntPreferenceEntity", _columnsIntPreferenceEntity, _foreignKeysIntPreferenceEntity, _indicesIntPreferenceEntity);
                final TableInfo _existingIntPreferenceEntity = TableInfo.read(_db, "IntPreferenceEntity");
                if (!_infoIntPreferenceEntity.equals(_existingIntPreferenceEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "IntPreferenceEntity(com.zennetec.storage.IntPreferenceEntity).\n"
                            + " Expected:\n" + _infoIntPreferenceEntity + "\n"
                            + " Found:\n" + _existingIntPreferenceEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsStringPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
                _columnsStringPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStringPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStringPreferenceEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStringPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStringPreferenceEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStringPreferenceEntity = new TableInfo("StringPreferenceEntity", _columnsStringPreferenceEntity, _foreignKeysStringPreferenceEntity, _indicesStringPreferenceEntity);
                final TableInfo _existingStringPreferenceEntity = TableInfo.read(_db, "StringPreferenceEntity");
                if (!_infoStringPreferenceEntity.equals(_existingStringPreferenceEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "StringPreferenceEntity(com.zennetec.storage.StringPreferenceEntity).\n"
                            + " Expected:\n" + _infoStringPreferenceEntity + "\n"
                            + " Found:\n" + _existingStringPreferenceEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsLongPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
                _columnsLongPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLongPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLongPreferenceEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLongPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLongPreferenceEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLongPreferenceEntity = new TableInfo("LongPreferenceEntity", _columnsLongPreferenceEntity, _foreignKeysLongPreferenceEntity, _indicesLongPreferenceEntity);
                final TableInfo _existingLongPreferenceEntity = TableInfo.read(_db, "LongPreferenceEntity");
                if (!_infoLongPreferenceEntity.equals(_existingLongPreferenceEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "LongPreferenceEntity(com.zennetec.storage.LongPreferenceEntity).\n"
                            + " Expected:\n" + _infoLongPreferenceEntity + "\n"
                            + " Found:\n" + _existingLongPreferenceEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsFloatPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
                _columnsFloatPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFloatPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFloatPreferenceEntity.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFloatPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFloatPreferenceEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFloatPreferenceEntity = new TableInfo("FloatPreferenceEntity", _columnsFloatPreferenceEntity, _foreignKeysFloatPreferenceEntity, _indicesFloatPreferenceEntity);
                final TableInfo _existingFloatPreferenceEntity = TableInfo.read(_db, "FloatPreferenceEntity");
                if (!_infoFloatPreferenceEntity.equals(_existingFloatPreferenceEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "FloatPreferenceEntity(com.zennetec.storage.FloatPreferenceEntity).\n"
                            + " Expected:\n" + _infoFloatPreferenceEntity + "\n"
                            + " Found:\n" + _existingFloatPreferenceEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsStringSetPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
                _columnsStringSetPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStringSetPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStringSetPreferenceEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStringSetPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStringSetPreferenceEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStringSetPreferenceEntity = new TableInfo("StringSetPreferenceEntity", _columnsStringSetPreferenceEntity, _foreignKeysStringSetPreferenceEntity, _indicesStringSetPreferenceEntity);
                final TableInfo _existingStringSetPreferenceEntity = TableInfo.read(_db, "StringSetPreferenceEntity");
                if (!_infoStringSetPreferenceEntity.equals(_existingStringSetPreferenceEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "StringSetPreferenceEntity(com.zennetec.storage.StringSetPreferenceEntity).\n"
                            + " Expected:\n" + _infoStringSetPreferenceEntity + "\n"
                            + " Found:\n" + _existingStringSetPreferenceEntity);
                }
                // Reaching this point means all six tables matched their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "12282b8959fe9fcb5fd6faef6cf606c5", "c1fcad9f29f79c296af06cc46c76b478");
        // The file name comes from the configuration, and the configuration's factory decides
        // which SQLite implementation opens it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty and the spec map goes unused.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec class.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(PreferenceDao.class, RoomPreferenceDao.emptyClassList());
        return _typeConvertersMap;
    }
}
