/*
 * Stores and reads one SessionContext row in the SessionContext table using Room and SQLite.
 * Writes use three prepared adapters and one shared DELETE-all statement, all built once in the
 * constructor: insert-or-replace, delete by singleton, update by singleton and delete all. Each
 * write runs inside its own transaction. Every read runs a query limited to one row and turns the
 * first cursor row back into a value, or gives null when the table is empty. Reads come as a
 * blocking call, a LiveData, and three Flowables (two of them select a single column) that rerun
 * the query when the table changes. State, button, latency and flag fields pass through one shared
 * Converters instance as text.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.nowchat.network.AMBConnectionState;
import com.zennetec.nowchat.network.ChatState;
import com.zennetec.nowchat.network.DynamicTranslationState;
import com.zennetec.nowchat.network.LatencyResponse;
import com.zennetec.nowchat.network.NetworkConnectionState;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.SpinnerState;
import com.zennetec.nowchat.network.SyncState;
import com.zennetec.nowchat.network.TopButtons;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The blocking methods (writes and getFromDb) check the suspending-transaction state before they
 * touch the database. The LiveData and Flowable methods only build a deferred query, and that
 * query runs later each time the table is invalidated.
 */
public final class SessionContextDao_Impl extends SessionContextDao {
    /**
     * One instance is used by every bind and every read below, so both directions of each field go
     * through the same converter object. Because it is built here, getRequiredConverters at the
     * bottom can return an empty list.
     */
    private final Converters __converters = new Converters();
    /**
     * Every statement in this class runs against this database. It also owns the transactions and
     * the invalidation tracker that getLiveData depends on.
     */
    private final RoomDatabase __db;
    /**
     * Matches only on the singleton column, so every other field of the entity passed in is
     * ignored when deleting.
     */
    private final EntityDeletionOrUpdateAdapter<SessionContext> __deletionAdapterOfSessionContext;
    /**
     * Turns one entity into one INSERT OR REPLACE. The single, array and list insert methods all
     * go through this adapter.
     */
    private final EntityInsertionAdapter<SessionContext> __insertionAdapterOfSessionContext;
    /**
     * Reusable DELETE with no parameters. It is acquired and released around each deleteAll call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Writes all twenty columns of the row that has the entity's singleton value.
     */
    private final EntityDeletionOrUpdateAdapter<SessionContext> __updateAdapterOfSessionContext;

    /**
     * Each adapter keeps a reference to the database and supplies its SQL through createQuery, so
     * building the DAO does not run any statement by itself.
     */
    public SessionContextDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSessionContext = new EntityInsertionAdapter<SessionContext>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // The order of this column list fixes the 1-based positions used in bind below: 1
                // is systemTopicConversationId, 18 is singleton, 20 is spinnerState. Both the
                // delete and update WHERE clauses match on singleton, so an insert whose singleton
                // is already stored replaces the old row instead of failing.
                return "INSERT OR REPLACE INTO `SessionContext` (`systemTopicConversationId`,`ambState`,`networkConnectionState`,`dynamicTranslationState`,`dynamicTranslationMessage`,`conversationSyncState`,`historySyncState`,`isMediaUploadInProgress`,`currentChatState`,`currentTaskId`,`currentConversationId`,`lastSerialNumber`,`lastReadSerialNumber`,`sessionId`,`liveAgentAvatar`,`topButtons`,`lastUpdated`,`singleton`,`latencyResponse`,`spinnerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, SessionContext sessionContext) {
                // A nullable string gets an explicit bindNull, because bindString does not take a
                // null value. This gives the column SQL NULL, and the readers turn that back into
                // null through isNull.
                if (sessionContext.getSystemTopicConversationId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, sessionContext.getSystemTopicConversationId());
                }
                // A converted field is converted first and the result is tested. A converter that
                // returns null for a value stores NULL, and what each converter gives for a null
                // input is decided by Converters.
                String convertConnectionStatusStateToString = SessionContextDao_Impl.this.__converters.convertConnectionStatusStateToString(sessionContext.getAmbState());
                if (convertConnectionStatusStateToString == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, convertConnectionStatusStateToString);
                }
                String convertNetworkConnectionStateToString = SessionContextDao_Impl.this.__converters.convertNetworkConnectionStateToString(sessionContext.getNetworkConnectionState());
                if (convertNetworkConnectionStateToString == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, convertNetworkConnectionStateToString);
                }
                String convertDynamicTranslationStateToString = SessionContextDao_Impl.this.__converters.convertDynamicTranslationStateToString(sessionContext.getDynamicTranslationState());
                if (convertDynamicTranslationStateToString == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, convertDynamicTranslationStateToString);
                }
                if (sessionContext.getDynamicTranslationMessage() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, sessionContext.getDynamicTranslationMessage());
                }
                String convertSyncStateToString = SessionContextDao_Impl.this.__converters.convertSyncStateToString(sessionContext.getConversationSyncState());
                if (convertSyncStateToString == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, convertSyncStateToString);
                }
                // historySyncState uses the same SyncState converter as conversationSyncState at
                // position 6, so both columns share one text format and are read back with
                // convertStringToSyncState.
                String convertSyncStateToString2 = SessionContextDao_Impl.this.__converters.convertSyncStateToString(sessionContext.getHistorySyncState());
                if (convertSyncStateToString2 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, convertSyncStateToString2);
                }
                // The boolean flag is stored as converter text rather than as an integer. It is
                // read back only through convertStringToBoolean, so the two converter methods must
                // agree on the format.
                String convertBooleanToString = SessionContextDao_Impl.this.__converters.convertBooleanToString(sessionContext.isMediaUploadInProgress());
                if (convertBooleanToString == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, convertBooleanToString);
                }
                // currentChatState is written with convertVendorTopicStateToString. The full-row
                // readers and getCurrentChatStateFlowable decode it with
                // convertStringToVendorTopicState, so changing one side means changing the other.
                String convertVendorTopicStateToString = SessionContextDao_Impl.this.__converters.convertVendorTopicStateToString(sessionContext.getCurrentChatState());
                if (convertVendorTopicStateToString == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, convertVendorTopicStateToString);
                }
                if (sessionContext.getCurrentTaskId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, sessionContext.getCurrentTaskId());
                }
                if (sessionContext.getCurrentConversationId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, sessionContext.getCurrentConversationId());
                }
                // The Integer serial numbers are unboxed with intValue and widened to long for
                // bindLong. The readers use getInt, so a stored value round-trips within int
                // range. Example: 42 is bound as 42L and read back as Integer 42.
                if (sessionContext.getLastSerialNumber() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, sessionContext.getLastSerialNumber().intValue());
                }
                if (sessionContext.getLastReadSerialNumber() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, sessionContext.getLastReadSerialNumber().intValue());
                }
                if (sessionContext.getSessionId() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, sessionContext.getSessionId());
                }
                if (sessionContext.getLiveAgentAvatar() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, sessionContext.getLiveAgentAvatar());
                }
                String convertTopButtonsToString = SessionContextDao_Impl.this.__converters.convertTopButtonsToString(sessionContext.getTopButtons());
                if (convertTopButtonsToString == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, convertTopButtonsToString);
                }
                // lastUpdated and singleton are passed straight to bindLong with no null branch,
                // and the readers take them without an isNull check.
                supportSQLiteStatement.bindLong(17, sessionContext.getLastUpdated());
                supportSQLiteStatement.bindLong(18, sessionContext.getSingleton());
                String convertLatencyResponseToString = SessionContextDao_Impl.this.__converters.convertLatencyResponseToString(sessionContext.getLatencyResponse());
                if (convertLatencyResponseToString == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, convertLatencyResponseToString);
                }
                String convertSpinnerStateToString = SessionContextDao_Impl.this.__converters.convertSpinnerStateToString(sessionContext.getSpinnerState());
                if (convertSpinnerStateToString == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, convertSpinnerStateToString);
                }
            }
        };
        // The DELETE binds only position 1, the entity's singleton. Only the row with that value
        // is removed, and none is removed if that value is absent.
        this.__deletionAdapterOfSessionContext = new EntityDeletionOrUpdateAdapter<SessionContext>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                return "DELETE FROM `SessionContext` WHERE `singleton` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, SessionContext sessionContext) {
                supportSQLiteStatement.bindLong(1, sessionContext.getSingleton());
            }
        };
        this.__updateAdapterOfSessionContext = new EntityDeletionOrUpdateAdapter<SessionContext>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // Twenty SET placeholders in the same order as the insert, plus a twenty-first for
                // the WHERE match. OR ABORT makes a constraint violation fail this statement with
                // an error rather than replace a row.
                return "UPDATE OR ABORT `SessionContext` SET `systemTopicConversationId` = ?,`ambState` = ?,`networkConnectionState` = ?,`dynamicTranslationState` = ?,`dynamicTranslationMessage` = ?,`conversationSyncState` = ?,`historySyncState` = ?,`isMediaUploadInProgress` = ?,`currentChatState` = ?,`currentTaskId` = ?,`currentConversationId` = ?,`lastSerialNumber` = ?,`lastReadSerialNumber` = ?,`sessionId` = ?,`liveAgentAvatar` = ?,`topButtons` = ?,`lastUpdated` = ?,`singleton` = ?,`latencyResponse` = ?,`spinnerState` = ? WHERE `singleton` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, SessionContext sessionContext) {
                // Positions 1 to 20 are bound exactly as in the insertion adapter's bind. A change
                // to any field's binding there must be repeated here, or insert and update would
                // store different formats.
                if (sessionContext.getSystemTopicConversationId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, sessionContext.getSystemTopicConversationId());
                }
                String convertConnectionStatusStateToString = SessionContextDao_Impl.this.__converters.convertConnectionStatusStateToString(sessionContext.getAmbState());
                if (convertConnectionStatusStateToString == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, convertConnectionStatusStateToString);
                }
                String convertNetworkConnectionStateToString = SessionContextDao_Impl.this.__converters.convertNetworkConnectionStateToString(sessionContext.getNetworkConnectionState());
                if (convertNetworkConnectionStateToString == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, convertNetworkConnectionStateToString);
                }
                String convertDynamicTranslationStateToString = SessionContextDao_Impl.this.__converters.convertDynamicTranslationStateToString(sessionContext.getDynamicTranslationState());
                if (convertDynamicTranslationStateToString == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, convertDynamicTranslationStateToString);
                }
                if (sessionContext.getDynamicTranslationMessage() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, sessionContext.getDynamicTranslationMessage());
                }
                String convertSyncStateToString = SessionContextDao_Impl.this.__converters.convertSyncStateToString(sessionContext.getConversationSyncState());
                if (convertSyncStateToString == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, convertSyncStateToString);
                }
                String convertSyncStateToString2 = SessionContextDao_Impl.this.__converters.convertSyncStateToString(sessionContext.getHistorySyncState());
                if (convertSyncStateToString2 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, convertSyncStateToString2);
                }
                String convertBooleanToString = SessionContextDao_Impl.this.__converters.convertBooleanToString(sessionContext.isMediaUploadInProgress());
                if (convertBooleanToString == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, convertBooleanToString);
                }
                String convertVendorTopicStateToString = SessionContextDao_Impl.this.__converters.convertVendorTopicStateToString(sessionContext.getCurrentChatState());
                if (convertVendorTopicStateToString == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, convertVendorTopicStateToString);
                }
                if (sessionContext.getCurrentTaskId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, sessionContext.getCurrentTaskId());
                }
                if (sessionContext.getCurrentConversationId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, sessionContext.getCurrentConversationId());
                }
                if (sessionContext.getLastSerialNumber() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, sessionContext.getLastSerialNumber().intValue());
                }
                if (sessionContext.getLastReadSerialNumber() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, sessionContext.getLastReadSerialNumber().intValue());
                }
                if (sessionContext.getSessionId() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, sessionContext.getSessionId());
                }
                if (sessionContext.getLiveAgentAvatar() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, sessionContext.getLiveAgentAvatar());
                }
                String convertTopButtonsToString = SessionContextDao_Impl.this.__converters.convertTopButtonsToString(sessionContext.getTopButtons());
                if (convertTopButtonsToString == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, convertTopButtonsToString);
                }
                supportSQLiteStatement.bindLong(17, sessionContext.getLastUpdated());
                supportSQLiteStatement.bindLong(18, sessionContext.getSingleton());
                String convertLatencyResponseToString = SessionContextDao_Impl.this.__converters.convertLatencyResponseToString(sessionContext.getLatencyResponse());
                if (convertLatencyResponseToString == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, convertLatencyResponseToString);
                }
                String convertSpinnerStateToString = SessionContextDao_Impl.this.__converters.convertSpinnerStateToString(sessionContext.getSpinnerState());
                if (convertSpinnerStateToString == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, convertSpinnerStateToString);
                }
                // Position 21 fills the WHERE placeholder with the same singleton written at 18.
                // An update therefore never moves a row to another key, and it changes nothing
                // when no row has that singleton.
                supportSQLiteStatement.bindLong(21, sessionContext.getSingleton());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Deletes every row with no condition and no parameters, so the same prepared
                // statement can be reused as it is.
                return "DELETE FROM SessionContext";
            }
        };
    }

    @Override
    public void insert(SessionContext... sessionContextArr) {
        // Room throws here if a suspending transaction is active in the calling context, so these
        // blocking writes do not run inside one. Every blocking method in this class makes this
        // check first.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every entity in the array is written inside one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the ones already
            // written. An empty array commits an empty transaction.
            this.__insertionAdapterOfSessionContext.insert(sessionContextArr);
            // This must be the last step inside try. endTransaction in finally commits only when
            // this line was reached, and rolls back otherwise.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(SessionContext sessionContext) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the singleton and runs the DELETE. The affected-row count it returns is
            // dropped, so deleting a row that is not stored returns normally.
            this.__deletionAdapterOfSessionContext.handle(sessionContext);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(SessionContext... sessionContextArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per entity within this one transaction. An
            // entity with no matching row changes nothing and raises no error, and the summed row
            // count is discarded.
            this.__updateAdapterOfSessionContext.handleMultiple(sessionContextArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(SessionContext sessionContext) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same transaction pattern as the array insert, for one entity. With OR REPLACE, this
            // overwrites a stored row that has the same singleton.
            this.__insertionAdapterOfSessionContext.insert(sessionContext);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.zennetec.nowchat.repo.SessionContextDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and released in the outer
        // finally, after endTransaction. This returns it even when the delete or the commit
        // throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of removed rows, which is not used. An
                // already empty table is not an error.
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override // com.zennetec.nowchat.repo.SessionContextDao
    public SessionContext getFromDb() {
        SessionContext sessionContext;
        // Zero bind arguments. The statement comes from Room's statement pool and is released in
        // the finally below, after the cursor is closed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SessionContext LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and no cancellation signal. The
        // query runs synchronously on the calling thread, which the assertion above guards.
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Column positions are looked up by name, so the column order of SELECT * does not
            // matter. A column missing from the table throws here, before any row is read.
            int systemTopicConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "systemTopicConversationId");
            int ambStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ambState");
            int networkConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "networkConnectionState");
            int dynamicTranslationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicTranslationState");
            int dynamicTranslationMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicTranslationMessage");
            int conversationSyncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationSyncState");
            int historySyncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "historySyncState");
            int isMediaUploadInProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMediaUploadInProgress");
            int currentChatStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentChatState");
            int currentTaskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentTaskId");
            int currentConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentConversationId");
            int lastSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSerialNumber");
            int lastReadSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadSerialNumber");
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int liveAgentAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveAgentAvatar");
            int topButtonsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topButtons");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
            int singletonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "singleton");
            int latencyResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latencyResponse");
            int spinnerStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spinnerState");
            // LIMIT 1 with moveToFirst uses only the first row returned, and there is no ORDER BY
            // to choose among several rows. On an empty table this is false and the method returns
            // null.
            if (cursor.moveToFirst()) {
                // Each nullable text column is tested with isNull first, so the field or converter
                // gets null for a NULL cell instead of whatever getString would return.
                String systemTopicConversationId = cursor.isNull(systemTopicConversationIdIndex) ? null : cursor.getString(systemTopicConversationIdIndex);
                AMBConnectionState ambState = this.__converters.convertStringToConnectionStatusState(cursor.isNull(ambStateIndex) ? null : cursor.getString(ambStateIndex));
                NetworkConnectionState networkConnectionState = this.__converters.convertStringToNetworkConnectionState(cursor.isNull(networkConnectionStateIndex) ? null : cursor.getString(networkConnectionStateIndex));
                DynamicTranslationState dynamicTranslationState = this.__converters.convertStringToDynamicTranslationState(cursor.isNull(dynamicTranslationStateIndex) ? null : cursor.getString(dynamicTranslationStateIndex));
                String dynamicTranslationMessage = cursor.isNull(dynamicTranslationMessageIndex) ? null : cursor.getString(dynamicTranslationMessageIndex);
                SyncState conversationSyncState = this.__converters.convertStringToSyncState(cursor.isNull(conversationSyncStateIndex) ? null : cursor.getString(conversationSyncStateIndex));
                SyncState historySyncState = this.__converters.convertStringToSyncState(cursor.isNull(historySyncStateIndex) ? null : cursor.getString(historySyncStateIndex));
                boolean isMediaUploadInProgress = this.__converters.convertStringToBoolean(cursor.isNull(isMediaUploadInProgressIndex) ? null : cursor.getString(isMediaUploadInProgressIndex));
                ChatState currentChatState = this.__converters.convertStringToVendorTopicState(cursor.isNull(currentChatStateIndex) ? null : cursor.getString(currentChatStateIndex));
                String currentTaskId = cursor.isNull(currentTaskIdIndex) ? null : cursor.getString(currentTaskIdIndex);
                String currentConversationId = cursor.isNull(currentConversationIdIndex) ? null : cursor.getString(currentConversationIdIndex);
                // Serial numbers stay boxed so that a NULL cell becomes a null Integer rather than
                // 0, matching the null branch used when binding.
                Integer lastSerialNumber = cursor.isNull(lastSerialNumberIndex) ? null : Integer.valueOf(cursor.getInt(lastSerialNumberIndex));
                Integer lastReadSerialNumber = cursor.isNull(lastReadSerialNumberIndex) ? null : Integer.valueOf(cursor.getInt(lastReadSerialNumberIndex));
                String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                String liveAgentAvatar = cursor.isNull(liveAgentAvatarIndex) ? null : cursor.getString(liveAgentAvatarIndex);
                TopButtons topButtons = this.__converters.convertStringToTopButtons(cursor.isNull(topButtonsIndex) ? null : cursor.getString(topButtonsIndex));
                // Read with no isNull check, matching the unconditional bindLong calls in the
                // adapters.
                long lastUpdated = cursor.getLong(lastUpdatedIndex);
                int singleton = cursor.getInt(singletonIndex);
                LatencyResponse latencyResponse = this.__converters.convertStringToLatencyResponse(cursor.isNull(latencyResponseIndex) ? null : cursor.getString(latencyResponseIndex));
                SpinnerState spinnerState = this.__converters.convertStringToSpinnerState(cursor.isNull(spinnerStateIndex) ? null : cursor.getString(spinnerStateIndex));
                // The arguments follow the insert's column order. If the SessionContext
                // constructor changes, this call and the two matching calls in the LiveData and
                // Flowable readers must all change with it.
                sessionContext = new SessionContext(systemTopicConversationId, ambState, networkConnectionState, dynamicTranslationState, dynamicTranslationMessage, conversationSyncState, historySyncState, isMediaUploadInProgress, currentChatState, currentTaskId, currentConversationId, lastSerialNumber, lastReadSerialNumber, sessionId, liveAgentAvatar, topButtons, lastUpdated, singleton, latencyResponse, spinnerState);
            } else {
                sessionContext = null;
            }
            return sessionContext;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Both steps run even
            // when a converter throws during mapping.
            cursor.close();
            statement.release();
        }
    }

    @Override // com.zennetec.nowchat.repo.SessionContextDao
    public LiveData<SessionContext> getLiveData() {
        // The statement is created once and kept for the whole life of the LiveData, because call
        // may run many times. It is released only from finalize when the callable is collected.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SessionContext LIMIT 1", 0);
        // While the LiveData has active observers, Room runs call off the main thread, and runs it
        // again after each invalidation of the SessionContext table. The value delivered is null
        // when the table has no row. false means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"SessionContext"}, false, new Callable<SessionContext>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override // java.util.concurrent.Callable
            public SessionContext call() throws Exception {
                SessionContext sessionContext;
                // Each run opens and closes its own cursor on the shared statement, and leaves the
                // statement itself unreleased for the next run.
                Cursor cursor = DBUtil.query(SessionContextDao_Impl.this.__db, statement, false, null);
                try {
                    int systemTopicConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "systemTopicConversationId");
                    int ambStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ambState");
                    int networkConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "networkConnectionState");
                    int dynamicTranslationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicTranslationState");
                    int dynamicTranslationMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicTranslationMessage");
                    int conversationSyncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationSyncState");
                    int historySyncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "historySyncState");
                    int isMediaUploadInProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMediaUploadInProgress");
                    int currentChatStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentChatState");
                    int currentTaskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentTaskId");
                    int currentConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentConversationId");
                    int lastSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSerialNumber");
                    int lastReadSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadSerialNumber");
                    int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int liveAgentAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveAgentAvatar");
                    int topButtonsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topButtons");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int singletonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "singleton");
                    int latencyResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latencyResponse");
                    int spinnerStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spinnerState");
                    // Same row-to-entity mapping as getFromDb, including the null result for an
                    // empty table. The three full-row mappings in this class must stay in step.
                    if (cursor.moveToFirst()) {
                        String systemTopicConversationId = cursor.isNull(systemTopicConversationIdIndex) ? null : cursor.getString(systemTopicConversationIdIndex);
                        AMBConnectionState ambState = SessionContextDao_Impl.this.__converters.convertStringToConnectionStatusState(cursor.isNull(ambStateIndex) ? null : cursor.getString(ambStateIndex));
                        NetworkConnectionState networkConnectionState = SessionContextDao_Impl.this.__converters.convertStringToNetworkConnectionState(cursor.isNull(networkConnectionStateIndex) ? null : cursor.getString(networkConnectionStateIndex));
                        DynamicTranslationState dynamicTranslationState = SessionContextDao_Impl.this.__converters.convertStringToDynamicTranslationState(cursor.isNull(dynamicTranslationStateIndex) ? null : cursor.getString(dynamicTranslationStateIndex));
                        String dynamicTranslationMessage = cursor.isNull(dynamicTranslationMessageIndex) ? null : cursor.getString(dynamicTranslationMessageIndex);
                        SyncState conversationSyncState = SessionContextDao_Impl.this.__converters.convertStringToSyncState(cursor.isNull(conversationSyncStateIndex) ? null : cursor.getString(conversationSyncStateIndex));
                        SyncState historySyncState = SessionContextDao_Impl.this.__converters.convertStringToSyncState(cursor.isNull(historySyncStateIndex) ? null : cursor.getString(historySyncStateIndex));
                        boolean isMediaUploadInProgress = SessionContextDao_Impl.this.__converters.convertStringToBoolean(cursor.isNull(isMediaUploadInProgressIndex) ? null : cursor.getString(isMediaUploadInProgressIndex));
                        ChatState currentChatState = SessionContextDao_Impl.this.__converters.convertStringToVendorTopicState(cursor.isNull(currentChatStateIndex) ? null : cursor.getString(currentChatStateIndex));
                        String currentTaskId = cursor.isNull(currentTaskIdIndex) ? null : cursor.getString(currentTaskIdIndex);
                        String currentConversationId = cursor.isNull(currentConversationIdIndex) ? null : cursor.getString(currentConversationIdIndex);
                        Integer lastSerialNumber = cursor.isNull(lastSerialNumberIndex) ? null : Integer.valueOf(cursor.getInt(lastSerialNumberIndex));
                        Integer lastReadSerialNumber = cursor.isNull(lastReadSerialNumberIndex) ? null : Integer.valueOf(cursor.getInt(lastReadSerialNumberIndex));
                        String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        String liveAgentAvatar = cursor.isNull(liveAgentAvatarIndex) ? null : cursor.getString(liveAgentAvatarIndex);
                        TopButtons topButtons = SessionContextDao_Impl.this.__converters.convertStringToTopButtons(cursor.isNull(topButtonsIndex) ? null : cursor.getString(topButtonsIndex));
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        int singleton = cursor.getInt(singletonIndex);
                        LatencyResponse latencyResponse = SessionContextDao_Impl.this.__converters.convertStringToLatencyResponse(cursor.isNull(latencyResponseIndex) ? null : cursor.getString(latencyResponseIndex));
                        SpinnerState spinnerState = SessionContextDao_Impl.this.__converters.convertStringToSpinnerState(cursor.isNull(spinnerStateIndex) ? null : cursor.getString(spinnerStateIndex));
                        sessionContext = new SessionContext(systemTopicConversationId, ambState, networkConnectionState, dynamicTranslationState, dynamicTranslationMessage, conversationSyncState, historySyncState, isMediaUploadInProgress, currentChatState, currentTaskId, currentConversationId, lastSerialNumber, lastReadSerialNumber, sessionId, liveAgentAvatar, topButtons, lastUpdated, singleton, latencyResponse, spinnerState);
                    } else {
                        sessionContext = null;
                    }
                    return sessionContext;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override // com.zennetec.nowchat.repo.SessionContextDao
    public Flowable<SessionContext> getSessionContextFlowable() {
        // The query statement is kept for the life of the Flowable and released from finalize, as
        // in getLiveData, because call reruns for each change.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SessionContext LIMIT 1", 0);
        // RxRoom reruns call on each subscription and again after each change to the
        // SessionContext table, without a transaction because of the false argument.
        return RxRoom.createFlowable(this.__db, false, new String[]{"SessionContext"}, new Callable<SessionContext>() {
            @Override // java.util.concurrent.Callable
            public SessionContext call() throws Exception {
                SessionContext sessionContext;
                // Opens a fresh cursor on the retained statement for this run and closes it in the
                // finally below, whatever the mapping does.
                Cursor cursor = DBUtil.query(SessionContextDao_Impl.this.__db, statement, false, null);
                try {
                    int systemTopicConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "systemTopicConversationId");
                    int ambStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ambState");
                    int networkConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "networkConnectionState");
                    int dynamicTranslationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicTranslationState");
                    int dynamicTranslationMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dynamicTranslationMessage");
                    int conversationSyncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationSyncState");
                    int historySyncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "historySyncState");
                    int isMediaUploadInProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMediaUploadInProgress");
                    int currentChatStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentChatState");
                    int currentTaskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentTaskId");
                    int currentConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentConversationId");
                    int lastSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSerialNumber");
                    int lastReadSerialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadSerialNumber");
                    int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int liveAgentAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveAgentAvatar");
                    int topButtonsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topButtons");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int singletonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "singleton");
                    int latencyResponseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latencyResponse");
                    int spinnerStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spinnerState");
                    // Maps the first row the same way as getFromDb. When the table is empty, call
                    // returns null.
                    if (cursor.moveToFirst()) {
                        String systemTopicConversationId = cursor.isNull(systemTopicConversationIdIndex) ? null : cursor.getString(systemTopicConversationIdIndex);
                        AMBConnectionState ambState = SessionContextDao_Impl.this.__converters.convertStringToConnectionStatusState(cursor.isNull(ambStateIndex) ? null : cursor.getString(ambStateIndex));
                        NetworkConnectionState networkConnectionState = SessionContextDao_Impl.this.__converters.convertStringToNetworkConnectionState(cursor.isNull(networkConnectionStateIndex) ? null : cursor.getString(networkConnectionStateIndex));
                        DynamicTranslationState dynamicTranslationState = SessionContextDao_Impl.this.__converters.convertStringToDynamicTranslationState(cursor.isNull(dynamicTranslationStateIndex) ? null : cursor.getString(dynamicTranslationStateIndex));
                        String dynamicTranslationMessage = cursor.isNull(dynamicTranslationMessageIndex) ? null : cursor.getString(dynamicTranslationMessageIndex);
                        SyncState conversationSyncState = SessionContextDao_Impl.this.__converters.convertStringToSyncState(cursor.isNull(conversationSyncStateIndex) ? null : cursor.getString(conversationSyncStateIndex));
                        SyncState historySyncState = SessionContextDao_Impl.this.__converters.convertStringToSyncState(cursor.isNull(historySyncStateIndex) ? null : cursor.getString(historySyncStateIndex));
                        boolean isMediaUploadInProgress = SessionContextDao_Impl.this.__converters.convertStringToBoolean(cursor.isNull(isMediaUploadInProgressIndex) ? null : cursor.getString(isMediaUploadInProgressIndex));
                        ChatState currentChatState = SessionContextDao_Impl.this.__converters.convertStringToVendorTopicState(cursor.isNull(currentChatStateIndex) ? null : cursor.getString(currentChatStateIndex));
                        String currentTaskId = cursor.isNull(currentTaskIdIndex) ? null : cursor.getString(currentTaskIdIndex);
                        String currentConversationId = cursor.isNull(currentConversationIdIndex) ? null : cursor.getString(currentConversationIdIndex);
                        Integer lastSerialNumber = cursor.isNull(lastSerialNumberIndex) ? null : Integer.valueOf(cursor.getInt(lastSerialNumberIndex));
                        Integer lastReadSerialNumber = cursor.isNull(lastReadSerialNumberIndex) ? null : Integer.valueOf(cursor.getInt(lastReadSerialNumberIndex));
                        String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        String liveAgentAvatar = cursor.isNull(liveAgentAvatarIndex) ? null : cursor.getString(liveAgentAvatarIndex);
                        TopButtons topButtons = SessionContextDao_Impl.this.__converters.convertStringToTopButtons(cursor.isNull(topButtonsIndex) ? null : cursor.getString(topButtonsIndex));
                        long lastUpdated = cursor.getLong(lastUpdatedIndex);
                        int singleton = cursor.getInt(singletonIndex);
                        LatencyResponse latencyResponse = SessionContextDao_Impl.this.__converters.convertStringToLatencyResponse(cursor.isNull(latencyResponseIndex) ? null : cursor.getString(latencyResponseIndex));
                        SpinnerState spinnerState = SessionContextDao_Impl.this.__converters.convertStringToSpinnerState(cursor.isNull(spinnerStateIndex) ? null : cursor.getString(spinnerStateIndex));
                        sessionContext = new SessionContext(systemTopicConversationId, ambState, networkConnectionState, dynamicTranslationState, dynamicTranslationMessage, conversationSyncState, historySyncState, isMediaUploadInProgress, currentChatState, currentTaskId, currentConversationId, lastSerialNumber, lastReadSerialNumber, sessionId, liveAgentAvatar, topButtons, lastUpdated, singleton, latencyResponse, spinnerState);
                    } else {
                        sessionContext = null;
                    }
                    return sessionContext;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is given back only when the callable itself is collected,
                // because every emission reuses it.
                statement.release();
            }
        });
    }

    @Override // com.zennetec.nowchat.repo.SessionContextDao
    public Flowable<TopButtons> getTopButtonFlowable() {
        // Only the topButtons column is selected, so the call below reads it by position 0 rather
        // than looking it up by name.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT topButtons FROM SessionContext LIMIT 1", 0);
        // Reruns on each change to any column of SessionContext, not only topButtons, so an
        // unchanged value can be emitted again.
        return RxRoom.createFlowable(this.__db, false, new String[]{"SessionContext"}, new Callable<TopButtons>() {
            @Override // java.util.concurrent.Callable
            public TopButtons call() throws Exception {
                TopButtons topButtons = null;
                String string = null;
                Cursor cursor = DBUtil.query(SessionContextDao_Impl.this.__db, statement, false, null);
                try {
                    // When a row exists, the converter is always called, with null if the cell is
                    // NULL. When no row exists, the converter is skipped and call returns null.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        topButtons = SessionContextDao_Impl.this.__converters.convertStringToTopButtons(string);
                    }
                    return topButtons;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override // com.zennetec.nowchat.repo.SessionContextDao
    public Flowable<ChatState> getCurrentChatStateFlowable() {
        // Selects only currentChatState, read by position 0, with the same retained-statement and
        // finalize-release handling as the other observable queries.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT currentChatState FROM SessionContext LIMIT 1", 0);
        // Like getTopButtonFlowable, it reruns on any change to the table, so a repeated chat
        // state can be emitted after unrelated updates.
        return RxRoom.createFlowable(this.__db, false, new String[]{"SessionContext"}, new Callable<ChatState>() {
            @Override // java.util.concurrent.Callable
            public ChatState call() throws Exception {
                ChatState chatState = null;
                String string = null;
                Cursor cursor = DBUtil.query(SessionContextDao_Impl.this.__db, statement, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            string = cursor.getString(0);
                        }
                        // Decoded with the same VendorTopicState-named converter that the full-row
                        // readers use for this column. It is called with null when the stored cell
                        // is NULL.
                        chatState = SessionContextDao_Impl.this.__converters.convertStringToVendorTopicState(string);
                    }
                    return chatState;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the single pooled statement shared by every run of this Flowable's
                // query.
                statement.release();
            }
        });
    }

    @Override // com.zennetec.nowchat.repo.SessionContextDao
    public void insertList(List<SessionContext> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure part way rolls back the
            // rows written before it. An empty list commits without writing anything.
            this.__insertionAdapterOfSessionContext.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Empty because the Converters instance used by this class is created in its own field rather
     * than supplied when the database is built.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
