/*
 * Stores accounts and their user-data maps in the AccountEntity table through Room. Every method
 * binds the Account as the string from AccountConverter.accountToJson, so a row is found, updated
 * or deleted only when that string equals the stored account column exactly. Writes go through a
 * reused insertion adapter or one of two shared statements, each run in its own transaction. Reads
 * bind a pooled query, map cursor columns back through the converter, and close the cursor and
 * release the query afterwards.
 */
package app.account;

import android.accounts.Account;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDaoImpl implements AccountDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AccountEntity> insertionAdapter;

  // One converter shared by the adapter and every method; it turns Account and Map values into the
  // stored strings and back.
  private final AccountConverter converters = new AccountConverter();

  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement updateStatement;

  public AccountDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AccountEntity>(database) {
          @Override
          protected String createQuery() {
            // OR REPLACE means a row that would break a uniqueness constraint on the table is
            // deleted and replaced, so saving an existing account overwrites its userData instead
            // of failing.
            return "INSERT OR REPLACE INTO `AccountEntity` (`account`,`userData`) VALUES (?,?)";
          }

          @Override
          protected void bind(SupportSQLiteStatement stmt, AccountEntity value) {
            // Bind positions follow the column list: 1 is the account string and 2 the userData
            // string. A null from the converter is stored as SQL NULL.
            final String _tmp = converters.accountToJson(value.getAccount());
            if (_tmp == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindString(1, _tmp);
            }
            final String _tmp_1 = converters.mapToJson(value.getUserData());
            if (_tmp_1 == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, _tmp_1);
            }
          }
        };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM AccountEntity where account = ?";
        return _query;
      }
    };
    this.updateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder order is userData first and account second, which saveUserData binds in that
        // order. An UPDATE only changes existing rows, so an account with no row stays absent.
        final String _query = "UPDATE AccountEntity SET userData  = ? WHERE account = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveAccount(final AccountEntity account) {
    // Room check against running this blocking call from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // endTransaction in the finally commits only if setTransactionSuccessful was reached; if the
    // insert throws, the transaction is rolled back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(account);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void removeAccount(final Account account) {
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the outer finally releases it so the next
    // caller can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    final String _tmp = converters.accountToJson(account);
    // If the converter gives null, the bound NULL makes "account = ?" true for no row, so nothing
    // is deleted.
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void saveUserData(final Account account, final Map<String, String> userData) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    final String _tmp = converters.mapToJson(userData);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    // The account goes to position 2 to match the WHERE placeholder; swapping the two binds would
    // write the account string into userData.
    final String _tmp_1 = converters.accountToJson(account);
    if (_tmp_1 == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, _tmp_1);
    }
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateStatement.release(_stmt);
    }
  }

  @Override
  public AccountEntity findAccount(final Account account) {
    final String _sql = "SELECT * FROM AccountEntity WHERE account = ?";
    // Pooled query with one argument slot, returned to Room's pool by release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = converters.accountToJson(account);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    database.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indices are looked up by name once; a missing column throws rather than reading the wrong
      // field.
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
      final AccountEntity _result;
      // Only the first matching row is read; no match gives null, which callers must handle.
      if (_cursor.moveToFirst()) {
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        }
        final Account _tmpAccount;
        _tmpAccount = converters.accountFromJson(_tmp_1);
        final Map<String, String> _tmpUserData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUserData);
        }
        _tmpUserData = converters.mapFromJson(_tmp_2);
        _result = new AccountEntity(_tmpAccount,_tmpUserData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Account> getAllAccounts() {
    final String _sql = "SELECT account FROM AccountEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Capacity equals the row count; an empty table gives an empty list, not null.
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        final String _tmp;
        // A NULL account cell reaches the converter as null, and whatever accountFromJson returns
        // for it is added to the list.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _item = converters.accountFromJson(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no dependency classes, as an immutable empty list.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
