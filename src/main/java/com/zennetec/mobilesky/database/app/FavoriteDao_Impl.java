/*
 * Runs the reads and writes of the Notification table for the app database. Writes go through a
 * shared insertion adapter or pooled delete statements, each wrapped in its own transaction. Reads
 * map every cursor row back into a NotificationEntity, turning the millisecond column into a Date,
 * 0 or 1 into a boolean and the JSON column into a wrapper. The serializer is fetched from the
 * database on first use and then kept, so both directions use the same supplied converter.
 * observeCount is the only live query and reruns whenever the Notification table changes.
 */
package com.zennetec.mobilesky.database.app;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Queries of the Notification table. The wrapper column holds JSON written and read by the
 * database's PushNotificationSerializer.
 */
public final class FavoriteDao_Impl extends FavoriteDao {
    private final RoomDatabase __db;
    /**
     * Reused for every insert; the adapter keeps its compiled statement instead of rebuilding it
     * on each call.
     */
    private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Null until __pushNotificationSerializer first runs; read only through that method.
     */
    private PushNotificationSerializer __pushNotificationSerializer;

    public FavoriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes mobileRequestId an upsert key: inserting an entity whose id
                // already exists replaces that row, so two notifications with the same id, the
                // empty one included, end up as one row.
                return "INSERT OR REPLACE INTO `Notification` (`mobileRequestId`,`sentOn`,`isRead`,`pushNotification`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
                // Indices 1 to 4 follow the column order of the statement above. sentOn is stored
                // as milliseconds since the epoch and isRead as 1 or 0, so a read notification
                // sent at 1000 ms binds 1000 and 1.
                stmt.bindString(1, value.getMobileRequestId());
                stmt.bindLong(2, value.getSentOn().getTime());
                stmt.bindLong(3, value.isRead() ? 1 : 0);
                // The whole wrapper, its own read flag included, goes into the column as JSON.
                stmt.bindString(4, __pushNotificationSerializer().toJson2(value.getPushNotificationWrapper()));
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notification";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notification WHERE mobileRequestId = ?";
            }
        };
    }

    @Override
    public void insert(NotificationEntity entity) {
        // Room throws if this blocking call runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<NotificationEntity> entities) {
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list: either every entity is written or, if one insert
        // fails, none are.
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The pooled statement is taken before the transaction and given back in finally, so a
        // failure still returns it for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteById(String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        if (id == null) {
            // A null id binds NULL, and mobileRequestId = NULL is never true in SQL, so the call
            // deletes nothing.
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void deleteByRequestIds(List<String> requestIds) {
        __db.assertNotSuspendingTransaction();
        // Built on each call because the number of placeholders follows the list size: three ids
        // give IN (?,?,?) and bind positions 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Notification WHERE mobileRequestId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, requestIds.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : requestIds) {
            if (_item == null) {
                // As in deleteById, a null entry matches no row.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NotificationEntity> getAll() {
        // There is no ORDER BY, so the row order is not defined.
        return queryNotifications("SELECT * FROM Notification");
    }

    @Override
    public List<NotificationEntity> getAllPushNotifications() {
        // Newest first: larger sentOn millisecond values come earlier.
        return queryNotifications("SELECT * FROM Notification ORDER BY sentOn DESC");
    }

    @Override
    public LiveData<Integer> observeCount() {
        // Counts unread rows only; the query object is acquired once and kept for the whole life
        // of the LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Notification WHERE isRead = 0", 0);
        // Room reruns the callable on its query executor whenever the Notification table is
        // invalidated while the LiveData is active; false means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // COUNT(*) always returns one row, so the fallback 0 only covers an empty
                    // cursor or NULL. For example, five rows of which two are read give 3.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query object is returned only when the callable is garbage-collected,
                // since every re-evaluation reuses it.
                _statement.release();
            }
        });
    }

    private List<NotificationEntity> queryNotifications(String sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int _cursorIndexOfMobileRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileRequestId");
            final int _cursorIndexOfSentOn = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOn");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotification");
            final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _mobileRequestId = _cursor.getString(_cursorIndexOfMobileRequestId);
                // Turns the stored milliseconds back into a Date; the column is NOT NULL in the
                // schema.
                final Date _sentOn = new Date(_cursor.getLong(_cursorIndexOfSentOn));
                final boolean _isRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                // Each row's JSON is parsed on its own; if the serializer throws, the finally
                // block still closes the cursor.
                final PushNotificationWrapper _wrapper = __pushNotificationSerializer().fromJson2(_cursor.getString(_cursorIndexOfPushNotification));
                _result.add(new NotificationEntity(_mobileRequestId, _sentOn, _isRead, _wrapper));
            }
            return _result;
        } finally {
            _cursor.close();
            // Gives the query object back to Room's pool only after the cursor that used it is
            // closed.
            _statement.release();
        }
    }

    /**
     * Synchronized because bind and the queries can run on different threads; the first call
     * fetches the instance supplied when the database was built, and later calls reuse it.
     */
    private synchronized PushNotificationSerializer __pushNotificationSerializer() {
        if (__pushNotificationSerializer == null) {
            __pushNotificationSerializer = __db.getTypeConverter(PushNotificationSerializer.class);
        }
        return __pushNotificationSerializer;
    }

    public static List<Class<?>> getRequiredConverters() {
        // AppDatabase_Impl reports this list so Room can check at build time that a
        // PushNotificationSerializer instance was supplied.
        return Collections.<Class<?>>singletonList(PushNotificationSerializer.class);
    }
}
