/*
 * Implements the key-value store over one SQLite table, SNBlobEntity, with key, value, timestamp
 * and versionCode columns, using Room helpers. Fixed-text statements are compiled as shared
 * statements that each call acquires, binds, runs inside its own transaction and then releases.
 * Reads use pooled queries whose cursors are closed in finally blocks. BlobCache's calls to
 * getBytes, putEntity, putTimestamp, deleteKey, deleteOlderThan and clearAll land on these methods
 * when it is given this store.
 */
package com.zennetec.mobilesky.utils;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlobDaoImpl extends BaseKeyValueStore {
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so a row conflicting on a unique constraint is replaced instead of the
   * insert failing.
   */
  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLike;

  public BlobDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SNBlobEntity` (`key`,`value`,`timestamp`,`versionCode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        // Indexes are 1-based and follow the column order in the INSERT text; a null key or value
        // is bound as SQL NULL.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getValue());
        }
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getVersionCode());
      }
    };
    // Each shared statement is reused across calls; whoever acquires one must release it, which
    // every method here does in a finally block.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM SNBlobEntity where `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM SNBlobEntity where timestamp < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM SNBlobEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SNBlobEntity SET timestamp = ? WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SNBlobEntity WHERE `key` LIKE ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps to a string, blob or integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes rows whose key matches the pattern under SQL LIKE, so the caller supplies wildcards,
   * for example a trailing % for a prefix; without one only an exact match is removed,
   * case-insensitively for ASCII in SQLite.
   */
  @Override
  public void deleteMatching(final String value) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLike.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    // release sits in the outer finally so the statement goes back even if the transaction throws;
    // an exception skips setTransactionSuccessful, so endTransaction rolls back.
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLike.release(_stmt);
    }
  }

  @Override
  public List<String> getKeys() {
    final String _sql = "SELECT `key` FROM SNBlobEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The list is presized to the row count; a row whose key is NULL adds a null entry instead
      // of being skipped.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the value of the row whose key and version code both match, or null when none does or
   * its value is NULL. A row written with version 5 reads as absent for versionCode 6. A null key
   * never matches, since key = NULL is never true in SQL.
   */
  @Override
  public byte[] getBytes(final String key, final int versionCode) {
    final String _sql = "SELECT value FROM SNBlobEntity WHERE `key` = ? AND versionCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, versionCode);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      byte[] _result = null;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getBlob(0);
        }
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void putEntity(final CacheEntry entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      __insertionAdapterOfCacheEntry.insert(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteKey(final String key) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  /**
   * Builds the SQL on each call because the number of placeholders equals the list size, e.g.
   * three keys give IN (?,?,?) bound at indexes 1 to 3; this statement is compiled fresh, not
   * shared.
   */
  @Override
  public void deleteKeys(final List<String> keys) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("DELETE FROM SNBlobEntity WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments bind in list order; a null element is bound as NULL and matches no row.
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The comparison is strict, so a row stamped exactly at the cutoff is kept.
   */
  @Override
  public void deleteOlderThan(final long timestamp) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOlder.release(_stmt);
    }
  }

  /**
   * Changes only the timestamp of an existing row; if no row has the key, nothing is created. The
   * timestamp is argument 1 and the key argument 2, as in the SQL.
   */
  @Override
  public void putTimestamp(final String key, final long timestamp) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimestamp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTimestamp.release(_stmt);
    }
  }
}
