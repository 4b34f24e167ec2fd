/*
 * Stores Conversation rows in a Room-managed SQLite table and reads them back. The constructor
 * builds three statement adapters (insert-or-replace, delete by conversationId, update by
 * conversationId) and one shared delete-all statement, all tied to the same RoomDatabase. Each
 * write method runs its adapter inside a transaction that is marked successful only after the
 * statement returns, so an exception leaves nothing committed. The readers acquire a pooled
 * RoomSQLiteQuery, map cursor columns onto Conversation setters and release both resources in
 * finally. Status passes through one shared Converters instance in both directions, and the
 * Boolean isPartial is stored as 1, 0 or NULL.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by the insert and update binders (status to string) and by getAll (string back to
  // status), so both directions use the same mapping.
  private final Converters __converters = new Converters();

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint conflict the existing row is removed and this one inserted, instead of
        // the insert failing; the five placeholders are filled by bind in exactly this column
        // order.
        return "INSERT OR REPLACE INTO `Conversation` (`conversationId`,`topicName`,`status`,`isPartial`,`deviceTypeString`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Each nullable field is bound with bindNull explicitly, so a null getter value becomes
        // SQL NULL rather than being handed to bindString.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        final String _tmp;
        // If the converter returns null for the status, column 3 is stored as NULL.
        _tmp = __converters.convertConversationStatusToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Integer _tmp_1;
        // Tri-state mapping for the INTEGER column: Boolean.TRUE binds 1, Boolean.FALSE binds 0,
        // null binds NULL.
        if (value.isPartial() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPartial() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getDeviceTypeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceTypeString());
        }
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by conversationId; every other field of the passed object is
        // ignored.
        return "DELETE FROM `Conversation` WHERE `conversationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Conversation value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      protected String createQuery() {
        // All five columns are rewritten for the row whose conversationId equals the object's own
        // id, so an id cannot be renamed this way; an object whose id matches no row changes
        // nothing, and a constraint violation aborts with an exception.
        return "UPDATE OR ABORT `Conversation` SET `conversationId` = ?,`topicName` = ?,`status` = ?,`isPartial` = ?,`deviceTypeString` = ? WHERE `conversationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Conversation value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        final String _tmp;
        _tmp = __converters.convertConversationStatusToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isPartial() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPartial() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getDeviceTypeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceTypeString());
        }
        // Placeholder 6 is the WHERE key and reads the same getter as placeholder 1, so the SET
        // and WHERE ids are always equal.
        if (value.getConversationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConversationId());
        }
      }
    };
    // A compiled statement kept for reuse; deleteAll must pair each acquire with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Conversation";
        return _query;
      }
    };
  }

  // Empty because Converters is constructed directly in this class, so the database does not have
  // to supply one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Conversation intent) {
    // Fails fast if this thread is inside a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(intent);
      // Only a successful insert reaches setTransactionSuccessful; if insert throws,
      // endTransaction in finally ends the transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Conversation... intents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so one failing insert discards the whole batch; an
      // empty array writes nothing.
      __insertionAdapterOfConversation.insert(intents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Conversation intent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting a conversation that is not
      // stored is not an error.
      __deletionAdapterOfConversation.handle(intent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Conversation... intents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside one transaction; entities whose id matches no row
      // are skipped without error.
      __updateAdapterOfConversation.handleMultiple(intents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // returns to the pool even when execution or commit throws.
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
  public List<Conversation> getAll() {
    // Columns are located by name below, so the order SELECT * returns them in does not matter;
    // getColumnIndexOrThrow throws if any expected column is missing.
    final String _sql = "SELECT * FROM Conversation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false reads the cursor directly rather than copying it into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartial");
      final int _cursorIndexOfDeviceTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeString");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversationId(_tmpConversationId);
        final String _tmpTopicName;
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _tmpTopicName = null;
        } else {
          _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        _item.setTopicName(_tmpTopicName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        // A NULL status column reaches the converter as null.
        _item.setStatus(__converters.convertStringToConversationStatus(_tmp));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPartial)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPartial);
        }
        final Boolean _tmpIsPartial;
        if (_tmp_1 == null) {
          _tmpIsPartial = null;
        } else {
          // Any nonzero integer reads as true, so a stored 2 gives Boolean.TRUE; 0 gives false and
          // NULL gives null.
          _tmpIsPartial = _tmp_1 != 0;
        }
        _item.setPartial(_tmpIsPartial);
        final String _tmpDeviceTypeString;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeString)) {
          _tmpDeviceTypeString = null;
        } else {
          _tmpDeviceTypeString = _cursor.getString(_cursorIndexOfDeviceTypeString);
        }
        _item.setDeviceTypeString(_tmpDeviceTypeString);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTopicNameForConversation(final String id) {
    // Returns at most one value; null is returned both when no row matches and when the matched
    // topicName is NULL, and callers cannot tell these apart.
    final String _sql = "SELECT topicName FROM Conversation where conversationId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since "= NULL" never matches in SQL, the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
  public void insertList(final List<Conversation> conversationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction rules as the varargs insert: every list element is inserted or replaced
      // together, or none is.
      __insertionAdapterOfConversation.insert(conversationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
