/*
 * Implements the OfflineDocumentStore data-access methods over a RoomDatabase, reading and writing
 * eight SQLite tables that hold JSON snapshots, shared scripts, downloaded attachment descriptors
 * and queued attachment uploads. Insert methods hand an entity to an EntityInsertionAdapter, whose
 * bind() maps its fields onto INSERT OR REPLACE placeholders. Delete and update methods borrow a
 * cached SharedSQLiteStatement, bind it and run it inside a transaction. Several tables carry an
 * isPending flag stored as 1 or 0, so a second copy of a row can be staged, then dropped by flag
 * or promoted by an UPDATE that turns 1 into 0. Plain queries block the caller's thread, while the
 * Single and LiveData queries defer their work until subscribed or observed. Overrides that call
 * the superclass wrap its work in one transaction of their own.
 */
package com.zennetec.sdk.offline.db;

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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.sdk.rest.models.general.UrlModel;

import app.offline.JsonConverter;

import app.offline2.Item;
import app.offline2.ItemSectionFeedEntity;
import app.offline2.OfflineAlpFeedEntity;
import app.offline2.OfflineApplicationListEntity;
import app.offline2.OfflineDocumentEntity;
import app.offline2.OfflineFileDescriptor;
import app.offline2.OfflineScriptEntity;
import app.offline2.OfflineUserClientEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import offline.SyncStatus;

/**
 * Every write method opens its own transaction, so callers need not open one. Plain reads run on
 * the calling thread; only the Single and LiveData methods defer their work.
 */
public final class OfflineDaoImpl extends OfflineDocumentStore {
    /**
     * Single handle through which every query, transaction and invalidation-tracked LiveData in
     * this class runs; each adapter and shared statement below is tied to it in the constructor.
     */
    private final RoomDatabase database;
    /**
     * Each insertion adapter compiles its INSERT OR REPLACE once and rebinds it for each entity.
     * An entity that conflicts with an existing row on a key or unique column replaces that row
     * instead of failing.
     */
    private final EntityInsertionAdapter<OfflineApplicationListEntity> applicationListInsertionAdapter;
    private final EntityInsertionAdapter<OfflineUserClientEntity> userClientInsertionAdapter;
    private final EntityInsertionAdapter<OfflineAlpFeedEntity> alpFeedInsertionAdapter;
    private final EntityInsertionAdapter<OfflineDocumentEntity> documentInsertionAdapter;
    private final EntityInsertionAdapter<ItemSectionFeedEntity> itemSectionFeedInsertionAdapter;
    /**
     * Converts the PendingOfflineAttachment fields that SQLite cannot hold directly: the upload
     * UrlModel to text, the Date to a long and the sync status to an enum name. Both the binder
     * and the two Item readers use it, so each write format must stay paired with its read format.
     */
    private final JsonConverter converters = new JsonConverter();
    private final EntityInsertionAdapter<OfflineScriptEntity> sharedScriptInsertionAdapter;
    private final EntityInsertionAdapter<OfflineFileDescriptor> attachmentInsertionAdapter;
    private final EntityInsertionAdapter<Item> pendingAttachmentInsertionAdapter;
    /**
     * Each SharedSQLiteStatement below compiles one fixed DELETE or UPDATE on first use and lends
     * the compiled statement through acquire/release. While one caller holds it, another acquire
     * compiles a fresh copy, so every method releases it in finally to keep reuse working.
     */
    private final SharedSQLiteStatement deleteAllApplicationListStatement;
    private final SharedSQLiteStatement deletePendingApplicationListStatement;
    private final SharedSQLiteStatement resetApplicationListPendingStatement;
    private final SharedSQLiteStatement deletePendingUserClientStatement;
    private final SharedSQLiteStatement deleteAllUserClientStatement;
    private final SharedSQLiteStatement resetUserClientPendingStatement;
    private final SharedSQLiteStatement deletePendingAlpFeedStatement;
    private final SharedSQLiteStatement resetAlpFeedPendingStatement;
    private final SharedSQLiteStatement deleteAlpFeedByIdPendingStatement;
    private final SharedSQLiteStatement deleteAllAlpFeedStatement;
    private final SharedSQLiteStatement updateDocumentJsonStatement;
    private final SharedSQLiteStatement deleteAllDocumentStatement;
    private final SharedSQLiteStatement deletePendingDocumentStatement;
    private final SharedSQLiteStatement deleteDocumentByIdPendingStatement;
    private final SharedSQLiteStatement resetDocumentPendingStatement;
    private final SharedSQLiteStatement deleteAllItemSectionFeedStatement;
    private final SharedSQLiteStatement deletePendingSharedScriptStatement;
    private final SharedSQLiteStatement resetSharedScriptPendingStatement;
    private final SharedSQLiteStatement deleteAllSharedScriptStatement;
    private final SharedSQLiteStatement deleteAllAttachmentStatement;
    private final SharedSQLiteStatement deleteAttachmentByKeyStatement;
    private final SharedSQLiteStatement deletePendingAttachmentByIdStatement;
    private final SharedSQLiteStatement deleteAllPendingAttachmentStatement;

    /**
     * Builds every adapter and shared statement up front. None compiles SQL until it is first
     * acquired, so construction itself does no database work.
     */
    public OfflineDaoImpl(final RoomDatabase db) {
        this.database = db;
        this.applicationListInsertionAdapter = new EntityInsertionAdapter<OfflineApplicationListEntity>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite assign the key when id
                // is an integer primary key. Any other id, e.g. 5, is written as given and
                // replaces the row keyed 5.
                return "INSERT OR REPLACE INTO `OfflineApplicationList` (`id`,`applicationListJson`,`isPending`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final OfflineApplicationListEntity value) {
                // The raw long id goes to placeholder 1 unchanged; the 0 case is handled by nullif
                // in the SQL, not here.
                statement.bindLong(1, value.getId());
                if (value.getApplicationListJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getApplicationListJson());
                }

                // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers turn
                // any nonzero value back into true, and the pending-reset UPDATEs compare against
                // exactly these two values.
                final int tmp = value.isPending() ? 1 : 0;
                statement.bindLong(3, tmp);
            }
        };
        this.userClientInsertionAdapter = new EntityInsertionAdapter<OfflineUserClientEntity>(db) {
            @Override
            protected String createQuery() {
                // Same scheme as the application list: an id of 0 becomes NULL through nullif, a
                // null JSON string is stored as SQL NULL, and the flag is stored as 0 or 1.
                return "INSERT OR REPLACE INTO `OfflineUserClient` (`id`,`userClientJson`,`isPending`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final OfflineUserClientEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getUserClientJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserClientJson());
                }

                final int tmp = value.isPending() ? 1 : 0;
                statement.bindLong(3, tmp);
            }
        };
        this.alpFeedInsertionAdapter = new EntityInsertionAdapter<OfflineAlpFeedEntity>(db) {
            @Override
            protected String createQuery() {
                // The string id is bound as given, with no nullif step. A null id or null JSON is
                // stored as SQL NULL, and the pending flag goes to placeholder 3 as 0 or 1.
                return "INSERT OR REPLACE INTO `OfflineAlpFeed` (`id`,`feedJson`,`isPending`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final OfflineAlpFeedEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getFeedJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFeedJson());
                }

                final int tmp = value.isPending() ? 1 : 0;
                statement.bindLong(3, tmp);
            }
        };
        this.documentInsertionAdapter = new EntityInsertionAdapter<OfflineDocumentEntity>(db) {
            @Override
            protected String createQuery() {
                // Mirrors the feed adapter for OfflineDocument: a string id, nullable JSON text
                // and a 0/1 pending flag, written in that placeholder order.
                return "INSERT OR REPLACE INTO `OfflineDocument` (`id`,`documentJson`,`isPending`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final OfflineDocumentEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDocumentJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDocumentJson());
                }

                final int tmp = value.isPending() ? 1 : 0;
                statement.bindLong(3, tmp);
            }
        };
        this.itemSectionFeedInsertionAdapter = new EntityInsertionAdapter<ItemSectionFeedEntity>(db) {
            @Override
            protected String createQuery() {
                // ItemSectionFeed has no isPending column, so it holds a single copy per id; a
                // later entry with the same id replaces the earlier one.
                return "INSERT OR REPLACE INTO `ItemSectionFeed` (`id`,`itemSectionFeedJson`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ItemSectionFeedEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getItemSectionFeedJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getItemSectionFeedJson());
                }
            }
        };
        this.sharedScriptInsertionAdapter = new EntityInsertionAdapter<OfflineScriptEntity>(db) {
            @Override
            protected String createQuery() {
                // Shared scripts are keyed by filename rather than by id. A null filename or
                // script body is stored as SQL NULL, and the flag follows the same 0/1 scheme.
                return "INSERT OR REPLACE INTO `OfflineSharedScript` (`filename`,`script`,`isPending`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final OfflineScriptEntity value) {
                if (value.getFilename() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getFilename());
                }
                if (value.getScript() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getScript());
                }

                final int tmp = value.isPending() ? 1 : 0;
                statement.bindLong(3, tmp);
            }
        };
        this.attachmentInsertionAdapter = new EntityInsertionAdapter<OfflineFileDescriptor>(db) {
            @Override
            protected String createQuery() {
                // The attachment descriptor ties a key to a local file name and a MIME type. All
                // three columns take SQL NULL when the entity's value is null.
                return "INSERT OR REPLACE INTO `OfflineAttachment` (`key`,`localFilename`,`mimeType`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final OfflineFileDescriptor value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getLocalFilename() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getLocalFilename());
                }
                if (value.getMimeType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMimeType());
                }
            }
        };
        this.pendingAttachmentInsertionAdapter = new EntityInsertionAdapter<Item>(db) {
            @Override
            protected String createQuery() {
                // Eight placeholders in column order. The id passes through nullif, so an Item
                // with id 0 is inserted with a NULL id, while any other id replaces that row;
                // updateItem relies on this to rewrite a queued upload in place.
                return "INSERT OR REPLACE INTO `PendingOfflineAttachment` (`id`,`offlineAttachmentEntityKey`,`uploadUrlModel`,`date`,`label`,`originalFilename`,`syncStatus`,`syncMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Item value) {
                // The id is read from the public int field and widened to long here; the readers
                // get it back with getInt.
                statement.bindLong(1, value.id);
                if (value.getOfflineAttachmentEntityKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getOfflineAttachmentEntityKey());
                }
                final String _tmp;
                // The UrlModel is turned into text by the shared converter. A null result is
                // stored as SQL NULL, and parseUrlModel must accept the same text when the row is
                // read back.
                _tmp = converters.writeUrlModel(value.getUploadUrlModel());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // The Date is stored as the long that fromDate returns and is read back with
                // toDate. Both readers' ORDER BY date sorts on this number.
                statement.bindLong(4, converters.fromDate(value.getDate()));
                if (value.getLabel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLabel());
                }
                if (value.getOriginalFilename() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOriginalFilename());
                }
                final String _tmp_1;
                // The sync status is stored as text from writeEnumName. observeDocumentCount
                // compares this column with the literals SYNC_ERROR and NOT_SYNCED, so those
                // spellings must match what the converter writes.
                _tmp_1 = converters.writeEnumName(value.getSyncStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                if (value.getSyncMessage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSyncMessage());
                }
            }
        };
        // Clears every application-list row, pending or committed; flushPending runs it.
        this.deleteAllApplicationListStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM OfflineApplicationList";
                return _query;
            }
        };
        this.deletePendingApplicationListStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The bound flag chooses which copy is dropped: binding 1 deletes only pending
                // rows, binding 0 only committed ones. setPending binds it.
                final String _query = "DELETE FROM OfflineApplicationList WHERE isPending = ?";
                return _query;
            }
        };
        this.resetApplicationListPendingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Promotes staged rows: each row with isPending 1 is set to 0. Rows already at 0
                // are left alone, and a table with no pending rows is unchanged. resetItems runs
                // it.
                final String _query = "UPDATE OfflineApplicationList SET isPending = 0 WHERE isPending = 1";
                return _query;
            }
        };
        this.deletePendingUserClientStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes user-client rows whose flag equals the bound 0 or 1; setItems binds it.
                final String _query = "DELETE FROM OfflineUserClient WHERE isPending = ?";
                return _query;
            }
        };
        this.deleteAllUserClientStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Empties OfflineUserClient entirely; syncAll runs it.
                final String _query = "DELETE FROM OfflineUserClient";
                return _query;
            }
        };
        this.resetUserClientPendingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Promotes pending user-client rows to committed; resetRecords runs it.
                final String _query = "UPDATE OfflineUserClient SET isPending = 0 WHERE isPending = 1";
                return _query;
            }
        };
        this.deletePendingAlpFeedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes feed rows whose flag matches the bound value; setDirty binds it.
                final String _query = "DELETE FROM OfflineAlpFeed WHERE isPending = ?";
                return _query;
            }
        };
        this.resetAlpFeedPendingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Promotes pending feed rows to committed; applyPending runs it.
                final String _query = "UPDATE OfflineAlpFeed SET isPending = 0 WHERE isPending = 1";
                return _query;
            }
        };
        this.deleteAlpFeedByIdPendingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes the single feed copy that matches both id and flag. Placeholder 1 is the
                // id and placeholder 2 the flag; deleteDocumentEntry binds them in that order.
                final String _query = "DELETE FROM OfflineAlpFeed WHERE id = ? AND isPending = ?";
                return _query;
            }
        };
        this.deleteAllAlpFeedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Empties OfflineAlpFeed, both pending and committed rows; clearCache runs it.
                final String _query = "DELETE FROM OfflineAlpFeed";
                return _query;
            }
        };
        this.updateDocumentJsonStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Placeholder order is json, id, flag, matching the binding order in
                // updateDocument. It rewrites only the JSON of an existing row and inserts nothing
                // when no row matches.
                final String _query = "UPDATE OfflineDocument SET documentJson = ? WHERE id = ? AND isPending = ?";
                return _query;
            }
        };
        this.deleteAllDocumentStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Empties OfflineDocument; closeDatabase runs it.
                final String _query = "DELETE FROM OfflineDocument";
                return _query;
            }
        };
        this.deletePendingDocumentStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes document rows by flag; setItemsLoaded binds it.
                final String _query = "DELETE FROM OfflineDocument WHERE isPending = ?";
                return _query;
            }
        };
        this.deleteDocumentByIdPendingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes one document copy by id and flag; deleteItemEntry binds it.
                final String _query = "DELETE FROM OfflineDocument WHERE id = ? AND isPending = ?";
                return _query;
            }
        };
        this.resetDocumentPendingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Promotes pending document rows to committed; applyRecords runs it.
                final String _query = "UPDATE OfflineDocument SET isPending = 0 WHERE isPending = 1";
                return _query;
            }
        };
        this.deleteAllItemSectionFeedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Empties ItemSectionFeed; resetIds runs it.
                final String _query = "DELETE FROM ItemSectionFeed";
                return _query;
            }
        };
        this.deletePendingSharedScriptStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes shared scripts by flag; setRecords binds it.
                final String _query = "DELETE FROM OfflineSharedScript WHERE isPending = ?";
                return _query;
            }
        };
        this.resetSharedScriptPendingStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Promotes pending shared scripts to committed; applyItems runs it.
                final String _query = "UPDATE OfflineSharedScript SET isPending = 0 WHERE isPending = 1";
                return _query;
            }
        };
        this.deleteAllSharedScriptStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Empties OfflineSharedScript; compact runs it.
                final String _query = "DELETE FROM OfflineSharedScript";
                return _query;
            }
        };
        this.deleteAllAttachmentStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Empties OfflineAttachment; deleteAll runs it.
                final String _query = "DELETE FROM OfflineAttachment";
                return _query;
            }
        };
        this.deleteAttachmentByKeyStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // `key` is backquoted so SQLite reads it as the column name rather than the KEY
                // keyword. removeDocument binds it.
                final String _query = "DELETE FROM OfflineAttachment WHERE `key` = ?";
                return _query;
            }
        };
        this.deletePendingAttachmentByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deletes one queued upload by its numeric id; setItemVersion binds it.
                final String _query = "DELETE FROM PendingOfflineAttachment WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllPendingAttachmentStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Empties PendingOfflineAttachment; resetItemsTable runs it.
                final String _query = "DELETE FROM PendingOfflineAttachment";
                return _query;
            }
        };
    }

    /**
     * Returns Collections.emptyList(), an immutable list, so adding to the result throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Looks up the feed row that matches both id and flag. LIMIT 1 caps the result at one row, and
     * null is returned when none matches. A null id binds SQL NULL, and id = NULL is never true,
     * so that call always returns null.
     */
    @Override
    public OfflineAlpFeedEntity getDocumentRecord(final String id, final boolean isPending) {
        final String _sql = "SELECT * FROM OfflineAlpFeed WHERE id = ? AND isPending = ? LIMIT 1";
        // acquire(_sql, 2) takes a pooled query object sized for two arguments. It goes back to
        // the pool in the finally block, so every exit path has to reach release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        final int _tmp = isPending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Guards against running this blocking call inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. false skips copying the cursor into memory and
        // null means no cancellation signal, so the cursor stays open until the finally block
        // closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once. A renamed or missing column throws
            // IllegalArgumentException here instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFeedJson = CursorUtil.getColumnIndexOrThrow(_cursor, "feedJson");
            final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
            final OfflineAlpFeedEntity _result;
            // When moveToFirst returns false, no row matched; the method then returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpFeedJson;
                if (_cursor.isNull(_cursorIndexOfFeedJson)) {
                    _tmpFeedJson = null;
                } else {
                    _tmpFeedJson = _cursor.getString(_cursorIndexOfFeedJson);
                }
                final boolean _tmpIsPending;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
                // Any nonzero stored value counts as pending: 1 gives true and 0 gives false.
                _tmpIsPending = _tmp_1 != 0;
                _result = new OfflineAlpFeedEntity(_tmpId, _tmpFeedJson, _tmpIsPending);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Single that reads every feed row with the given flag each time it is subscribed.
     * An empty match gives an empty list, not an error. The flag is bound once here, so every
     * subscription uses the same filter.
     */
    @Override
    public Single<List<OfflineAlpFeedEntity>> observeDocumentRecords(final boolean isPending) {
        final String _sql = "SELECT * FROM OfflineAlpFeed WHERE isPending = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isPending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // RxRoom.createSingle runs call() only on subscription, so the query runs lazily on
        // whatever scheduler the subscriber picks, not during this method.
        return RxRoom.createSingle(new Callable<List<OfflineAlpFeedEntity>>() {
            @Override
            public List<OfflineAlpFeedEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFeedJson = CursorUtil.getColumnIndexOrThrow(_cursor, "feedJson");
                    final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
                    // getCount() presizes the list to the exact number of matching rows.
                    final List<OfflineAlpFeedEntity> _result = new ArrayList<OfflineAlpFeedEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OfflineAlpFeedEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpFeedJson;
                        if (_cursor.isNull(_cursorIndexOfFeedJson)) {
                            _tmpFeedJson = null;
                        } else {
                            _tmpFeedJson = _cursor.getString(_cursorIndexOfFeedJson);
                        }
                        final boolean _tmpIsPending;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
                        _tmpIsPending = _tmp_1 != 0;
                        _item = new OfflineAlpFeedEntity(_tmpId, _tmpFeedJson, _tmpIsPending);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query object stays held for as long as this callable lives, because each
            // subscription reruns call() with the same bound arguments. It returns to the pool
            // only when the callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns one committed application-list row (isPending = 0), or null when there is none. With
     * several committed rows, LIMIT 1 without ORDER BY leaves the choice of row to SQLite.
     */
    @Override
    public OfflineApplicationListEntity getDocumentDao() {
        final String _sql = "SELECT * FROM OfflineApplicationList WHERE isPending = 0 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApplicationListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationListJson");
            final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
            final OfflineApplicationListEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpApplicationListJson;
                if (_cursor.isNull(_cursorIndexOfApplicationListJson)) {
                    _tmpApplicationListJson = null;
                } else {
                    _tmpApplicationListJson = _cursor.getString(_cursorIndexOfApplicationListJson);
                }
                final boolean _tmpIsPending;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPending);
                _tmpIsPending = _tmp != 0;
                _result = new OfflineApplicationListEntity(_tmpId, _tmpApplicationListJson, _tmpIsPending);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the full attachment descriptor for a key, or returns null when no row has that key.
     * Only the first row of the result is read, and a null key matches nothing.
     */
    @Override
    public OfflineFileDescriptor getDocumentEntryDao(final String key) {
        final String _sql = "SELECT * FROM OfflineAttachment WHERE `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilename");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
            final OfflineFileDescriptor _result;
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpLocalFilename;
                if (_cursor.isNull(_cursorIndexOfLocalFilename)) {
                    _tmpLocalFilename = null;
                } else {
                    _tmpLocalFilename = _cursor.getString(_cursorIndexOfLocalFilename);
                }
                final String _tmpMimeType;
                if (_cursor.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                }
                _result = new OfflineFileDescriptor(_tmpKey, _tmpLocalFilename, _tmpMimeType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the localFilename stored for key. Null covers two cases the caller cannot tell
     * apart: no row for the key, or a row whose localFilename is NULL.
     */
    @Override
    public String getDocumentText(final String key) {
        final String _sql = "SELECT localFilename FROM OfflineAttachment WHERE `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only selected column, so it is read by position without a name
                // lookup.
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

    /**
     * Lists the localFilename of every attachment, ordered by key rather than by filename. For
     * example, key b with x.pdf and key a with y.pdf give [y.pdf, x.pdf]. NULL filenames appear as
     * null entries, so the list size always equals the row count.
     */
    @Override
    public List<String> getDocumentIds() {
        final String _sql = "SELECT localFilename FROM OfflineAttachment ORDER BY `key` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
     * Deferred counterpart that lists the attachment keys themselves in ascending order. Each
     * subscription reruns the query, and an empty table gives an empty list.
     */
    @Override
    public Single<List<String>> observeDocumentIds() {
        final String _sql = "SELECT `key` FROM OfflineAttachment ORDER BY `key` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns one user-client row with the given flag, or null when there is none. No ORDER BY is
     * given, so with several matches SQLite chooses which row comes first.
     */
    @Override
    public OfflineUserClientEntity getUserClient(final boolean isPending) {
        final String _sql = "SELECT * FROM OfflineUserClient WHERE isPending = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isPending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserClientJson = CursorUtil.getColumnIndexOrThrow(_cursor, "userClientJson");
            final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
            final OfflineUserClientEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUserClientJson;
                if (_cursor.isNull(_cursorIndexOfUserClientJson)) {
                    _tmpUserClientJson = null;
                } else {
                    _tmpUserClientJson = _cursor.getString(_cursorIndexOfUserClientJson);
                }
                final boolean _tmpIsPending;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
                _tmpIsPending = _tmp_1 != 0;
                _result = new OfflineUserClientEntity(_tmpId, _tmpUserClientJson, _tmpIsPending);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts queued uploads that still need work, meaning rows whose status text is SYNC_ERROR or
     * NOT_SYNCED. SyncStatus in the SQL matches the syncStatus column because SQLite column names
     * ignore case. For example, the statuses NOT_SYNCED, SYNC_ERROR and any third value give 2.
     */
    @Override
    public Single<Integer> observeDocumentCount() {
        final String _sql = "SELECT COUNT(*) FROM PendingOfflineAttachment WHERE SyncStatus = 'SYNC_ERROR' OR SyncStatus = 'NOT_SYNCED'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    // A Single may not emit null, so a missing or NULL count turns into an
                    // EmptyResultSetException error that carries the SQL text.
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

    /**
     * Returns LiveData holding all queued uploads, oldest date first. The invalidation tracker
     * reruns the query whenever PendingOfflineAttachment changes while the LiveData is observed,
     * so writes from updateItem, setItemVersion or resetItemsTable reach observers. The false
     * argument means the query is not wrapped in a transaction.
     */
    @Override
    public LiveData<List<Item>> getItemsLiveData() {
        final String _sql = "SELECT * FROM PendingOfflineAttachment ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"PendingOfflineAttachment"}, false, new Callable<List<Item>>() {
            @Override
            public List<Item> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOfflineAttachmentEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineAttachmentEntityKey");
                    final int _cursorIndexOfUploadUrlModel = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlModel");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfOriginalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilename");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSyncMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
                    final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Item _item;
                        final int _tmpId;
                        // The id is read with getInt to match the int field that the binder
                        // widened to long.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpOfflineAttachmentEntityKey;
                        if (_cursor.isNull(_cursorIndexOfOfflineAttachmentEntityKey)) {
                            _tmpOfflineAttachmentEntityKey = null;
                        } else {
                            _tmpOfflineAttachmentEntityKey = _cursor.getString(_cursorIndexOfOfflineAttachmentEntityKey);
                        }
                        final UrlModel _tmpUploadUrlModel;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUploadUrlModel)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUploadUrlModel);
                        }
                        // parseUrlModel receives null when the column is NULL and has to cope with
                        // it; its result goes straight into the Item constructor.
                        _tmpUploadUrlModel = converters.parseUrlModel(_tmp);
                        final Date _tmpDate;
                        final long _tmp_1;
                        _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                        // The stored long is turned back into a Date by toDate, the inverse of
                        // fromDate in the binder.
                        _tmpDate = converters.toDate(_tmp_1);
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpOriginalFilename;
                        if (_cursor.isNull(_cursorIndexOfOriginalFilename)) {
                            _tmpOriginalFilename = null;
                        } else {
                            _tmpOriginalFilename = _cursor.getString(_cursorIndexOfOriginalFilename);
                        }
                        final offline.SyncStatus2 _tmpSyncStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
                        }
                        // The stored enum name becomes a SyncStatus2 through parseEnum, the
                        // inverse of writeEnumName in the binder; a NULL column passes null to it.
                        _tmpSyncStatus = converters.parseEnum(_tmp_2);
                        final String _tmpSyncMessage;
                        if (_cursor.isNull(_cursorIndexOfSyncMessage)) {
                            _tmpSyncMessage = null;
                        } else {
                            _tmpSyncMessage = _cursor.getString(_cursorIndexOfSyncMessage);
                        }
                        // The constructor arguments follow the same column order as the INSERT in
                        // the pending-attachment binder.
                        _item = new Item(_tmpId, _tmpOfflineAttachmentEntityKey, _tmpUploadUrlModel, _tmpDate, _tmpLabel, _tmpOriginalFilename, _tmpSyncStatus, _tmpSyncMessage);
                        _result.add(_item);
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

    /**
     * Same read as getItemsLiveData, but as a Single: each subscription runs the query once and
     * does not follow later table changes.
     */
    @Override
    public Single<List<Item>> observeItems() {
        final String _sql = "SELECT * FROM PendingOfflineAttachment ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Item>>() {
            @Override
            public List<Item> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOfflineAttachmentEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineAttachmentEntityKey");
                    final int _cursorIndexOfUploadUrlModel = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlModel");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfOriginalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilename");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfSyncMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
                    final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Item _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpOfflineAttachmentEntityKey;
                        if (_cursor.isNull(_cursorIndexOfOfflineAttachmentEntityKey)) {
                            _tmpOfflineAttachmentEntityKey = null;
                        } else {
                            _tmpOfflineAttachmentEntityKey = _cursor.getString(_cursorIndexOfOfflineAttachmentEntityKey);
                        }
                        final UrlModel _tmpUploadUrlModel;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUploadUrlModel)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUploadUrlModel);
                        }
                        _tmpUploadUrlModel = converters.parseUrlModel(_tmp);
                        final Date _tmpDate;
                        final long _tmp_1;
                        _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
                        _tmpDate = converters.toDate(_tmp_1);
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpOriginalFilename;
                        if (_cursor.isNull(_cursorIndexOfOriginalFilename)) {
                            _tmpOriginalFilename = null;
                        } else {
                            _tmpOriginalFilename = _cursor.getString(_cursorIndexOfOriginalFilename);
                        }
                        final offline.SyncStatus2 _tmpSyncStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus);
                        }
                        _tmpSyncStatus = converters.parseEnum(_tmp_2);
                        final String _tmpSyncMessage;
                        if (_cursor.isNull(_cursorIndexOfSyncMessage)) {
                            _tmpSyncMessage = null;
                        } else {
                            _tmpSyncMessage = _cursor.getString(_cursorIndexOfSyncMessage);
                        }
                        _item = new Item(_tmpId, _tmpOfflineAttachmentEntityKey, _tmpUploadUrlModel, _tmpDate, _tmpLabel, _tmpOriginalFilename, _tmpSyncStatus, _tmpSyncMessage);
                        _result.add(_item);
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

    /**
     * Returns the script text, not the filename, of every committed shared script (isPending = 0),
     * ordered by filename; pending scripts are left out. For example, committed a.js and b.js plus
     * a pending c.js give two script bodies, with a.js first.
     */
    @Override
    public List<String> getPendingIds() {
        final String _sql = "SELECT script FROM OfflineSharedScript WHERE isPending = 0 ORDER BY filename ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
     * Same lookup as getDocumentEntryDao: the full descriptor for key, or null when there is no
     * row. A null key binds NULL and matches nothing.
     */
    @Override
    public OfflineFileDescriptor getFileDescriptor(final String key) {
        final String _sql = "SELECT * FROM OfflineAttachment where `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilename");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
            final OfflineFileDescriptor _result;
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpLocalFilename;
                if (_cursor.isNull(_cursorIndexOfLocalFilename)) {
                    _tmpLocalFilename = null;
                } else {
                    _tmpLocalFilename = _cursor.getString(_cursorIndexOfLocalFilename);
                }
                final String _tmpMimeType;
                if (_cursor.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                }
                _result = new OfflineFileDescriptor(_tmpKey, _tmpLocalFilename, _tmpMimeType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes one feed row inside its own transaction. If insert throws, setTransactionSuccessful
     * is skipped and endTransaction rolls the write back. A row with the same key is replaced.
     */
    @Override
    public void insertDocumentRecord(final OfflineAlpFeedEntity record) {
        database.assertNotSuspendingTransaction();
        // Called inside an open transaction, this one nests into it, so the write commits only
        // when the outer transaction does.
        database.beginTransaction();
        try {
            alpFeedInsertionAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces an ItemSectionFeed entry by id in its own transaction; a failed insert
     * is rolled back by endTransaction.
     */
    @Override
    public void saveRecordEntry(final ItemSectionFeedEntity entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            itemSectionFeedInsertionAdapter.insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes the attachment descriptor with INSERT OR REPLACE, so the same key with a new
     * localFilename or mimeType overwrites the old row in place.
     */
    @Override
    public void updateRecord(final OfflineFileDescriptor attachment) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            attachmentInsertionAdapter.insert(attachment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces an OfflineDocument row.
     */
    @Override
    public void insertDocument(final OfflineDocumentEntity document) {
        // Like the other inserts, it commits only once setTransactionSuccessful has run, and it
        // nests into any transaction the caller already holds.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            documentInsertionAdapter.insert(document);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Package-private, so only classes in this package can stage a shared script directly; the row
     * is replaced when its filename already exists.
     */
    @Override
    /*package*/ void insertEntry(final OfflineScriptEntity script) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            sharedScriptInsertionAdapter.insert(script);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes a queued upload through nullif: id 0 adds a new row, while an existing id overwrites
     * every column of that row, including status and message.
     */
    @Override
    public void updateItem(final Item item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            pendingAttachmentInsertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces a user-client row; id 0 is stored as NULL through the adapter's nullif.
     */
    @Override
    public void saveItemState(final OfflineUserClientEntity offlineUserClientEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            userClientInsertionAdapter.insert(offlineUserClientEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns true only when the application-list table has no rows at all and the user-client
     * table has no committed rows; pending clients are ignored. For example, 0 list rows and 2
     * pending clients give 0 + 0 == 0, which is 1, so true. One committed client gives 1 == 0,
     * which is 0, so false.
     */
    @Override
    public boolean isEmpty() {
        final String _sql = "SELECT ((SELECT COUNT(*) FROM OfflineApplicationList) + (SELECT COUNT(*) FROM OfflineUserClient WHERE isPending = 0)) == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                // A SELECT with no FROM clause yields exactly one row, so this branch only covers
                // an empty cursor.
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every ItemSectionFeed row. The shared statement is acquired before the transaction
     * and released after it, in nested finally blocks, so it returns to the pool even when the
     * delete or the commit throws.
     */
    @Override
    public void resetIds() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllItemSectionFeedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllItemSectionFeedStatement.release(_stmt);
        }
    }

    /**
     * Runs a query built by the caller and returns the first column of its first row as text, or
     * null when there is no row or the value is NULL. The query is not taken from the pool here,
     * so only the cursor is closed.
     */
    @Override
    protected String querySingleString(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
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
        }
    }

    /**
     * Deletes every feed row whose pending flag equals the argument, in one transaction.
     */
    @Override
    /*package*/ void setDirty(final boolean pending) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePendingAlpFeedStatement.acquire();
        int _argIndex = 1;
        final int _tmp = pending ? 1 : 0;
        // The flag is bound before the transaction starts: 1 selects pending rows, 0 committed
        // ones.
        _stmt.bindLong(_argIndex, _tmp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deletePendingAlpFeedStatement.release(_stmt);
        }
    }

    /**
     * Runs the superclass removeStale with both sets inside one transaction. Its statements all
     * commit together, or, if any throws, none do.
     */
    @Override
    public void removeStale(final Set<String> files, final Set<String> jsonBlobs) {
        database.beginTransaction();
        try {
            super.removeStale(files,jsonBlobs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every feed row, pending and committed, in one transaction.
     */
    @Override
    public void clearCache() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllAlpFeedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllAlpFeedStatement.release(_stmt);
        }
    }

    /**
     * Wraps the superclass refreshAll in one transaction, so a failure partway through leaves the
     * tables as they were before the call.
     */
    @Override
    public void refreshAll() {
        database.beginTransaction();
        try {
            super.refreshAll();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every application-list row in one transaction; isEmpty afterwards depends only on
     * committed user clients.
     */
    @Override
    /*package*/ void flushPending() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllApplicationListStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllApplicationListStatement.release(_stmt);
        }
    }

    /**
     * Runs the superclass commitState with the same flag in one transaction, committing all of its
     * statements together or rolling all back on an exception.
     */
    @Override
    public void commitState(final boolean pending) {
        database.beginTransaction();
        try {
            super.commitState(pending);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the application-list rows whose flag equals the argument; the other copy is kept.
     */
    @Override
    /*package*/ void setPending(final boolean pending) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePendingApplicationListStatement.acquire();
        int _argIndex = 1;
        final int _tmp = pending ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deletePendingApplicationListStatement.release(_stmt);
        }
    }

    /**
     * Flips every pending feed row to committed in one UPDATE inside a transaction.
     */
    @Override
    /*package*/ void applyPending() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = resetAlpFeedPendingStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            resetAlpFeedPendingStatement.release(_stmt);
        }
    }

    /**
     * Deletes the descriptor row for key. Only the database row is removed; the statement does
     * nothing to the file named in localFilename. A null key deletes nothing.
     */
    @Override
    public void removeDocument(final String key) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAttachmentByKeyStatement.acquire();
        int _argIndex = 1;
        if (key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, key);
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
            deleteAttachmentByKeyStatement.release(_stmt);
        }
    }

    /**
     * Runs the superclass resetPending inside a single transaction that commits only if it returns
     * normally.
     */
    @Override
    public void resetPending() {
        database.beginTransaction();
        try {
            super.resetPending();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every attachment descriptor, so getDocumentText and getFileDescriptor return null
     * for any key afterwards.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllAttachmentStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllAttachmentStatement.release(_stmt);
        }
    }

    /**
     * Flips every pending application-list row to committed; getDocumentDao can then return such a
     * row.
     */
    @Override
    /*package*/ void resetItems() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = resetApplicationListPendingStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            resetApplicationListPendingStatement.release(_stmt);
        }
    }

    /**
     * Deletes OfflineDocument rows whose flag equals the argument, in one transaction.
     */
    @Override
    /*package*/ void setItemsLoaded(final boolean pending) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePendingDocumentStatement.acquire();
        int _argIndex = 1;
        final int _tmp = pending ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deletePendingDocumentStatement.release(_stmt);
        }
    }

    /**
     * Runs the superclass resetDocuments inside one transaction, rolled back if it throws.
     */
    @Override
    public void resetDocuments() {
        database.beginTransaction();
        try {
            super.resetDocuments();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every OfflineDocument row, pending and committed; the database itself stays open and
     * usable.
     */
    @Override
    public void closeDatabase() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllDocumentStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllDocumentStatement.release(_stmt);
        }
    }

    /**
     * Flips every pending user-client row to committed, which can make isEmpty return false.
     */
    @Override
    /*package*/ void resetRecords() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = resetUserClientPendingStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            resetUserClientPendingStatement.release(_stmt);
        }
    }

    /**
     * Deletes shared scripts whose flag equals the argument, in one transaction.
     */
    @Override
    /*package*/ void setRecords(final boolean pending) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePendingSharedScriptStatement.acquire();
        int _argIndex = 1;
        final int _tmp = pending ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deletePendingSharedScriptStatement.release(_stmt);
        }
    }

    /**
     * Passes syncToDisk through to the superclass updateRecords and runs it inside one
     * transaction.
     */
    @Override
    public void updateRecords(final boolean syncToDisk) {
        database.beginTransaction();
        try {
            super.updateRecords(syncToDisk);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every shared-script row, pending and committed, so getPendingIds then returns an
     * empty list.
     */
    @Override
    public void compact() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllSharedScriptStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllSharedScriptStatement.release(_stmt);
        }
    }

    /**
     * Flips every pending OfflineDocument row to committed, so observeNames(false) then includes
     * those ids.
     */
    @Override
    /*package*/ void applyRecords() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = resetDocumentPendingStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            resetDocumentPendingStatement.release(_stmt);
        }
    }

    /**
     * Deletes every OfflineUserClient row, pending and committed, in one transaction;
     * getUserClient then returns null for either flag.
     */
    @Override
    public void syncAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllUserClientStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllUserClientStatement.release(_stmt);
        }
    }

    /**
     * Runs the superclass resetRecordState inside one transaction that commits only on normal
     * return.
     */
    @Override
    public void resetRecordState() {
        database.beginTransaction();
        try {
            super.resetRecordState();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes user-client rows whose flag equals the argument, in one transaction.
     */
    @Override
    /*package*/ void setItems(final boolean pending) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePendingUserClientStatement.acquire();
        int _argIndex = 1;
        final int _tmp = pending ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deletePendingUserClientStatement.release(_stmt);
        }
    }

    /**
     * Flips every pending shared script to committed, so getPendingIds then includes its script
     * text.
     */
    @Override
    /*package*/ void applyItems() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = resetSharedScriptPendingStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            resetSharedScriptPendingStatement.release(_stmt);
        }
    }

    /**
     * Replaces documentJson on the row matching id and flag. A missing row is neither created nor
     * reported, because executeUpdateDelete's affected-row count is discarded.
     */
    @Override
    public void updateDocument(final String id, final String json, final boolean pending) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateDocumentJsonStatement.acquire();
        int _argIndex = 1;
        // json is bound first because it fills the SET placeholder, and id and flag then fill the
        // WHERE clause. Swapping these binds would write the id into documentJson.
        if (json == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, json);
        }
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 3;
        final int _tmp = pending ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateDocumentJsonStatement.release(_stmt);
        }
    }

    /**
     * Empties PendingOfflineAttachment, the items table.
     */
    @Override
    public void resetItemsTable() {
        // Removes queued uploads of every status; observers of getItemsLiveData then receive an
        // empty list, and observeDocumentCount gives 0.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllPendingAttachmentStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllPendingAttachmentStatement.release(_stmt);
        }
    }

    /**
     * Deletes the queued upload with this id; an id with no row changes nothing. LiveData
     * observers of the pending table then see the row disappear.
     */
    @Override
    public void setItemVersion(final int id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deletePendingAttachmentByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deletePendingAttachmentByIdStatement.release(_stmt);
        }
    }

    /**
     * Deletes the one feed copy that matches both id and flag, leaving the copy with the other
     * flag in place; a null id matches nothing.
     */
    @Override
    /*package*/ void deleteDocumentEntry(final String id, final boolean pending) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAlpFeedByIdPendingStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        final int _tmp = pending ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAlpFeedByIdPendingStatement.release(_stmt);
        }
    }

    /**
     * Deletes the one OfflineDocument copy that matches both id and flag; the other flag's copy
     * stays.
     */
    @Override
    /*package*/ void deleteItemEntry(final String id, final boolean pending) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteDocumentByIdPendingStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        _argIndex = 2;
        final int _tmp = pending ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteDocumentByIdPendingStatement.release(_stmt);
        }
    }

    /**
     * Existence check on the feed table: returns the id itself when a row with that id and flag
     * exists, otherwise null. A null id always gives null because id = NULL never matches.
     */
    @Override
    protected String findDocumentId(final String id, final boolean pending) {
        final String _sql = "SELECT id FROM OfflineAlpFeed WHERE id = ? AND isPending = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        final int _tmp = pending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Same existence check on OfflineDocument: returns the given id when a matching row exists, or
     * null when there is none.
     */
    @Override
    protected String findItemId(final String id, final boolean pending) {
        final String _sql = "SELECT id FROM OfflineDocument WHERE id = ? AND isPending = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        final int _tmp = pending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Lists OfflineDocument ids for the flag in descending order. Text ids compare character by
     * character, so ids 9 and 10 come out as [9, 10] because '9' sorts after '1'.
     */
    @Override
    public Single<List<String>> observeNames(final boolean isPending) {
        final String _sql = "SELECT id FROM OfflineDocument WHERE isPending = ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isPending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns length(documentJson) for the matching row; for text, SQLite counts characters, so
     * {"a":1} gives 7. Null means either that no row matched or that documentJson is NULL.
     */
    @Override
    protected Long getDocumentLength(final String id, final boolean pending) {
        final String _sql = "SELECT length(documentJson) FROM OfflineDocument WHERE id = ? AND isPending = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        final int _tmp = pending ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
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

    /**
     * Returns the ItemSectionFeed entry for itemId, or null when there is none; a null id binds
     * NULL and matches no row.
     */
    @Override
    public ItemSectionFeedEntity findEntry(final String itemId) {
        final String _sql = "SELECT * FROM ItemSectionFeed WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemSectionFeedJson = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSectionFeedJson");
            final ItemSectionFeedEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpItemSectionFeedJson;
                if (_cursor.isNull(_cursorIndexOfItemSectionFeedJson)) {
                    _tmpItemSectionFeedJson = null;
                } else {
                    _tmpItemSectionFeedJson = _cursor.getString(_cursorIndexOfItemSectionFeedJson);
                }
                _result = new ItemSectionFeedEntity(_tmpId, _tmpItemSectionFeedJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
