/*
 * Stores OfflineWriteBackAction objects in the OfflineWriteBackActions table through Room, one
 * column per field. On the way in, JsonConverter turns the JSON-shaped fields, the creation date
 * and the sync status into strings or longs, and the read methods reverse that mapping by column
 * name. insert returns a Completable, and getById, getAll and count return Singles that query only
 * when subscribed. observeAll re-queries whenever Room reports that the table changed. The two
 * deletes run at once on the calling thread inside a transaction, each reusing one compiled
 * statement.
 */
package app.offline;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.offline2.OfflineWriteBackAction;

public final class OfflineWriteBackDaoImpl extends OfflineWriteBackDao {
  /**
   * Every query, transaction and change notification below goes through this database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<OfflineWriteBackAction> insertionAdapter;

  /**
   * Compiled once and reused through acquire and release; deleteById binds a fresh id into it on
   * each call.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * JsonConverter reads Gson from AppManager in its constructor, so the application component must
   * already exist when this DAO is created.
   */
  private final JsonConverter converters = new JsonConverter();

  public OfflineWriteBackDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<OfflineWriteBackAction>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an action whose id is still 0 is inserted
        // with NULL for id rather than 0. An id such as 7 is bound as 7 and, through OR REPLACE,
        // replaces the row it conflicts with. The ten placeholders follow the column list order,
        // which bind must match index by index.
        return "INSERT OR REPLACE INTO `OfflineWriteBackActions` (`id`,`postWriteBackActionBody`,`actionId`,`writeBackCreatedOnDate`,`syncStatus`,`syncMessage`,`actionName`,`paramValueList`,`redirection`,`parameterMetaData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, OfflineWriteBackAction value) {
        // Bound as a primitive with no null branch; the nullif in the query decides whether this
        // becomes a real key or NULL.
        statement.bindLong(1, value.id);
        // Placeholders 2 to 10 each take a string or NULL; a converted value falls back to
        // bindNull only when its converter returns null.
        final String _tmp = converters.writePostWriteBackAction(value.postWriteBackActionBody);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.actionId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.actionId);
        }
        // No null branch here: fromDate calls getTime, so an action without writeBackCreatedOnDate
        // fails with NullPointerException. A date one second past the epoch is stored as 1000.
        statement.bindLong(4, converters.fromDate(value.writeBackCreatedOnDate));
        // Stored as the constant name; a null status throws inside writeEnumName before this
        // placeholder is bound.
        final String _tmp_1 = converters.writeEnumName(value.syncStatus);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (value.syncMessage == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.syncMessage);
        }
        if (value.actionName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.actionName);
        }
        // Serialized by ParamValueConverter with the shared Gson, and read back by the same
        // converter in the query methods.
        final String _tmp_2 = converters.writeParamValues(value.paramValueList);
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = converters.writeRedirection(value.redirection);
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // The FullDocumentNetworkModel is stored as JSON text in the column of the same name.
        final String _tmp_4 = converters.writeFullDocument(value.parameterMetaData);
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
      }
    };
    // deleteById binds the id placeholder on each call before the statement runs.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineWriteBackActions WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineWriteBackActions";
        return _query;
      }
    };
  }

  /**
   * Returns an empty, immutable list on every call.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room guard run before the blocking work; it throws when called from inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the outer finally returns it through
    // release even when the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      // setTransactionSuccessful is reached only after the delete succeeds; if the delete throws,
      // endTransaction in the inner finally rolls it back.
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int offlineWriteBackId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // Bound before the transaction starts; an id with no matching row deletes nothing and raises
    // no error.
    _stmt.bindLong(_argIndex, offlineWriteBackId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public Single<OfflineWriteBackAction> getById(final int offlineWriteBackId) {
    final String _sql = "SELECT * FROM OfflineWriteBackActions WHERE id = ?";
    // Takes a pooled query object sized for one argument. It returns to the pool only in finalize
    // below, when the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offlineWriteBackId);
    // The query runs on each subscription rather than now, and any exception thrown in call,
    // including a parse failure, becomes the Single's error.
    return RxRoom.createSingle(new Callable<OfflineWriteBackAction>() {
      @Override
      public OfflineWriteBackAction call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in SELECT * does not matter; a missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostWriteBackActionBody = CursorUtil.getColumnIndexOrThrow(_cursor, "postWriteBackActionBody");
          final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
          final int _cursorIndexOfWriteBackCreatedOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "writeBackCreatedOnDate");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSyncMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
          final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
          final int _cursorIndexOfParamValueList = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValueList");
          final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
          final int _cursorIndexOfParameterMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "parameterMetaData");
          final OfflineWriteBackAction _result;
          // Only the first row is mapped, and any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new OfflineWriteBackAction();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPostWriteBackActionBody)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostWriteBackActionBody);
            }
            // Gson returns null for a null string, so a NULL column leaves the body null.
            _result.postWriteBackActionBody = converters.parsePostWriteBackAction(_tmp);
            if (_cursor.isNull(_cursorIndexOfActionId)) {
              _result.actionId = null;
            } else {
              _result.actionId = _cursor.getString(_cursorIndexOfActionId);
            }
            final long _tmp_1;
            // Read without a null check, unlike the other columns; the bind side always writes a
            // number here.
            _tmp_1 = _cursor.getLong(_cursorIndexOfWriteBackCreatedOnDate);
            _result.writeBackCreatedOnDate = converters.toDate(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            // parseEnum passes the text to SyncStatus2.valueOf, so a NULL column throws
            // NullPointerException and an unknown name throws IllegalArgumentException; both
            // surface as Single errors.
            _result.syncStatus = converters.parseEnum(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfSyncMessage)) {
              _result.syncMessage = null;
            } else {
              _result.syncMessage = _cursor.getString(_cursorIndexOfSyncMessage);
            }
            if (_cursor.isNull(_cursorIndexOfActionName)) {
              _result.actionName = null;
            } else {
              _result.actionName = _cursor.getString(_cursorIndexOfActionName);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfParamValueList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfParamValueList);
            }
            // parseParamValues may throw JSONException, which leaves call and fails the Single.
            _result.paramValueList = converters.parseParamValues(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRedirection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRedirection);
            }
            _result.redirection = converters.parseRedirection(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfParameterMetaData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfParameterMetaData);
            }
            _result.parameterMetaData = converters.parseFullDocument(_tmp_5);
          } else {
            _result = null;
          }
          // With no row there is no result, and a Single cannot emit null, so it fails with
          // EmptyResultSetException.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed on every path, whether mapping succeeded or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<OfflineWriteBackAction>> observeAll() {
    final String _sql = "SELECT * FROM OfflineWriteBackActions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has active observers, any change to OfflineWriteBackActions re-runs call
    // and posts the new list; false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"OfflineWriteBackActions"}, false, new Callable<List<OfflineWriteBackAction>>() {
      @Override
      public List<OfflineWriteBackAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostWriteBackActionBody = CursorUtil.getColumnIndexOrThrow(_cursor, "postWriteBackActionBody");
          final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
          final int _cursorIndexOfWriteBackCreatedOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "writeBackCreatedOnDate");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSyncMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
          final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
          final int _cursorIndexOfParamValueList = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValueList");
          final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
          final int _cursorIndexOfParameterMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "parameterMetaData");
          // Capacity comes from the row count to avoid resizing: for 3 rows the list is sized 3
          // and filled in cursor order.
          final List<OfflineWriteBackAction> _result = new ArrayList<OfflineWriteBackAction>(_cursor.getCount());
          // Each row is mapped with the same steps as in getById, into a new
          // OfflineWriteBackAction.
          while(_cursor.moveToNext()) {
            final OfflineWriteBackAction _item;
            _item = new OfflineWriteBackAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPostWriteBackActionBody)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostWriteBackActionBody);
            }
            _item.postWriteBackActionBody = converters.parsePostWriteBackAction(_tmp);
            if (_cursor.isNull(_cursorIndexOfActionId)) {
              _item.actionId = null;
            } else {
              _item.actionId = _cursor.getString(_cursorIndexOfActionId);
            }
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfWriteBackCreatedOnDate);
            _item.writeBackCreatedOnDate = converters.toDate(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            _item.syncStatus = converters.parseEnum(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfSyncMessage)) {
              _item.syncMessage = null;
            } else {
              _item.syncMessage = _cursor.getString(_cursorIndexOfSyncMessage);
            }
            if (_cursor.isNull(_cursorIndexOfActionName)) {
              _item.actionName = null;
            } else {
              _item.actionName = _cursor.getString(_cursorIndexOfActionName);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfParamValueList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfParamValueList);
            }
            _item.paramValueList = converters.parseParamValues(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRedirection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRedirection);
            }
            _item.redirection = converters.parseRedirection(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfParameterMetaData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfParameterMetaData);
            }
            _item.parameterMetaData = converters.parseFullDocument(_tmp_5);
            _result.add(_item);
          }
          // An empty table yields an empty list rather than an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query stays with this LiveData's callable and is released only when that
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<OfflineWriteBackAction>> getAll() {
    // Same query as observeAll, but it runs once per subscription and does not follow later table
    // changes.
    final String _sql = "SELECT * FROM OfflineWriteBackActions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<OfflineWriteBackAction>>() {
      @Override
      public List<OfflineWriteBackAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostWriteBackActionBody = CursorUtil.getColumnIndexOrThrow(_cursor, "postWriteBackActionBody");
          final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
          final int _cursorIndexOfWriteBackCreatedOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "writeBackCreatedOnDate");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSyncMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
          final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
          final int _cursorIndexOfParamValueList = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValueList");
          final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
          final int _cursorIndexOfParameterMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "parameterMetaData");
          final List<OfflineWriteBackAction> _result = new ArrayList<OfflineWriteBackAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineWriteBackAction _item;
            _item = new OfflineWriteBackAction();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPostWriteBackActionBody)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPostWriteBackActionBody);
            }
            _item.postWriteBackActionBody = converters.parsePostWriteBackAction(_tmp);
            if (_cursor.isNull(_cursorIndexOfActionId)) {
              _item.actionId = null;
            } else {
              _item.actionId = _cursor.getString(_cursorIndexOfActionId);
            }
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfWriteBackCreatedOnDate);
            _item.writeBackCreatedOnDate = converters.toDate(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            _item.syncStatus = converters.parseEnum(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfSyncMessage)) {
              _item.syncMessage = null;
            } else {
              _item.syncMessage = _cursor.getString(_cursorIndexOfSyncMessage);
            }
            if (_cursor.isNull(_cursorIndexOfActionName)) {
              _item.actionName = null;
            } else {
              _item.actionName = _cursor.getString(_cursorIndexOfActionName);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfParamValueList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfParamValueList);
            }
            // A JSONException on any row fails the whole Single; no partial list is emitted.
            _item.paramValueList = converters.parseParamValues(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRedirection)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRedirection);
            }
            _item.redirection = converters.parseRedirection(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfParameterMetaData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfParameterMetaData);
            }
            _item.parameterMetaData = converters.parseFullDocument(_tmp_5);
            _result.add(_item);
          }
          // Unlike getById, an empty table gives an empty list rather than
          // EmptyResultSetException.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> count() {
    // COUNT(*) returns one row holding the row count; for a table with 3 actions the Single emits
    // 3.
    final String _sql = "SELECT COUNT(*) FROM OfflineWriteBackActions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // The count is read by position from column 0, not by column name.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insert(final OfflineWriteBackAction offlineWriteBackAction) {
    // Completable.fromCallable defers the insert until subscription and repeats it for every
    // subscriber; the returned null is ignored.
    return Completable.fromCallable(new Callable<Void>() {
      public Void call() throws Exception {
        // If insertionAdapter.insert throws, setTransactionSuccessful is skipped, endTransaction
        // rolls back, and the exception ends the Completable with an error.
        database.beginTransaction();
        try {
          insertionAdapter.insert(offlineWriteBackAction);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  /**
   * Like emptyClassList, returns an empty, immutable list on every call.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
