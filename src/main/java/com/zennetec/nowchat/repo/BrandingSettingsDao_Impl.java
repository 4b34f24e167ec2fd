/*
 * Stores BrandingSettings rows in a Room database and reads one back, either once or as an RxJava
 * Flowable that re-reads after table changes. The constructor sets up insert, delete, update and
 * delete-all statements on the shared RoomDatabase. Each write runs inside a transaction that is
 * marked successful only after its statement completes, so a thrown exception leaves it unmarked
 * and endTransaction rolls it back. Both reads select at most one row and map its ten columns onto
 * the BrandingSettings constructor, giving null when the table is empty. The placeholder order in
 * each bind method must match the column order in that adapter's SQL.
 */
package com.zennetec.nowchat.repo;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.nowchat.network.BrandingSettings;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandingSettingsDao_Impl extends BrandingSettingsDao {
  // Shared by every adapter and query here; each method first asserts it is not inside a
  // suspending transaction.
  private final RoomDatabase __db;

  // Binds all ten columns into an INSERT OR REPLACE, so a row that clashes with an existing one on
  // a unique constraint replaces it instead of failing.
  private final EntityInsertionAdapter<BrandingSettings> __insertionAdapterOfBrandingSettings;

  // Matches rows by the singleton column alone, so the other fields of the entity passed to delete
  // play no part.
  private final EntityDeletionOrUpdateAdapter<BrandingSettings> __deletionAdapterOfBrandingSettings;

  // Rewrites every column of the row whose singleton value matches the entity, which is bound as
  // both the new value and the WHERE key.
  private final EntityDeletionOrUpdateAdapter<BrandingSettings> __updateAdapterOfBrandingSettings;

  // Reusable statement that empties the whole table; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrandingSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandingSettings = new EntityInsertionAdapter<BrandingSettings>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, BrandingSettings value) {
        // Placeholder 1 takes the integer key, and placeholders 2 to 10 take the nullable strings
        // in the order of the column list in createQuery. Each null getter is bound explicitly as
        // SQL NULL.
        stmt.bindLong(1, value.getSingleton());
        if (value.getSupportHoursLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSupportHoursLabel());
        }
        if (value.getSupportHours() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSupportHours());
        }
        if (value.getSupportPhoneLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupportPhoneLabel());
        }
        if (value.getSupportPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupportPhone());
        }
        if (value.getSupportEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupportEmail());
        }
        if (value.getSupportEmailLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupportEmailLabel());
        }
        if (value.getHeaderLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeaderLabel());
        }
        if (value.getSubHeaderLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubHeaderLabel());
        }
        // vaLogo fills the last placeholder, 10. A new column needs a placeholder added both here
        // and in the column list.
        if (value.getVaLogo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVaLogo());
        }
      }

      @Override
      protected String createQuery() {
        // If a row already exists under a unique key such as singleton, OR REPLACE swaps in this
        // one. For example, inserting key 1 twice leaves one row holding the second values.
        return "INSERT OR REPLACE INTO `BrandingSettings` (`singleton`,`supportHoursLabel`,`supportHours`,`supportPhoneLabel`,`supportPhone`,`supportEmail`,`supportEmailLabel`,`headerLabel`,`subHeaderLabel`,`vaLogo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfBrandingSettings = new EntityDeletionOrUpdateAdapter<BrandingSettings>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, BrandingSettings value) {
        // Only the key is bound because the DELETE filters on singleton alone.
        stmt.bindLong(1, value.getSingleton());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `BrandingSettings` WHERE `singleton` = ?";
      }
    };
    this.__updateAdapterOfBrandingSettings = new EntityDeletionOrUpdateAdapter<BrandingSettings>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, BrandingSettings value) {
        stmt.bindLong(1, value.getSingleton());
        if (value.getSupportHoursLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSupportHoursLabel());
        }
        if (value.getSupportHours() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSupportHours());
        }
        if (value.getSupportPhoneLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupportPhoneLabel());
        }
        if (value.getSupportPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupportPhone());
        }
        if (value.getSupportEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupportEmail());
        }
        if (value.getSupportEmailLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupportEmailLabel());
        }
        if (value.getHeaderLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeaderLabel());
        }
        if (value.getSubHeaderLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubHeaderLabel());
        }
        if (value.getVaLogo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVaLogo());
        }
        // Placeholder 11 feeds the WHERE clause with the same key as placeholder 1. The update
        // therefore only rewrites the row that already carries this key and never moves a row to
        // another key.
        stmt.bindLong(11, value.getSingleton());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. That skips setTransactionSuccessful in
        // update, so the whole batch is rolled back.
        return "UPDATE OR ABORT `BrandingSettings` SET `singleton` = ?,`supportHoursLabel` = ?,`supportHours` = ?,`supportPhoneLabel` = ?,`supportPhone` = ?,`supportEmail` = ?,`supportEmailLabel` = ?,`headerLabel` = ?,`subHeaderLabel` = ?,`vaLogo` = ? WHERE `singleton` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its singleton value.
        final String _query = "DELETE FROM BrandingSettings";
        return _query;
      }
    };
  }

  // No type converters are needed because the stored fields are one int and nine strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BrandingSettings item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrandingSettings.insert(item);
      // This is reached only if the insert did not throw, and the finally block then commits.
      // Without it, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BrandingSettings... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrandingSettings.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<BrandingSettings> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrandingSettings.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BrandingSettings item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBrandingSettings.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BrandingSettings... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBrandingSettings.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in the outer finally, so it goes
    // back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public BrandingSettings get() {
    // LIMIT 1 caps the result at one row. There is no ORDER BY, so if several rows exist, which
    // one comes back is not fixed.
    final String _sql = "SELECT * FROM BrandingSettings LIMIT 1";
    // The query has no bound arguments, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name, so the order of columns from SELECT * does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
      final int _cursorIndexOfSupportHoursLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHoursLabel");
      final int _cursorIndexOfSupportHours = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHours");
      final int _cursorIndexOfSupportPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoneLabel");
      final int _cursorIndexOfSupportPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhone");
      final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmail");
      final int _cursorIndexOfSupportEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmailLabel");
      final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLabel");
      final int _cursorIndexOfSubHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeaderLabel");
      final int _cursorIndexOfVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vaLogo");
      final BrandingSettings _result;
      // moveToFirst returns false on an empty result, which yields null instead of an entity.
      if(_cursor.moveToFirst()) {
        final int _tmpSingleton;
        _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
        final String _tmpSupportHoursLabel;
        // Each string column is checked for NULL first, so an empty cell becomes a null field.
        if (_cursor.isNull(_cursorIndexOfSupportHoursLabel)) {
          _tmpSupportHoursLabel = null;
        } else {
          _tmpSupportHoursLabel = _cursor.getString(_cursorIndexOfSupportHoursLabel);
        }
        final String _tmpSupportHours;
        if (_cursor.isNull(_cursorIndexOfSupportHours)) {
          _tmpSupportHours = null;
        } else {
          _tmpSupportHours = _cursor.getString(_cursorIndexOfSupportHours);
        }
        final String _tmpSupportPhoneLabel;
        if (_cursor.isNull(_cursorIndexOfSupportPhoneLabel)) {
          _tmpSupportPhoneLabel = null;
        } else {
          _tmpSupportPhoneLabel = _cursor.getString(_cursorIndexOfSupportPhoneLabel);
        }
        final String _tmpSupportPhone;
        if (_cursor.isNull(_cursorIndexOfSupportPhone)) {
          _tmpSupportPhone = null;
        } else {
          _tmpSupportPhone = _cursor.getString(_cursorIndexOfSupportPhone);
        }
        final String _tmpSupportEmail;
        if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
          _tmpSupportEmail = null;
        } else {
          _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        }
        final String _tmpSupportEmailLabel;
        if (_cursor.isNull(_cursorIndexOfSupportEmailLabel)) {
          _tmpSupportEmailLabel = null;
        } else {
          _tmpSupportEmailLabel = _cursor.getString(_cursorIndexOfSupportEmailLabel);
        }
        final String _tmpHeaderLabel;
        if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
          _tmpHeaderLabel = null;
        } else {
          _tmpHeaderLabel = _cursor.getString(_cursorIndexOfHeaderLabel);
        }
        final String _tmpSubHeaderLabel;
        if (_cursor.isNull(_cursorIndexOfSubHeaderLabel)) {
          _tmpSubHeaderLabel = null;
        } else {
          _tmpSubHeaderLabel = _cursor.getString(_cursorIndexOfSubHeaderLabel);
        }
        final String _tmpVaLogo;
        if (_cursor.isNull(_cursorIndexOfVaLogo)) {
          _tmpVaLogo = null;
        } else {
          _tmpVaLogo = _cursor.getString(_cursorIndexOfVaLogo);
        }
        // The constructor arguments follow the same column order as the insert: key first, vaLogo
        // last.
        _result = new BrandingSettings(_tmpSingleton,_tmpSupportHoursLabel,_tmpSupportHours,_tmpSupportPhoneLabel,_tmpSupportPhone,_tmpSupportEmail,_tmpSupportEmailLabel,_tmpHeaderLabel,_tmpSubHeaderLabel,_tmpVaLogo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool in finally, even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<BrandingSettings> getFlowable() {
    final String _sql = "SELECT * FROM BrandingSettings LIMIT 1";
    // This query object is acquired once and reused for every re-run. It is not released after
    // each call, only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array lists the tables whose changes trigger a fresh read. The false argument
    // means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"BrandingSettings"}, new Callable<BrandingSettings>() {
      @Override
      @Nullable
      public BrandingSettings call() throws Exception {
        // Each run opens a new cursor and closes it in finally, while the shared query object
        // stays held for later runs.
        @SuppressLint("RestrictedApi") final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final int _cursorIndexOfSupportHoursLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHoursLabel");
          final int _cursorIndexOfSupportHours = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHours");
          final int _cursorIndexOfSupportPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoneLabel");
          final int _cursorIndexOfSupportPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhone");
          final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmail");
          final int _cursorIndexOfSupportEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmailLabel");
          final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLabel");
          final int _cursorIndexOfSubHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeaderLabel");
          final int _cursorIndexOfVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vaLogo");
          final BrandingSettings _result;
          // This uses the same mapping as get(): an empty table gives a null result, and NULL
          // cells give null fields.
          if(_cursor.moveToFirst()) {
            final int _tmpSingleton;
            _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            final String _tmpSupportHoursLabel;
            if (_cursor.isNull(_cursorIndexOfSupportHoursLabel)) {
              _tmpSupportHoursLabel = null;
            } else {
              _tmpSupportHoursLabel = _cursor.getString(_cursorIndexOfSupportHoursLabel);
            }
            final String _tmpSupportHours;
            if (_cursor.isNull(_cursorIndexOfSupportHours)) {
              _tmpSupportHours = null;
            } else {
              _tmpSupportHours = _cursor.getString(_cursorIndexOfSupportHours);
            }
            final String _tmpSupportPhoneLabel;
            if (_cursor.isNull(_cursorIndexOfSupportPhoneLabel)) {
              _tmpSupportPhoneLabel = null;
            } else {
              _tmpSupportPhoneLabel = _cursor.getString(_cursorIndexOfSupportPhoneLabel);
            }
            final String _tmpSupportPhone;
            if (_cursor.isNull(_cursorIndexOfSupportPhone)) {
              _tmpSupportPhone = null;
            } else {
              _tmpSupportPhone = _cursor.getString(_cursorIndexOfSupportPhone);
            }
            final String _tmpSupportEmail;
            if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
              _tmpSupportEmail = null;
            } else {
              _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
            }
            final String _tmpSupportEmailLabel;
            if (_cursor.isNull(_cursorIndexOfSupportEmailLabel)) {
              _tmpSupportEmailLabel = null;
            } else {
              _tmpSupportEmailLabel = _cursor.getString(_cursorIndexOfSupportEmailLabel);
            }
            final String _tmpHeaderLabel;
            if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
              _tmpHeaderLabel = null;
            } else {
              _tmpHeaderLabel = _cursor.getString(_cursorIndexOfHeaderLabel);
            }
            final String _tmpSubHeaderLabel;
            if (_cursor.isNull(_cursorIndexOfSubHeaderLabel)) {
              _tmpSubHeaderLabel = null;
            } else {
              _tmpSubHeaderLabel = _cursor.getString(_cursorIndexOfSubHeaderLabel);
            }
            final String _tmpVaLogo;
            if (_cursor.isNull(_cursorIndexOfVaLogo)) {
              _tmpVaLogo = null;
            } else {
              _tmpVaLogo = _cursor.getString(_cursorIndexOfVaLogo);
            }
            _result = new BrandingSettings(_tmpSingleton,_tmpSupportHoursLabel,_tmpSupportHours,_tmpSupportPhoneLabel,_tmpSupportPhone,_tmpSupportEmail,_tmpSupportEmailLabel,_tmpHeaderLabel,_tmpSubHeaderLabel,_tmpVaLogo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This gives the shared query back to the pool only when the callable is garbage
        // collected. The JVM decides when that happens, so the query stays held until then.
        _statement.release();
      }
    });
  }
}
