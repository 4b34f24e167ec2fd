/*
 * Room database implementation backing a single AccountEntity table of account/userData text pairs
 * at schema version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema. onOpen stores the open database and starts the invalidation
 * tracker, which watches only AccountEntity. accountDao lazily builds one AccountDaoImpl shared by
 * all callers, and clearAllTables empties the table and then compacts the file.
 */
package com.zennetec.sdk.auth;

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

import app.account.AccountDao;
import app.account.AccountDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AccountManagerDatabase_Impl extends AccountManagerDatabase {
 /**
  * Lazily created DAO. It is volatile so that a thread reading it outside the lock sees a fully
  * published instance.
  */
 private volatile AccountDao daoInstance;  @Override // com.zennetec.sdk.auth.AccountManagerDatabase
 public AccountDao accountDao() {
  AccountDao accountDao;
  // Fast path without locking once the DAO exists.
  if (this.daoInstance != null) {
   return this.daoInstance;
  }
  // Double-checked locking: the second null check inside the monitor stops two threads that both
  // missed the fast path from each creating a DAO.
  synchronized (this) {
   if (this.daoInstance == null) {
    this.daoInstance = new AccountDaoImpl(this);
   }
   accountDao = this.daoInstance;
  }
  return accountDao;
 }  @Override // androidx.room.RoomDatabase
 public void clearAllTables() {
  // Room rejects this call on the main thread, since it performs blocking writes and a VACUUM.
  super.assertNotMainThread();
  SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
  try {
   // Running the delete through Room's beginTransaction/endTransaction lets the invalidation
   // tracker notice the change to AccountEntity.
   super.beginTransaction();
   _db.execSQL("DELETE FROM `AccountEntity`");
   super.setTransactionSuccessful();
  } finally {
   // Cleanup runs even if the delete throws. The transaction is ended first, then a full WAL
   // checkpoint flushes the log into the main database file.
   super.endTransaction();
   _db.query("PRAGMA wal_checkpoint(FULL)").close();
   // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
   // still open on this connection.
   if (!_db.inTransaction()) {
    _db.execSQL("VACUUM");
   }
  }
 }  @Override // androidx.room.RoomDatabase
 protected InvalidationTracker createInvalidationTracker() {
  // There are no FTS shadow tables and no views, so both maps are empty and AccountEntity is the
  // only tracked table.
  Map<String, String> _shadowTablesMap = new HashMap<>(0);
  Map<String, Set<String>> _viewTables = new HashMap<>(0);
  return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccountEntity");
 }  @Override // androidx.room.RoomDatabase
 protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
  // The delegate is at version 1. The two trailing strings are the identity hash and legacy hash
  // that Room compares with the value stored in room_master_table, to detect a database whose
  // schema does not match this code.
  RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

   @Override // androidx.room.RoomOpenHelper.Delegate
   public void createAllTables(SupportSQLiteDatabase _db) {
    // account is the primary key, so there is at most one row per account string; both columns
    // reject NULL.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountEntity` (`account` TEXT NOT NULL, `userData` TEXT NOT NULL, PRIMARY KEY(`account`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Records the schema identity hash in Room's fixed row 42 so that later opens can compare
    // against it.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60a7a0e303c05d5b2b8fb2a60064de40')");
   }

   @Override // androidx.room.RoomOpenHelper.Delegate
   public void dropAllTables(SupportSQLiteDatabase _db) {
    // Used on destructive migration: the table is dropped and each registered callback is notified
    // before the schema is recreated.
    _db.execSQL("DROP TABLE IF EXISTS `AccountEntity`");
    List<? extends RoomDatabase.Callback> list = AccountManagerDatabase_Impl.this.mCallbacks;
    if (list != null) {
     for (RoomDatabase.Callback callback : list) {
      callback.onDestructiveMigration(_db);
     }
    }
   }

   @Override // androidx.room.RoomOpenHelper.Delegate
   public void onCreate(SupportSQLiteDatabase _db) {
    List<? extends RoomDatabase.Callback> list = AccountManagerDatabase_Impl.this.mCallbacks;
    if (list != null) {
     for (RoomDatabase.Callback callback : list) {
      callback.onCreate(_db);
     }
    }
   }

   @Override // androidx.room.RoomOpenHelper.Delegate
   public void onOpen(SupportSQLiteDatabase _db) {
    // The database reference and the invalidation tracker are set before any callback runs, so a
    // callback that queries or observes tables finds them ready.
    AccountManagerDatabase_Impl.this.mDatabase = _db;
    AccountManagerDatabase_Impl.this.internalInitInvalidationTracker(_db);
    List<? extends RoomDatabase.Callback> list = AccountManagerDatabase_Impl.this.mCallbacks;
    if (list != null) {
     for (RoomDatabase.Callback callback : list) {
      callback.onOpen(_db);
     }
    }
   }

   @Override // androidx.room.RoomOpenHelper.Delegate
   public void onPreMigrate(SupportSQLiteDatabase _db) {
    // Room's standard pre-migration step, which removes FTS sync triggers before a migration runs.
    DBUtil.dropFtsSyncTriggers(_db);
   }

   @Override // androidx.room.RoomOpenHelper.Delegate
   public void onPostMigrate(SupportSQLiteDatabase _db) {
   }

   @Override // androidx.room.RoomOpenHelper.Delegate
   public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    HashMap hashMap = new HashMap(2);
    // Column arguments are name, type, not-null, primary-key position, default value and origin.
    // account is primary-key column 1; userData, at 0, is not part of the key.
    hashMap.put("account", new TableInfo.Column("account", "TEXT", true, 1, null, 1));
    hashMap.put("userData", new TableInfo.Column("userData", "TEXT", true, 0, null, 1));
    HashSet hashSet = new HashSet(0);
    HashSet hashSet2 = new HashSet(0);
    // The expected table has no foreign keys and no indices. It must equal what TableInfo.read
    // finds on disk.
    TableInfo _infoAccountEntity = new TableInfo("AccountEntity", hashMap, hashSet, hashSet2);
    TableInfo _existingAccountEntity = TableInfo.read(_db, "AccountEntity");
    // Any difference in columns, keys or indices fails validation. The message gives both the
    // expected and the found layout for diagnosis.
    if (!_infoAccountEntity.equals(_existingAccountEntity)) {
     return new RoomOpenHelper.ValidationResult(false, "AccountEntity(com.zennetec.sdk.auth.AccountEntity).\n Expected:\n" + _infoAccountEntity + "\n Found:\n" + _existingAccountEntity);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
   }
  }, "60a7a0e303c05d5b2b8fb2a60064de40", "2285f10c44afe419c4af65605a884a59");
  SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
  return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
 }  @Override // androidx.room.RoomDatabase
 public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
  // No auto-migrations and no auto-migration specs are required, so both collections are empty.
  return new ArrayList();
 }  @Override // androidx.room.RoomDatabase
 public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
  return new HashSet();
 }  @Override // androidx.room.RoomDatabase
 protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
  Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
  // Registers the type-converter classes the DAO reports as dependencies, so Room can check that
  // they were supplied.
  _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getDependencies());
  return _typeConvertersMap;
 }
}
