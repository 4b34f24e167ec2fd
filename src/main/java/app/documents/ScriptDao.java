/*
 * Reads and writes the Scripts table, whose rows hold an environment name, version, script text
 * and script variables. The three reads run synchronously on the calling thread and map each
 * column to a ScriptEntity field or a String, keeping NULL as null. clear() also runs
 * synchronously, while saveScripts and saveEnvironment return Completables that do nothing until
 * subscribed. Every write runs in its own transaction, and the shared statements used by clear and
 * saveEnvironment are acquired and released around each use.
 */
package app.documents;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScriptDao extends ScriptEnvironmentRepository {
  private final RoomDatabase database;

  // Uses INSERT OR REPLACE, so a row that conflicts with an existing one on a unique constraint
  // replaces it instead of failing the insert.
  private final EntityInsertionAdapter<ScriptEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteByEnvironmentStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  // Updates only the variables column of rows matching the environment; the other columns keep
  // their values.
  private final SharedSQLiteStatement updateVariablesStatement;

  public ScriptDao(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ScriptEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Scripts` (`scriptEnvironment`,`version`,`script`,`scriptVariables`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScriptEntity value) {
        if (value.getScriptEnvironment() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScriptEnvironment());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        if (value.getScript() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScript());
        }
        if (value.getScriptVariables() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScriptVariables());
        }
      }
    };
    this.deleteByEnvironmentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Scripts WHERE scriptEnvironment = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Scripts";
      }
    };
    this.updateVariablesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Scripts SET scriptVariables = ? WHERE scriptEnvironment = ?";
      }
    };
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    // Room check that throws when called from a suspending transaction, where this blocking work
    // is not allowed.
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it returns to the pool even when the delete or commit throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this, endTransaction would roll the delete back.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public ScriptEntity findScripts(String environment) {
    final String _sql = "SELECT * FROM Scripts WHERE scriptEnvironment = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null environment binds NULL. Because scriptEnvironment = NULL is never true in SQL, such a
    // lookup finds no row and returns null.
    if (environment == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, environment);
    }
    database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once; getColumnIndexOrThrow throws if a column is
      // missing, for example after a schema change.
      final int _cursorIndexOfScriptEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptEnvironment");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfScriptVariables = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptVariables");
      final ScriptEntity _result;
      // Only the first row is mapped: any further rows for the same environment are ignored, and
      // no row gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpScriptEnvironment;
        if (_cursor.isNull(_cursorIndexOfScriptEnvironment)) {
          _tmpScriptEnvironment = null;
        } else {
          _tmpScriptEnvironment = _cursor.getString(_cursorIndexOfScriptEnvironment);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpScript;
        if (_cursor.isNull(_cursorIndexOfScript)) {
          _tmpScript = null;
        } else {
          _tmpScript = _cursor.getString(_cursorIndexOfScript);
        }
        final String _tmpScriptVariables;
        if (_cursor.isNull(_cursorIndexOfScriptVariables)) {
          _tmpScriptVariables = null;
        } else {
          _tmpScriptVariables = _cursor.getString(_cursorIndexOfScriptVariables);
        }
        _result = new ScriptEntity(_tmpScriptEnvironment,_tmpVersion,_tmpScript,_tmpScriptVariables);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getScriptVars(String environment) {
    final String _sql = "SELECT scriptVariables FROM Scripts WHERE scriptEnvironment = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (environment == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, environment);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Index 0 because only scriptVariables is selected. Null comes back both for a missing row
        // and for a NULL column, so callers cannot tell these apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public List<ScriptEntity> getAllScripts() {
    final String _sql = "SELECT * FROM Scripts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfScriptEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptEnvironment");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfScript = CursorUtil.getColumnIndexOrThrow(_cursor, "script");
      final int _cursorIndexOfScriptVariables = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptVariables");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<ScriptEntity> _result = new ArrayList<ScriptEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScriptEntity _item;
        final String _tmpScriptEnvironment;
        if (_cursor.isNull(_cursorIndexOfScriptEnvironment)) {
          _tmpScriptEnvironment = null;
        } else {
          _tmpScriptEnvironment = _cursor.getString(_cursorIndexOfScriptEnvironment);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpScript;
        if (_cursor.isNull(_cursorIndexOfScript)) {
          _tmpScript = null;
        } else {
          _tmpScript = _cursor.getString(_cursorIndexOfScript);
        }
        final String _tmpScriptVariables;
        if (_cursor.isNull(_cursorIndexOfScriptVariables)) {
          _tmpScriptVariables = null;
        } else {
          _tmpScriptVariables = _cursor.getString(_cursorIndexOfScriptVariables);
        }
        _item = new ScriptEntity(_tmpScriptEnvironment,_tmpVersion,_tmpScript,_tmpScriptVariables);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Completable saveScripts(ScriptEntity entity) {
    // fromCallable defers the work: nothing is written until the Completable is subscribed, and it
    // runs on the subscriber's thread or scheduler. A thrown exception becomes onError, and each
    // new subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable saveEnvironment(String environment, String scriptVariables) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Bound in SQL order: the variables go to placeholder 1 in SET and the environment to
        // placeholder 2 in WHERE.
        final SupportSQLiteStatement _stmt = updateVariablesStatement.acquire();
        int _argIndex = 1;
        if (scriptVariables == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scriptVariables);
        }
        _argIndex = 2;
        if (environment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, environment);
        }
        try {
          database.beginTransaction();
          try {
            // Zero matching rows is not an error. With no row for the environment, nothing changes
            // and the Completable still completes, since no row is inserted.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateVariablesStatement.release(_stmt);
        }
      }
    });
  }
}
