/*
 * Room's implementation of ConversationItemDao over one RoomDatabase. The constructor builds the
 * insert, update and delete adapters and the shared statements once, and every call reuses them.
 * Writes bind an entity through __bindConversationItem, and reads rebuild it through the cursor
 * converter, both using one Converters instance. One-shot queries go through __queryList or
 * __queryFirst, which close the cursor and release the statement. The LiveData and Flowable
 * queries keep their statement for their whole life and rerun whenever the conversationitem table
 * changes. getOrder is the one suspending query, run through CoroutinesRoom.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.ui.models.FeedbackState;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the ConversationItem table. Inserts ignore rows whose messageId already exists;
 * updates and deletes match rows by messageId. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationItemDao_Impl extends ConversationItemDao {
  // The database that runs every statement, transaction and invalidation notice of this DAO.
  private final RoomDatabase __db;

  // Because the insert uses OR IGNORE, inserting an item whose key is already stored leaves the
  // old row's content unchanged, so changing a stored item needs update instead.
  private final EntityInsertionAdapter<ConversationItem> __insertionAdapterOfConversationItem;

  // Only the passed item's messageId is used; its other fields do not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<ConversationItem> __deletionAdapterOfConversationItem;

  // UPDATE OR ABORT makes a constraint conflict throw. The surrounding _update transaction then
  // never reaches setTransactionSuccessful and rolls back.
  private final EntityDeletionOrUpdateAdapter<ConversationItem> __updateAdapterOfConversationItem;

  // Shared statements are compiled once and handed out by acquire. Each must be given back with
  // release, or later calls compile a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAfter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Enums, maps, booleans stored as text and the feedback state go through these converters both
  // ways.
  private final Converters __converters = new Converters();

  public ConversationItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationItem = new EntityInsertionAdapter<ConversationItem>(__db) {
      @Override
      protected String createQuery() {
        // The placeholders are positional, so this column order must match the indexes in
        // __bindConversationItem and the SET list of the update query. Adding a column means
        // changing all three.
        return "INSERT OR IGNORE INTO `ConversationItem` (`conversationId`,`messageId`,`taskId`,`sessionId`,`data`,`responseType`,`responseData`,`responseDataMessageId`,`date`,`responseDeliveredStatus`,`type`,`sequence`,`isLiveAgentItem`,`avatarUrl`,`name`,`localSequence`,`inputMode`,`isAgent`,`messageInfoMessageId`,`isHidden`,`feedbackState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConversationItem value) {
        __bindConversationItem(stmt, value);
      }
    };
    this.__deletionAdapterOfConversationItem = new EntityDeletionOrUpdateAdapter<ConversationItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ConversationItem` WHERE `messageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConversationItem value) {
        // messageId is bound without a null branch, as it is at index 2 in the insert binding.
        stmt.bindString(1, value.getMessageId());
      }
    };
    this.__updateAdapterOfConversationItem = new EntityDeletionOrUpdateAdapter<ConversationItem>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder 22 is the WHERE key.
        return "UPDATE OR ABORT `ConversationItem` SET `conversationId` = ?,`messageId` = ?,`taskId` = ?,`sessionId` = ?,`data` = ?,`responseType` = ?,`responseData` = ?,`responseDataMessageId` = ?,`date` = ?,`responseDeliveredStatus` = ?,`type` = ?,`sequence` = ?,`isLiveAgentItem` = ?,`avatarUrl` = ?,`name` = ?,`localSequence` = ?,`inputMode` = ?,`isAgent` = ?,`messageInfoMessageId` = ?,`isHidden` = ?,`feedbackState` = ? WHERE `messageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConversationItem value) {
        __bindConversationItem(stmt, value);
        // The WHERE key is the item's own messageId, and SET writes the same value back, so the
        // key does not move. For example, item "m1" runs SET messageId='m1', … WHERE
        // messageId='m1'. No matching row is not an error.
        stmt.bindString(22, value.getMessageId());
      }
    };
    this.__preparedStmtOfDeleteAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument bound here is compared with the sequence column. Rows whose sequence is
        // greater are deleted, and rows with a NULL sequence are kept.
        final String _query = "DELETE FROM conversationitem WHERE sequence not null AND sequence > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // NULL = ? is never true in SQL, so rows without a messageId never match either way.
        final String _query = "DELETE FROM conversationitem WHERE messageId not null AND messageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversationitem";
        return _query;
      }
    };
  }

  // Room asks for converters it must supply from outside; this DAO creates its Converters itself,
  // so none are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Binds the 21 columns in table order; nullable values become SQL NULL.
   */
  private void __bindConversationItem(SupportSQLiteStatement stmt, ConversationItem value) {
    if (value.getConversationId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getConversationId());
    }
    // Index 2 matches the messageId column in both the insert and update queries.
    stmt.bindString(2, value.getMessageId());
    if (value.getTaskId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTaskId());
    }
    if (value.getSessionId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getSessionId());
    }
    // The map is serialized to text by the converter. Both a null map and a null converter result
    // are stored as SQL NULL.
    final String _tmp = value.getData() == null ? null : __converters.convertStringMapToString((Map) value.getData());
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp);
    }
    final String _tmp_1 = value.getResponseType() == null ? null : __converters.convertResponseTypeToString(value.getResponseType());
    if (_tmp_1 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_1);
    }
    if (value.getResponseData() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getResponseData());
    }
    if (value.getResponseDataMessageId() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getResponseDataMessageId());
    }
    // date and localSequence are primitives and are always bound. A stored 0 cannot be told apart
    // from the reader's 0 for a missing column.
    stmt.bindLong(9, value.getDate());
    // The converter is called even for a null status, and whatever it returns decides between the
    // text and SQL NULL. The same holds for the message type below.
    final String _tmp_2 = __converters.convertSyncStatusToString(value.getResponseDeliveredStatus());
    if (_tmp_2 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp_2);
    }
    final String _tmp_3 = __converters.convertMessageTypeToString(value.getType());
    if (_tmp_3 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, _tmp_3);
    }
    if (value.getSequence() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getSequence());
    }
    // isLiveAgentItem and isHidden are stored as converter text, while isAgent is stored as an
    // integer. The reader turns NULL text for these two into false.
    stmt.bindString(13, __converters.convertBooleanToString(value.isLiveAgentItem()));
    if (value.getAvatarUrl() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getAvatarUrl());
    }
    if (value.getName() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getName());
    }
    stmt.bindLong(16, value.getLocalSequence());
    if (value.getInputMode() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getInputMode());
    }
    // Nullable Boolean is stored as an INTEGER: true 1, false 0, null stays SQL NULL.
    final Integer _tmp_4 = value.isAgent() == null ? null : (value.isAgent() ? 1 : 0);
    if (_tmp_4 == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindLong(18, _tmp_4);
    }
    if (value.getMessageInfoMessageId() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getMessageInfoMessageId());
    }
    stmt.bindString(20, __converters.convertBooleanToString(value.isHidden()));
    // feedbackState is bound with no NULL branch, so the converter's string for it is stored as
    // returned.
    stmt.bindString(21, __converters.convertFeedbackStateToString(value.getFeedbackState()));
  }

  /**
   * Reads one row by column name; a column the cursor lacks reads as null, zero or false, as in
   * Room's entity cursor converters.
   */
  private ConversationItem __entityCursorConverter_comZennetecNowchatRepoConversationItem(Cursor cursor) {
    // CursorUtil.getColumnIndex gives -1 for a column the cursor lacks. Every read below checks
    // for -1 before touching the cursor.
    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndex(cursor, "conversationId");
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndex(cursor, "messageId");
    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(cursor, "taskId");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(cursor, "sessionId");
    final int _cursorIndexOfData = CursorUtil.getColumnIndex(cursor, "data");
    final int _cursorIndexOfResponseType = CursorUtil.getColumnIndex(cursor, "responseType");
    final int _cursorIndexOfResponseData = CursorUtil.getColumnIndex(cursor, "responseData");
    final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndex(cursor, "responseDataMessageId");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndex(cursor, "responseDeliveredStatus");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(cursor, "sequence");
    final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndex(cursor, "isLiveAgentItem");
    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndex(cursor, "avatarUrl");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndex(cursor, "localSequence");
    final int _cursorIndexOfInputMode = CursorUtil.getColumnIndex(cursor, "inputMode");
    final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndex(cursor, "isAgent");
    final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndex(cursor, "messageInfoMessageId");
    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndex(cursor, "isHidden");
    final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndex(cursor, "feedbackState");
    final String _tmpConversationId = __string(cursor, _cursorIndexOfConversationId);
    final String _tmpMessageId = __string(cursor, _cursorIndexOfMessageId);
    final String _tmpTaskId = __string(cursor, _cursorIndexOfTaskId);
    final String _tmpSessionId = __string(cursor, _cursorIndexOfSessionId);
    final String _tmp = __string(cursor, _cursorIndexOfData);
    // The map comes back from the text written by convertStringMapToString; its element types are
    // whatever that converter produces.
    final Map _tmpData = _tmp == null ? null : __converters.convertStringToStringMap(_tmp);
    final String _tmp_1 = __string(cursor, _cursorIndexOfResponseType);
    final ResponseType _tmpResponseType = _tmp_1 == null ? null : __converters.convertStringToResponseType(_tmp_1);
    final String _tmpResponseData = __string(cursor, _cursorIndexOfResponseData);
    final String _tmpResponseDataMessageId = __string(cursor, _cursorIndexOfResponseDataMessageId);
    final long _tmpDate = _cursorIndexOfDate == -1 ? 0L : cursor.getLong(_cursorIndexOfDate);
    final String _tmp_2 = __string(cursor, _cursorIndexOfResponseDeliveredStatus);
    final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmp_2 == null ? null : __converters.convertStringToSyncStatus(_tmp_2);
    final String _tmp_3 = __string(cursor, _cursorIndexOfType);
    final MessageType _tmpType = _tmp_3 == null ? null : __converters.convertStringToMessageType(_tmp_3);
    final String _tmpSequence = __string(cursor, _cursorIndexOfSequence);
    final String _tmp_4 = __string(cursor, _cursorIndexOfIsLiveAgentItem);
    // NULL text reads as false without calling the converter; otherwise the converter decides.
    // isHidden below follows the same rule.
    final boolean _tmpIsLiveAgentItem = _tmp_4 != null && __converters.convertStringToBoolean(_tmp_4);
    final String _tmpAvatarUrl = __string(cursor, _cursorIndexOfAvatarUrl);
    final String _tmpName = __string(cursor, _cursorIndexOfName);
    final int _tmpLocalSequence = _cursorIndexOfLocalSequence == -1 ? 0 : cursor.getInt(_cursorIndexOfLocalSequence);
    final String _tmpInputMode = __string(cursor, _cursorIndexOfInputMode);
    final Boolean _tmpIsAgent;
    if (_cursorIndexOfIsAgent == -1 || cursor.isNull(_cursorIndexOfIsAgent)) {
      _tmpIsAgent = null;
    } else {
      // Any nonzero stored value reads back as true, not only 1.
      _tmpIsAgent = cursor.getInt(_cursorIndexOfIsAgent) != 0;
    }
    final String _tmpMessageInfoMessageId = __string(cursor, _cursorIndexOfMessageInfoMessageId);
    final String _tmp_5 = __string(cursor, _cursorIndexOfIsHidden);
    final boolean _tmpIsHidden = _tmp_5 != null && __converters.convertStringToBoolean(_tmp_5);
    final String _tmp_6 = __string(cursor, _cursorIndexOfFeedbackState);
    // NULL reads back as a null FeedbackState, even though the writer always binds a string.
    final FeedbackState _tmpFeedbackState = _tmp_6 == null ? null : __converters.convertStringToFeedbackState(_tmp_6);
    // Arguments are positional and must follow the entity's constructor order, the same 21 columns
    // as the table.
    return new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
  }

  // Both a missing column and an SQL NULL become null.
  private static String __string(Cursor cursor, int index) {
    return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Reads from the cursor's current position to its end; the caller owns and closes the cursor.
  private List<ConversationItem> __readList(Cursor cursor) {
    final List<ConversationItem> _result = new ArrayList<ConversationItem>(cursor.getCount());
    while (cursor.moveToNext()) {
      _result.add(__entityCursorConverter_comZennetecNowchatRepoConversationItem(cursor));
    }
    return _result;
  }

  // assertNotSuspendingTransaction fails fast when this blocking query is called inside a
  // suspending Room transaction. The finally block returns the statement to Room's pool, so it
  // must not be used after this call.
  private List<ConversationItem> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Only the first row is read; an empty result gives null.
  private ConversationItem __queryFirst(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_comZennetecNowchatRepoConversationItem(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // If insert throws, setTransactionSuccessful is skipped, and endTransaction rolls back.
  @Override
  protected void _insert(final ConversationItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _insertList(final List<ConversationItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any item also undoes the items
      // before it. Rows skipped by OR IGNORE do not count as failures.
      __insertionAdapterOfConversationItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _insert(final ConversationItem... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-transaction behaviour as the list form, for the vararg array.
      __insertionAdapterOfConversationItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConversationItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that is already gone just deletes nothing; the count returned by handle is
      // discarded.
      __deletionAdapterOfConversationItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _update(final ConversationItem... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is updated in one transaction, so a conflict on any item leaves none of them
      // applied.
      __updateAdapterOfConversationItem.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAfter(final String messageId) {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement to the pool even when the transaction throws;
    // the inner one ends the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAfter.acquire();
    _stmt.bindString(1, messageId);
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is discarded, so deleting nothing is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAfter.release(_stmt);
    }
  }

  @Override
  public void deleteByMessageId(final String messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageId.acquire();
    _stmt.bindString(1, messageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByMessageId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public LiveData<List<ConversationItem>> loadAllByIds(final String[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is added per id: three ids give "IN (?,?,?)". An empty array gives "IN ()",
    // which SQLite accepts and which matches nothing.
    _stringBuilder.append("SELECT * FROM conversationitem WHERE messageId IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY sequence ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // While observed, the LiveData reruns this query after each invalidation of conversationitem.
    // The same bound statement serves every rerun, so it is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[] {"conversationitem"}, false, new Callable<List<ConversationItem>>() {
      @Override
      public List<ConversationItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool only when the callable is garbage collected, after the
        // LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public List<ConversationItem> getAll() {
    // Sorted by date, newest first, unlike the sequence-ordered queries below.
    final String _sql = "SELECT * FROM conversationitem ORDER BY date DESC";
    return __queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<ConversationItem> getAll(final int limit) {
    // limit is bound as an SQLite LIMIT: 0 returns no rows, and a negative value returns them all.
    final String _sql = "SELECT * FROM conversationitem ORDER BY date DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    return __queryList(_statement);
  }

  @Override
  public Flowable<List<ConversationItem>> getAllFlowable() {
    final String _sql = "SELECT * FROM conversationitem ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs the query when subscribed to and again after each change to
    // conversationitem. Its statement is held until finalize, as with the LiveData.
    return RxRoom.createFlowable(__db, false, new String[] {"conversationitem"}, new Callable<List<ConversationItem>>() {
      @Override
      public List<ConversationItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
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
  public ConversationItem getMostRecent() {
    // Picks by sequence, not by date. SQLite sorts NULL below every value, so in DESC order a row
    // without a sequence is chosen only when no row has one.
    final String _sql = "SELECT * FROM conversationitem ORDER BY sequence DESC LIMIT 1";
    return __queryFirst(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Flowable<ConversationItem> getMostRecentFlowable() {
    final String _sql = "SELECT * FROM conversationitem ORDER BY sequence DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"conversationitem"}, new Callable<ConversationItem>() {
      @Override
      public ConversationItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_comZennetecNowchatRepoConversationItem(_cursor) : null;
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
  public ConversationItem getOldest() {
    // In ASC order, NULL sequences sort first, so a row with no sequence is returned ahead of
    // every numbered one.
    final String _sql = "SELECT * FROM conversationitem ORDER BY sequence ASC LIMIT 1";
    return __queryFirst(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<ConversationItem> getBeforeSequence(final String sequence, final int localSequence,
      final int limit) {
    // Both bounds must hold: a row with a smaller sequence but an equal or larger localSequence is
    // excluded. Results come nearest first; for example, sequence "5", localSequence 3 and limit 2
    // give at most the two highest rows below both.
    final String _sql = "SELECT * FROM conversationitem where sequence < ? AND localSequence < ? order by sequence DESC, localSequence DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, sequence);
    _statement.bindLong(2, localSequence);
    _statement.bindLong(3, limit);
    return __queryList(_statement);
  }

  @Override
  public Object getOrder(final List<String> ids,
      final Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT messageId FROM conversationitem where messageId in (");
    // Gives the requested ids that exist, in sequence order. Unknown ids are dropped and repeated
    // ids yield one entry: ["b","a","x"] with a at sequence 1 and b at 2 gives ["a","b"].
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by sequence asc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The cancellation signal lets cancelling the calling coroutine cancel the running query. This
    // statement is one-shot, so the callable releases it itself.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column 0 is messageId, the only column selected.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<ConversationItem> getAfterSequence(final String sequence, final int localSequence,
      final int limit) {
    // The mirror of getBeforeSequence: both bounds must be exceeded, and rows come in ascending
    // order, oldest first.
    final String _sql = "SELECT * FROM conversationitem where sequence > ? AND localSequence > ? order by sequence ASC, localSequence ASC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, sequence);
    _statement.bindLong(2, localSequence);
    _statement.bindLong(3, limit);
    return __queryList(_statement);
  }

  @Override
  public List<ConversationItem> getAwaitingUserResponse() {
    // Compares against literal text, so it only finds rows whose status the converter stored as
    // exactly this string. getPending below relies on the same.
    final String _sql = "SELECT * FROM conversationitem where responseDeliveredStatus = 'AWAITING_USER_RESPONSE'";
    return __queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public ConversationItem loadById(final String id) {
    // Gives null when no row has this messageId.
    final String _sql = "SELECT * from conversationitem where messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return __queryFirst(_statement);
  }

  @Override
  public List<ConversationItem> getPending() {
    // Returns every pending row across all conversations, with no ordering.
    final String _sql = "SELECT * from conversationitem where responseDeliveredStatus = 'PENDING'";
    return __queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }
}
