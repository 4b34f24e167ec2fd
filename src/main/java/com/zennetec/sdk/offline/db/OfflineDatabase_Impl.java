/*
 * Implements the offline database's create, drop, validate and clear steps on top of Room's
 * RoomOpenHelper and supplies the DAO. On opening the file, RoomOpenHelper creates the eight
 * tables on a fresh file or runs the configured migrations on an older one. It then checks the
 * result with onValidateSchema, and a wrong identity hash or a failed check stops the open with an
 * exception. clearAllTables empties every table in one transaction and then compacts the file.
 * offlineDao hands out one lazily built OfflineDaoImpl shared by all callers.
 */
package com.zennetec.sdk.offline.db;

import androidx.annotation.NonNull;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-generated style implementation of OfflineDatabase, schema version 5. The tables are the
 * ones app.core2.OfflineDatabaseMigrations leaves at version 5 and OfflineDaoImpl reads and
 * writes; the identity hash is the MD5 of the create statements below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDatabase_Impl extends OfflineDatabase {
  // Built on first use by offlineDao; volatile so a thread that skips the lock still sees a fully
  // constructed DAO.
  private volatile OfflineDocumentStore _offlineDocumentStore;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 is the target. An empty file gets createAllTables then onCreate. A lower version
    // gets onPreMigrate, the builder's migrations, onValidateSchema and onPostMigrate. With no
    // migration path, Room either drops and recreates the tables, when destructive fallback is
    // allowed, or throws. The two strings after the delegate are the current and legacy identity
    // hashes that Room compares with the stored one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // An AUTOINCREMENT id lets a pending row (isPending 1) and a stored row (isPending 0) sit
        // side by side, so a cache load can write its copy without touching the one in use.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineApplicationList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationListJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL)");
        // Unlike applicationListJson, userClientJson may be NULL, and onValidateSchema expects it
        // nullable too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineUserClient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userClientJson` TEXT, `isPending` INTEGER NOT NULL)");
        // The key is the pair (id, isPending). Feed "a" can exist once as stored (0) and once as
        // pending (1), while a second pending row for "a" collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAlpFeed` (`id` TEXT NOT NULL, `feedJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))");
        // The same two-copy key as OfflineAlpFeed is what lets one document have a stored and a
        // pending version during a load.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDocument` (`id` TEXT NOT NULL, `documentJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))");
        // With no isPending column there is one row per id, so this table cannot hold the two
        // copies the other tables keep.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemSectionFeed` (`id` TEXT NOT NULL, `itemSectionFeedJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Scripts are keyed by filename plus isPending, so a load can stage a new copy of a script
        // beside the copy in use.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineSharedScript` (`filename` TEXT NOT NULL, `script` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`filename`, `isPending`))");
        // Keyed by key alone, so each attachment key maps to exactly one local file and MIME type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAttachment` (`key` TEXT NOT NULL, `localFilename` TEXT NOT NULL, `mimeType` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Has its own AUTOINCREMENT id and a required date; every other column may be NULL, and
        // there is no isPending flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PendingOfflineAttachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offlineAttachmentEntityKey` TEXT, `uploadUrlModel` TEXT, `date` INTEGER NOT NULL, `label` TEXT, `originalFilename` TEXT, `syncStatus` TEXT, `syncMessage` TEXT)");
        // Room's bookkeeping table; its single row with id 42 holds the schema identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row if this runs again. Later opens read this hash
        // and compare it with the ones given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9985d3f67f5b65c553887ee4d893421')");
      }

      // Room calls this on a destructive fallback, before createAllTables. room_master_table is
      // left in place, and createAllTables overwrites its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `OfflineApplicationList`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineUserClient`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineAlpFeed`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineDocument`");
        db.execSQL("DROP TABLE IF EXISTS `ItemSectionFeed`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineSharedScript`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineAttachment`");
        db.execSQL("DROP TABLE IF EXISTS `PendingOfflineAttachment`");
        // mCallbacks is null when the builder added no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file only; migrating an existing file does not reach
      // it.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the invalidation tracker and callbacks run, so anything they trigger on this
        // RoomDatabase finds the open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migrations run; createInvalidationTracker
      // lists no FTS shadow tables for this schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is rebuilt after migrating, as no triggers or views belong to this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each of the eight tables in turn with the shape createAllTables builds. The first
      // difference returns a failed result naming the table, its entity class and both shapes.
      // Room turns that into an exception, so the open fails instead of using a mismatched table.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsOfflineApplicationList = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (1-based, 0
        // for none), default value and origin; here id is the only key column.
        _columnsOfflineApplicationList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineApplicationList.put("applicationListJson", new TableInfo.Column("applicationListJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineApplicationList.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the schema declares no foreign keys or indices, so a table that
        // gained one fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineApplicationList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineApplicationList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineApplicationList = new TableInfo("OfflineApplicationList", _columnsOfflineApplicationList, _foreignKeysOfflineApplicationList, _indicesOfflineApplicationList);
        // Reads the live table's columns, keys and indices from the database so equals can compare
        // them with the expected shape.
        final TableInfo _existingOfflineApplicationList = TableInfo.read(db, "OfflineApplicationList");
        if (!_infoOfflineApplicationList.equals(_existingOfflineApplicationList)) {
          // The message gives table(entity class) followed by the Expected and Found shapes, and
          // it becomes the exception text after a faulty upgrade.
          return new RoomOpenHelper.ValidationResult(false, "OfflineApplicationList(app.offline2.OfflineApplicationListEntity).\n"
                  + " Expected:\n" + _infoOfflineApplicationList + "\n"
                  + " Found:\n" + _existingOfflineApplicationList);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineUserClient = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineUserClient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false mirrors the nullable userClientJson column; a migration that made it NOT
        // NULL would fail here.
        _columnsOfflineUserClient.put("userClientJson", new TableInfo.Column("userClientJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineUserClient.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineUserClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineUserClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineUserClient = new TableInfo("OfflineUserClient", _columnsOfflineUserClient, _foreignKeysOfflineUserClient, _indicesOfflineUserClient);
        final TableInfo _existingOfflineUserClient = TableInfo.read(db, "OfflineUserClient");
        if (!_infoOfflineUserClient.equals(_existingOfflineUserClient)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineUserClient(app.offline2.OfflineUserClientEntity).\n"
                  + " Expected:\n" + _infoOfflineUserClient + "\n"
                  + " Found:\n" + _existingOfflineUserClient);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineAlpFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineAlpFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlpFeed.put("feedJson", new TableInfo.Column("feedJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id at key position 1 and isPending at 2 mirror PRIMARY KEY(`id`, `isPending`).
        _columnsOfflineAlpFeed.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAlpFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAlpFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAlpFeed = new TableInfo("OfflineAlpFeed", _columnsOfflineAlpFeed, _foreignKeysOfflineAlpFeed, _indicesOfflineAlpFeed);
        final TableInfo _existingOfflineAlpFeed = TableInfo.read(db, "OfflineAlpFeed");
        if (!_infoOfflineAlpFeed.equals(_existingOfflineAlpFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineAlpFeed(app.offline2.OfflineAlpFeedEntity).\n"
                  + " Expected:\n" + _infoOfflineAlpFeed + "\n"
                  + " Found:\n" + _existingOfflineAlpFeed);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineDocument = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDocument.put("documentJson", new TableInfo.Column("documentJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDocument.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineDocument = new TableInfo("OfflineDocument", _columnsOfflineDocument, _foreignKeysOfflineDocument, _indicesOfflineDocument);
        final TableInfo _existingOfflineDocument = TableInfo.read(db, "OfflineDocument");
        if (!_infoOfflineDocument.equals(_existingOfflineDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineDocument(app.offline2.OfflineDocumentEntity).\n"
                  + " Expected:\n" + _infoOfflineDocument + "\n"
                  + " Found:\n" + _existingOfflineDocument);
        }
        // Two columns and a single-column key, with no isPending to check.
        final HashMap<String, TableInfo.Column> _columnsItemSectionFeed = new HashMap<String, TableInfo.Column>(2);
        _columnsItemSectionFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemSectionFeed.put("itemSectionFeedJson", new TableInfo.Column("itemSectionFeedJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemSectionFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemSectionFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemSectionFeed = new TableInfo("ItemSectionFeed", _columnsItemSectionFeed, _foreignKeysItemSectionFeed, _indicesItemSectionFeed);
        final TableInfo _existingItemSectionFeed = TableInfo.read(db, "ItemSectionFeed");
        if (!_infoItemSectionFeed.equals(_existingItemSectionFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemSectionFeed(app.offline2.ItemSectionFeedEntity).\n"
                  + " Expected:\n" + _infoItemSectionFeed + "\n"
                  + " Found:\n" + _existingItemSectionFeed);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineSharedScript = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineSharedScript.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineSharedScript.put("script", new TableInfo.Column("script", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineSharedScript.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineSharedScript = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineSharedScript = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineSharedScript = new TableInfo("OfflineSharedScript", _columnsOfflineSharedScript, _foreignKeysOfflineSharedScript, _indicesOfflineSharedScript);
        final TableInfo _existingOfflineSharedScript = TableInfo.read(db, "OfflineSharedScript");
        if (!_infoOfflineSharedScript.equals(_existingOfflineSharedScript)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineSharedScript(app.offline2.OfflineScriptEntity).\n"
                  + " Expected:\n" + _infoOfflineSharedScript + "\n"
                  + " Found:\n" + _existingOfflineSharedScript);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineAttachment = new HashMap<String, TableInfo.Column>(3);
        // key is the whole primary key, matching the one-row-per-key rule of the create statement.
        _columnsOfflineAttachment.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttachment.put("localFilename", new TableInfo.Column("localFilename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttachment.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAttachment = new TableInfo("OfflineAttachment", _columnsOfflineAttachment, _foreignKeysOfflineAttachment, _indicesOfflineAttachment);
        final TableInfo _existingOfflineAttachment = TableInfo.read(db, "OfflineAttachment");
        if (!_infoOfflineAttachment.equals(_existingOfflineAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineAttachment(app.offline2.OfflineFileDescriptor).\n"
                  + " Expected:\n" + _infoOfflineAttachment + "\n"
                  + " Found:\n" + _existingOfflineAttachment);
        }
        // Eight columns; only id and date are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPendingOfflineAttachment = new HashMap<String, TableInfo.Column>(8);
        _columnsPendingOfflineAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOfflineAttachment.put("offlineAttachmentEntityKey", new TableInfo.Column("offlineAttachmentEntityKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOfflineAttachment.put("uploadUrlModel", new TableInfo.Column("uploadUrlModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOfflineAttachment.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOfflineAttachment.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOfflineAttachment.put("originalFilename", new TableInfo.Column("originalFilename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOfflineAttachment.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingOfflineAttachment.put("syncMessage", new TableInfo.Column("syncMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingOfflineAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingOfflineAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingOfflineAttachment = new TableInfo("PendingOfflineAttachment", _columnsPendingOfflineAttachment, _foreignKeysPendingOfflineAttachment, _indicesPendingOfflineAttachment);
        final TableInfo _existingPendingOfflineAttachment = TableInfo.read(db, "PendingOfflineAttachment");
        if (!_infoPendingOfflineAttachment.equals(_existingPendingOfflineAttachment)) {
          // This table is checked last, so reaching the success return means all eight matched.
          return new RoomOpenHelper.ValidationResult(false, "PendingOfflineAttachment(app.offline2.Item).\n"
                  + " Expected:\n" + _infoPendingOfflineAttachment + "\n"
                  + " Found:\n" + _existingPendingOfflineAttachment);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b9985d3f67f5b65c553887ee4d893421", "cc265b797af7de29808038b0e366308c");
    // Uses the file name from the builder configuration, where a null name gives an in-memory
    // database. The callback above drives create, migrate, validate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The builder's factory picks the SQLite implementation; the file is opened on first access,
    // not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches the eight tables so observing queries rerun after writes to them. Both maps are empty
  // because no FTS shadow tables or views exist.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineApplicationList","OfflineUserClient","OfflineAlpFeed","OfflineDocument","ItemSectionFeed","OfflineSharedScript","OfflineAttachment","PendingOfflineAttachment");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // every table, so no partial wipe remains.
      super.beginTransaction();
      // The order does not matter, since no foreign keys link the tables.
      _db.execSQL("DELETE FROM `OfflineApplicationList`");
      _db.execSQL("DELETE FROM `OfflineUserClient`");
      _db.execSQL("DELETE FROM `OfflineAlpFeed`");
      _db.execSQL("DELETE FROM `OfflineDocument`");
      _db.execSQL("DELETE FROM `ItemSectionFeed`");
      _db.execSQL("DELETE FROM `OfflineSharedScript`");
      _db.execSQL("DELETE FROM `OfflineAttachment`");
      _db.execSQL("DELETE FROM `PendingOfflineAttachment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so a call made within an outer transaction leaves
      // the file uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // OfflineDocumentStore needs no type converters, hence the empty list.
    _typeConvertersMap.put(OfflineDocumentStore.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto migrations, so every version step must come from Migration objects added to
  // the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read skips synchronizing once the DAO exists, and the
  // second check inside the lock stops two threads from each building one.
  @Override
  public OfflineDocumentStore offlineDao() {
    if (_offlineDocumentStore != null) {
      return _offlineDocumentStore;
    } else {
      synchronized(this) {
        if(_offlineDocumentStore == null) {
          _offlineDocumentStore = new OfflineDaoImpl(this);
        }
        return _offlineDocumentStore;
      }
    }
  }
}
