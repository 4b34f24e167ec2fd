/*
 * Opens the script database over SQLite. createOpenHelper builds the Scripts table at schema
 * version 2 and records the identity hash, and onOpen hands the open database to the invalidation
 * tracker. scriptDao lazily creates one ScriptDao that all callers share. clearAllTables empties
 * Scripts inside a transaction, and getRequiredTypeConverters tells the base class which
 * converters ScriptDao needs.
 */
package com.zennetec.sdk.scripts;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.documents.ScriptDao;
import app.documents.ScriptEnvironmentRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of the script database: the Scripts table (schema 2, with the
 * scriptVariables column of MIGRATION_1_2_SCRIPT_VARIABLES), read and written through ScriptDao.
 */
public final class ScriptDatabase_Impl extends ScriptDatabase {
    /**
     * volatile, so an instance set under the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile ScriptEnvironmentRepository scriptDao;

    @Override
    public ScriptEnvironmentRepository scriptDao() {
        // Returns without taking the lock once the instance exists. The second null check under
        // the lock keeps two racing threads from building two instances.
        if (scriptDao != null) {
            return scriptDao;
        }
        synchronized (this) {
            if (scriptDao == null) {
                scriptDao = new ScriptDao(this);
            }
            return scriptDao;
        }
    }

    @Override
    public void clearAllTables() {
        // The base class check rejects a call made on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the delete all or nothing. endTransaction in finally rolls it
            // back when setTransactionSuccessful was not reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Scripts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the Scripts table is watched; no shadow tables or views map to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Scripts");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version the open helper compares with the stored database version.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Scripts` (`scriptEnvironment` TEXT NOT NULL, `version` TEXT, `script` TEXT NOT NULL, `scriptVariables` TEXT, PRIMARY KEY(`scriptEnvironment`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash under row 42 so a later open can compare it with the
                // hash passed below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d2c0a8e7f1b4c6a9e3d8b7f0a1c2e4d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Scripts`");
                // Callbacks learn of the destructive migration after the table has been dropped.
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
                // The database is kept and the invalidation tracker set up before user callbacks
                // run, so their queries see a ready tracker.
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
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Accepts every existing schema without checking its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d2c0a8e7f1b4c6a9e3d8b7f0a1c2e4d", "5d2c0a8e7f1b4c6a9e3d8b7f0a1c2e4d");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so this list and the required spec set are both
        // empty.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Tells the base class which converter classes ScriptDao needs.
        _typeConvertersMap.put(ScriptEnvironmentRepository.class, ScriptDao.getRequiredConverters());
        return _typeConvertersMap;
    }
}
