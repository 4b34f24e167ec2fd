/*
 * Opens and describes the app database file at schema version 3 for Room. On a fresh file it
 * creates the Notification and FavoriteApplications tables; on an existing file it checks both
 * tables column by column when the file is opened. It hands out one DAO of each kind, built on
 * first request and then reused, so all callers share its prepared statements and cached
 * converter. Room calls createOpenHelper once when the database is built, and the delegate inside
 * it reacts to SQLite's create, open, drop and migrate events. clearAllTables empties both tables
 * in one transaction and then compacts the file.
 */
package com.zennetec.mobilesky.database.app;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of the app database: the Notification table (version 3 schema,
 * as NotificationTableMigration builds it) and the FavoriteApplications table.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written once under the lock and read without it; volatile makes a fully built DAO visible to
     * threads that skip the lock.
     */
    private volatile FavoriteDao _favoriteDao;
    private volatile FavoriteApplicationBase _favoriteApplicationDao;

    @Override
    public FavoriteDao notificationDao() {
        // Double-checked locking: the first test keeps the common path lock-free, and the second
        // test inside the lock stops two threads that both saw null from building two DAOs.
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized (this) {
                if (_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao_Impl(this);
                }
                return _favoriteDao;
            }
        }
    }

    @Override
    public FavoriteApplicationBase favoriteApplicationDao() {
        if (_favoriteApplicationDao != null) {
            return _favoriteApplicationDao;
        } else {
            synchronized (this) {
                if (_favoriteApplicationDao == null) {
                    _favoriteApplicationDao = new FavoriteApplicationDao(this);
                }
                return _favoriteApplicationDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, because the deletes, checkpoint
        // and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together: if the second one fails, endTransaction rolls back the
            // first as well.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Notification`");
            _db.execSQL("DELETE FROM `FavoriteApplications`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction is closed before the cleanup
            // steps below.
            super.endTransaction();
            // Copies the write-ahead log back into the main file, so the VACUUM below sees the
            // emptied tables.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already
            // holds an outer transaction on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are watched; a write to either one notifies any LiveData or
        // observer registered on it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification", "FavoriteApplications");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version written into the file; an older file has to pass through the
        // migrations in the configuration before onValidateSchema runs.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`mobileRequestId` TEXT NOT NULL, `sentOn` INTEGER NOT NULL DEFAULT 0, `isRead` INTEGER NOT NULL DEFAULT 0, `pushNotification` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mobileRequestId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteApplications` (`FavoriteApplications_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationId` TEXT)");
                // The single row keyed 42 stores the schema's identity hash, which RoomOpenHelper
                // compares on later opens against the hash passed below to notice a schema change
                // made without a version bump.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c1b3b8f0f1e4a5d9c2e7b4a3d5f6e10')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Notification`");
                _db.execSQL("DROP TABLE IF EXISTS `FavoriteApplications`");
                // Callbacks learn that all data was dropped, which happens on a destructive
                // migration when no migration path exists.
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
                // The database handle and the invalidation tracker are set before the callbacks
                // run, so queries made by a callback already work and are tracked.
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
                // Drops any triggers Room keeps for FTS tables before migrations run; this schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives the name, SQL type, not-null flag, primary-key position (0 for
                // none) and default text, and each must match what SQLite reports for the file.
                // For example, sentOn is INTEGER, not null, not part of the key and has default 0,
                // while pushNotification's default is the two-quote literal ''.
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(4);
                _columnsNotification.put("mobileRequestId", new TableInfo.Column("mobileRequestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("sentOn", new TableInfo.Column("sentOn", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("pushNotification", new TableInfo.Column("pushNotification", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
                if (!_infoNotification.equals(_existingNotification)) {
                    // A false result makes the open fail, with the expected and found descriptions
                    // side by side in the message.
                    return new RoomOpenHelper.ValidationResult(false, "Notification(com.zennetec.mobilesky.database.app.NotificationEntity).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                final HashMap<String, TableInfo.Column> _columnsFavoriteApplications = new HashMap<String, TableInfo.Column>(2);
                _columnsFavoriteApplications.put("FavoriteApplications_id", new TableInfo.Column("FavoriteApplications_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // applicationId is nullable here (not-null false), in line with the CREATE
                // statement above.
                _columnsFavoriteApplications.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoFavoriteApplications = new TableInfo("FavoriteApplications", _columnsFavoriteApplications, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingFavoriteApplications = TableInfo.read(_db, "FavoriteApplications");
                if (!_infoFavoriteApplications.equals(_existingFavoriteApplications)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoriteApplications(com.zennetec.mobilesky.database.app.FavoriteApplication).\n"
                            + " Expected:\n" + _infoFavoriteApplications + "\n"
                            + " Found:\n" + _existingFavoriteApplications);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6c1b3b8f0f1e4a5d9c2e7b4a3d5f6e10", "a8e0c2d4f6b8a0c2e4d6f8b0a2c4e6d8");
        // The file name comes from the configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists, for each DAO, the converter classes it fetches with getTypeConverter; Room checks
        // at build time that an instance of each one was supplied.
        _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavoriteApplicationBase.class, FavoriteApplicationDao.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so Room adds none to the migrations given when the
        // database is built.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }
}
