/*
 * Opens and describes the environments database at schema version 9 for Room. A fresh file gets
 * the EnvironmentEntity table, with its insert_order and name index, and the Locations table. An
 * existing file is checked table by table, index included, before use. One LocalDataStore and one
 * LocationDao are created lazily and shared by all callers. Room calls createOpenHelper once at
 * build time, and its delegate handles SQLite's create, open, drop and migrate events.
 * clearAllTables wipes both tables together and then compacts the file.
 */
package com.zennetec.mobilesky.database.environtments;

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

import app.environment.EnvironmentDao;
import app.environment.LocalDataStore;
import app.location.LocationDao;
import app.location.LocationDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of the environments database: the EnvironmentEntity table (version 9
 * schema, as DatabaseMigrations builds it, keyed by url) and the Locations table.
 */
public final class EnvironmentsDatabase_Impl extends EnvironmentsDatabase {
    /**
     * Volatile, so a DAO that one thread builds under the lock is seen fully built by threads that
     * read it without locking.
     */
    private volatile LocalDataStore _environmentDao;
    private volatile LocationDao _locationDao;

    @Override
    public LocalDataStore environmentDao() {
        // Double-checked locking: the outer test keeps the usual path lock-free, and the inner one
        // stops two racing threads from each building an EnvironmentDao.
        if (_environmentDao != null) {
            return _environmentDao;
        } else {
            synchronized (this) {
                if (_environmentDao == null) {
                    _environmentDao = new EnvironmentDao(this);
                }
                return _environmentDao;
            }
        }
    }

    @Override
    public LocationDao locationDao() {
        // Same pattern for the location DAO, locking on the same database object as
        // environmentDao.
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized (this) {
                if (_locationDao == null) {
                    _locationDao = new LocationDaoImpl(this);
                }
                return _locationDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws when this is called on the main thread, because the deletes, checkpoint and
        // VACUUM block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both tables are emptied in one transaction: a failure in the second delete rolls
            // back the first.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `EnvironmentEntity`");
            _db.execSQL("DELETE FROM `Locations`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Flushes the write-ahead log into the main file so the VACUUM can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an
            // outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Watches both tables, so observers of either one are told about writes to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EnvironmentEntity", "Locations");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 9 is the version written into the file; an older file has to reach 9 through the
        // configured migrations, or be dropped by a destructive migration, before validation runs.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // url is the primary key, so two environments with the same url cannot both be
                // stored, while id may be null. type defaults to the text CUSTOM and the flag and
                // order columns default to 0, so an insert that leaves them out still meets the
                // NOT NULL rules.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EnvironmentEntity` (`id` TEXT, `url` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL DEFAULT 'CUSTOM', `min_version` TEXT, `force_local_login` INTEGER NOT NULL DEFAULT 0, `force_sso_id` TEXT, `email_sys_id` TEXT, `insert_order` INTEGER NOT NULL DEFAULT 0, `is_mobile_hop` INTEGER NOT NULL DEFAULT 0, `is_read_write_mode` INTEGER NOT NULL DEFAULT 0, `hop_task_number` TEXT, PRIMARY KEY(`url`))");
                // The index covers insert_order then name, both ascending; its name, columns and
                // order must match the validation below exactly.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_EnvironmentEntity_insert_order_name` ON `EnvironmentEntity` (`insert_order`, `name`)");
                // timestamp is the key of Locations, so two locations with the same millisecond
                // timestamp cannot both be stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Locations` (`timestamp` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`timestamp`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The one row keyed 42 keeps the identity hash that RoomOpenHelper compares on
                // later opens, to catch a schema change made without a version bump.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f9a1c7e5b2d4e8a9c0b1d2e3f4a5b6c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `EnvironmentEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `Locations`");
                // Callbacks are told once a destructive migration has dropped the tables, so they
                // can react to the lost data.
                if (mCallbacks != null) {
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
                // The handle and the invalidation tracker are set before the callbacks run, so
                // queries made by a callback work and are tracked.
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
                // Drops any FTS sync triggers before migrations run; no FTS table is declared
                // here.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No FTS tables exist, so there are no triggers to restore after migrating.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // There are twelve columns, matching the CREATE statement. Each entry gives the
                // name, SQL type, not-null flag, primary-key position (1 only for url) and default
                // text, written as SQLite reports it, for example 'CUSTOM' with its quotes and 0
                // without.
                final HashMap<String, TableInfo.Column> _columnsEnvironment = new HashMap<String, TableInfo.Column>(12);
                _columnsEnvironment.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("type", new TableInfo.Column("type", "TEXT", true, 0, "'CUSTOM'", TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("min_version", new TableInfo.Column("min_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("force_local_login", new TableInfo.Column("force_local_login", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("force_sso_id", new TableInfo.Column("force_sso_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("email_sys_id", new TableInfo.Column("email_sys_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("insert_order", new TableInfo.Column("insert_order", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("is_mobile_hop", new TableInfo.Column("is_mobile_hop", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("is_read_write_mode", new TableInfo.Column("is_read_write_mode", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsEnvironment.put("hop_task_number", new TableInfo.Column("hop_task_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Indices are part of the comparison: a file that lacks this index, or has its
                // columns in a different order, fails validation.
                final HashSet<TableInfo.Index> _indicesEnvironment = new HashSet<TableInfo.Index>(1);
                _indicesEnvironment.add(new TableInfo.Index("index_EnvironmentEntity_insert_order_name", false, Arrays.asList("insert_order", "name"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoEnvironment = new TableInfo("EnvironmentEntity", _columnsEnvironment, new HashSet<TableInfo.ForeignKey>(0), _indicesEnvironment);
                // Reads the columns, foreign keys and indices of the table on disk; a missing
                // table reads as empty and fails the check.
                final TableInfo _existingEnvironment = TableInfo.read(_db, "EnvironmentEntity");
                if (!_infoEnvironment.equals(_existingEnvironment)) {
                    // Returning false makes the open fail, with the expected and found
                    // descriptions side by side.
                    return new RoomOpenHelper.ValidationResult(false, "EnvironmentEntity(app.environment.EnvironmentEntity).\n"
                            + " Expected:\n" + _infoEnvironment + "\n"
                            + " Found:\n" + _existingEnvironment);
                }
                final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(3);
                // timestamp is key position 1 but may be null, matching the boxed Long field of
                // LocationEntity; REAL holds the Double coordinates.
                _columnsLocations.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoLocations = new TableInfo("Locations", _columnsLocations, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingLocations = TableInfo.read(_db, "Locations");
                if (!_infoLocations.equals(_existingLocations)) {
                    return new RoomOpenHelper.ValidationResult(false, "Locations(com.zennetec.mobilesky.database.entities.LocationEntity).\n"
                            + " Expected:\n" + _infoLocations + "\n"
                            + " Found:\n" + _existingLocations);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3f9a1c7e5b2d4e8a9c0b1d2e3f4a5b6c", "7d2e4f6a8b0c1d3e5f7a9b1c3d5e7f90");
        // The file name comes from the configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Only the location DAO lists converters, and the environment DAO has no entry; Room
        // checks at build time that every listed converter was supplied.
        _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so moving an older file to version 9 rests on the
        // migrations passed when the database is built.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }
}
