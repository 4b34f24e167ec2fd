/*
 * Stores and reads environment records in the EnvironmentEntity table of a Room database, with one
 * method for each fixed SQL statement. Writes go through pooled compiled statements or an
 * insertion adapter, and each write runs in its own transaction. Reads map every column of a row
 * into an EnvironmentEntity, or return a single column, a count or a maximum. All of them share
 * the same database handle and the same EnvironmentType converter, so a value is written and read
 * back through one mapping. Every instance method except observeAll blocks the calling thread.
 * observeAll returns LiveData whose query Room runs again each time the table changes.
 */
package app.environment;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.sdk.auth.environments.EnvironmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance method overrides a member of LocalDataStore, so callers reach this SQL through
 * that type. The static getNoClasses is the only member that is not an override.
 */
public final class EnvironmentDao extends LocalDataStore {

    /**
     * Every statement, query and transaction in this class is built on or opened against this
     * handle, so it must stay open for as long as this object is in use.
     */
    private final RoomDatabase database;
    /**
     * Compiled once and shared. Only insertRecord uses it, through insertAndReturnId, so the bind
     * override below runs once for each inserted entity.
     */
    private final EntityInsertionAdapter<EnvironmentEntity> insertAdapter;
    /**
     * The one instance is used both when binding the type column and when reading it in every
     * query. Keeping a single instance means the string written is always turned back into a type
     * by the paired method.
     */
    private final EnvironmentTypeConverter converter = new EnvironmentTypeConverter();
    private final SharedSQLiteStatement updateEnvironmentStatement;
    /**
     * Used only by remove. It rewrites the id column of rows found by exact url.
     */
    private final SharedSQLiteStatement updateIdStatement;
    /**
     * Used only by update. It rewrites the name column of rows found by exact url.
     */
    private final SharedSQLiteStatement updateNameStatement;
    /**
     * Used only by save. It rewrites the three hop columns of rows found by exact url.
     */
    private final SharedSQLiteStatement updateHopStatement;
    /**
     * Used only by put. It deletes rows that match both a name and a url.
     */
    private final SharedSQLiteStatement deleteByNameAndUrlStatement;
    /**
     * Used only by clear. It takes no bind arguments, because the filter on the type column is
     * written into the SQL.
     */
    private final SharedSQLiteStatement deleteCustomStatement;

    /**
     * Nothing runs against the database here. Each anonymous subclass only supplies its SQL text
     * through createQuery, and the statement is compiled and executed later, when a method
     * acquires it.
     */
    public EnvironmentDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<EnvironmentEntity>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, EnvironmentEntity entity) {
                // Android's bindString does not accept a null value. For that reason every
                // nullable string field is routed to bindNull, which stores SQL NULL instead.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUrl());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                // The type is stored as whatever string converter.typeToString returns. A null
                // from the converter becomes SQL NULL, which typeFromString then receives as null
                // when the row is read back.
                final String _tmp = converter.typeToString(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getMinVersion() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMinVersion());
                }
                // Booleans are stored as 1 or 0. Every read path turns any non-zero integer back
                // into true, so a stored 2 would also read as true.
                statement.bindLong(6, entity.getForceLocalLogin() ? 1L : 0L);
                if (entity.getForceSsoId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getForceSsoId());
                }
                if (entity.getEmailSysId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getEmailSysId());
                }
                // insert_order is bound without a null branch. It is the primary sort key of
                // listAll, listPending and observeAll, and size returns its maximum.
                statement.bindLong(9, entity.getInsertOrder());
                statement.bindLong(10, entity.isMobileHop() ? 1L : 0L);
                statement.bindLong(11, entity.isReadWriteMode() ? 1L : 0L);
                if (entity.getHopTaskNumber() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getHopTaskNumber());
                }
            }

            @Override
            protected String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing row on a unique or
                // primary key does not raise an error. SQLite deletes the old row and inserts the
                // new one, so inserting an entity whose key is already stored replaces every
                // column of the stored row.
                return "INSERT OR REPLACE INTO `EnvironmentEntity` (`id`,`url`,`name`,`type`,`min_version`,`force_local_login`,`force_sso_id`,`email_sys_id`,`insert_order`,`is_mobile_hop`,`is_read_write_mode`,`hop_task_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateEnvironmentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE EnvironmentEntity SET name = ?, url = ?, min_version = ?, force_local_login = ?, force_sso_id = ? WHERE url = ?";
            }
        };
        this.updateIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE EnvironmentEntity SET id= ? WHERE url =?";
            }
        };
        this.updateNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE EnvironmentEntity SET name = ? WHERE url = ?";
            }
        };
        this.updateHopStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is is_mobile_hop, is_read_write_mode, hop_task_number and then
                // the url filter. save binds its arguments in that same order, 1 to 4.
                return "UPDATE EnvironmentEntity SET is_mobile_hop = ?, is_read_write_mode=?, hop_task_number=? WHERE url = ?";
            }
        };
        this.deleteByNameAndUrlStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A row is deleted only when both columns equal the bound values. Binding NULL for
                // either one deletes nothing, because "= NULL" is never true in SQL.
                return "DELETE FROM EnvironmentEntity WHERE name = ? AND url = ?";
            }
        };
        this.deleteCustomStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows whose stored type text is exactly CUSTOM are removed. This literal
                // must stay equal to what converter.typeToString writes for that type, or clear
                // would silently delete nothing.
                return "DELETE FROM EnvironmentEntity WHERE type ='CUSTOM'";
            }
        };
    }

    /**
     * Returns an immutable empty list from Collections.emptyList. It reads no state and never
     * touches the database.
     */
    public static List<Class<?>> getNoClasses() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        // This is Room's guard against running a blocking call while a suspending transaction is
        // in progress on this database. It throws before any statement is acquired.
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. The outer finally always gives it back
        // through release, even if the delete throws, so later calls to clear can reuse it.
        final SupportSQLiteStatement _stmt = deleteCustomStatement.acquire();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back. Either every CUSTOM row is deleted or none is.
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteCustomStatement.release(_stmt);
        }
    }

    @Override
    public void put(String name, String url) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByNameAndUrlStatement.acquire();
        if (name == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, name);
        }
        if (url == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, url);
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
            deleteByNameAndUrlStatement.release(_stmt);
        }
    }

    @Override
    public EnvironmentEntity findById(String id) {
        final String _sql = "SELECT * FROM EnvironmentEntity WHERE id = ?";
        // Takes a pooled query object sized for one bind argument. The finally block releases it
        // back to the pool after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        // The cursor is read directly on this thread. Passing null as the last argument means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, not by position, so the order of columns in the table
            // does not matter. A column missing from the schema makes getColumnIndexOrThrow throw
            // before any row is read.
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
            final int _cursorIndexOfForceLocalLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "force_local_login");
            final int _cursorIndexOfForceSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_sso_id");
            final int _cursorIndexOfEmailSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sys_id");
            final int _cursorIndexOfInsertOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_order");
            final int _cursorIndexOfIsMobileHop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_hop");
            final int _cursorIndexOfIsReadWriteMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_write_mode");
            final int _cursorIndexOfHopTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hop_task_number");
            final EnvironmentEntity _result;
            // Only the first row is mapped. The query has no ORDER BY, so if several rows share an
            // id, which one is returned is not fixed.
            if (_cursor.moveToFirst()) {
                final String _tmpEntityId;
                // Each nullable text column is tested with isNull first, so a stored NULL becomes
                // a Java null rather than whatever getString would give.
                if (_cursor.isNull(_cursorIndexOfEntityId)) {
                    _tmpEntityId = null;
                } else {
                    _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final EnvironmentType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                // typeFromString is called even when the column is NULL. The converter therefore
                // decides what a missing type becomes.
                _tmpType = converter.typeFromString(_tmp);
                final String _tmpMinVersion;
                if (_cursor.isNull(_cursorIndexOfMinVersion)) {
                    _tmpMinVersion = null;
                } else {
                    _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                }
                final boolean _tmpIsForceLocalLogin;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForceLocalLogin);
                // Any non-zero stored value means true. A row written by the insert adapter holds
                // 1 or 0.
                _tmpIsForceLocalLogin = _tmp_1 != 0;
                final String _tmpForceSsoId;
                if (_cursor.isNull(_cursorIndexOfForceSsoId)) {
                    _tmpForceSsoId = null;
                } else {
                    _tmpForceSsoId = _cursor.getString(_cursorIndexOfForceSsoId);
                }
                final String _tmpEmailSysId;
                if (_cursor.isNull(_cursorIndexOfEmailSysId)) {
                    _tmpEmailSysId = null;
                } else {
                    _tmpEmailSysId = _cursor.getString(_cursorIndexOfEmailSysId);
                }
                final int _tmpInsertOrder;
                _tmpInsertOrder = _cursor.getInt(_cursorIndexOfInsertOrder);
                final boolean _tmpIsMobileHop;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsMobileHop);
                _tmpIsMobileHop = _tmp_2 != 0;
                final boolean _tmpIsReadWriteMode;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadWriteMode);
                _tmpIsReadWriteMode = _tmp_3 != 0;
                final String _tmpHopTaskNumber;
                if (_cursor.isNull(_cursorIndexOfHopTaskNumber)) {
                    _tmpHopTaskNumber = null;
                } else {
                    _tmpHopTaskNumber = _cursor.getString(_cursorIndexOfHopTaskNumber);
                }
                // The constructor arguments follow the table's column order. Passing them in a
                // different order would silently swap same-typed fields, such as forceSsoId and
                // emailSysId.
                _result = new EnvironmentEntity(_tmpEntityId, _tmpUrl, _tmpName, _tmpType, _tmpMinVersion, _tmpIsForceLocalLogin, _tmpForceSsoId, _tmpEmailSysId, _tmpInsertOrder, _tmpIsMobileHop, _tmpIsReadWriteMode, _tmpHopTaskNumber);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, and both happen even if
            // mapping throws partway through.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public EnvironmentEntity findByKey(String url) {
        // COLLATE NOCASE applies only to this comparison. readValue and the update and delete
        // statements compare url exactly, so a url found here may not be found by them if its case
        // differs.
        final String _sql = "SELECT * FROM EnvironmentEntity WHERE url = ? COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
            final int _cursorIndexOfForceLocalLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "force_local_login");
            final int _cursorIndexOfForceSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_sso_id");
            final int _cursorIndexOfEmailSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sys_id");
            final int _cursorIndexOfInsertOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_order");
            final int _cursorIndexOfIsMobileHop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_hop");
            final int _cursorIndexOfIsReadWriteMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_write_mode");
            final int _cursorIndexOfHopTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hop_task_number");
            final EnvironmentEntity _result;
            // Same mapping as findById. If several urls differ only by letter case, any one of
            // them may be the row returned.
            if (_cursor.moveToFirst()) {
                final String _tmpEntityId;
                if (_cursor.isNull(_cursorIndexOfEntityId)) {
                    _tmpEntityId = null;
                } else {
                    _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final EnvironmentType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = converter.typeFromString(_tmp);
                final String _tmpMinVersion;
                if (_cursor.isNull(_cursorIndexOfMinVersion)) {
                    _tmpMinVersion = null;
                } else {
                    _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                }
                final boolean _tmpIsForceLocalLogin;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForceLocalLogin);
                _tmpIsForceLocalLogin = _tmp_1 != 0;
                final String _tmpForceSsoId;
                if (_cursor.isNull(_cursorIndexOfForceSsoId)) {
                    _tmpForceSsoId = null;
                } else {
                    _tmpForceSsoId = _cursor.getString(_cursorIndexOfForceSsoId);
                }
                final String _tmpEmailSysId;
                if (_cursor.isNull(_cursorIndexOfEmailSysId)) {
                    _tmpEmailSysId = null;
                } else {
                    _tmpEmailSysId = _cursor.getString(_cursorIndexOfEmailSysId);
                }
                final int _tmpInsertOrder;
                _tmpInsertOrder = _cursor.getInt(_cursorIndexOfInsertOrder);
                final boolean _tmpIsMobileHop;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsMobileHop);
                _tmpIsMobileHop = _tmp_2 != 0;
                final boolean _tmpIsReadWriteMode;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadWriteMode);
                _tmpIsReadWriteMode = _tmp_3 != 0;
                final String _tmpHopTaskNumber;
                if (_cursor.isNull(_cursorIndexOfHopTaskNumber)) {
                    _tmpHopTaskNumber = null;
                } else {
                    _tmpHopTaskNumber = _cursor.getString(_cursorIndexOfHopTaskNumber);
                }
                _result = new EnvironmentEntity(_tmpEntityId, _tmpUrl, _tmpName, _tmpType, _tmpMinVersion, _tmpIsForceLocalLogin, _tmpForceSsoId, _tmpEmailSysId, _tmpInsertOrder, _tmpIsMobileHop, _tmpIsReadWriteMode, _tmpHopTaskNumber);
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
    public int count() {
        // Counts every row, of every type. An aggregate query always yields one row, so an empty
        // table gives 0 through COUNT itself, and the else branch is only a fallback.
        final String _sql = "SELECT COUNT(*) FROM EnvironmentEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String readValue(String url) {
        final String _sql = "SELECT id FROM EnvironmentEntity WHERE url = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (url == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, url);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            // With no ORDER BY, if several rows share the url, the id comes from whichever row
            // SQLite returns first.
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

    @Override
    public String readDefault(String id) {
        final String _sql = "SELECT name FROM EnvironmentEntity WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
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

    @Override
    public String readTitle(String id) {
        final String _sql = "SELECT url FROM EnvironmentEntity WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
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

    @Override
    public List<EnvironmentEntity> listAll() {
        final String _sql = "SELECT * FROM EnvironmentEntity ORDER BY insert_order ASC, name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
            final int _cursorIndexOfForceLocalLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "force_local_login");
            final int _cursorIndexOfForceSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_sso_id");
            final int _cursorIndexOfEmailSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sys_id");
            final int _cursorIndexOfInsertOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_order");
            final int _cursorIndexOfIsMobileHop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_hop");
            final int _cursorIndexOfIsReadWriteMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_write_mode");
            final int _cursorIndexOfHopTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hop_task_number");
            // The list is sized to the row count up front. An empty table yields an empty list,
            // never null.
            final List<EnvironmentEntity> _result = new ArrayList<EnvironmentEntity>(_cursor.getCount());
            // A new cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop stops once it returns false after the last row.
            while (_cursor.moveToNext()) {
                final EnvironmentEntity _item;
                final String _tmpEntityId;
                if (_cursor.isNull(_cursorIndexOfEntityId)) {
                    _tmpEntityId = null;
                } else {
                    _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final EnvironmentType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = converter.typeFromString(_tmp);
                final String _tmpMinVersion;
                if (_cursor.isNull(_cursorIndexOfMinVersion)) {
                    _tmpMinVersion = null;
                } else {
                    _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                }
                final boolean _tmpIsForceLocalLogin;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForceLocalLogin);
                _tmpIsForceLocalLogin = _tmp_1 != 0;
                final String _tmpForceSsoId;
                if (_cursor.isNull(_cursorIndexOfForceSsoId)) {
                    _tmpForceSsoId = null;
                } else {
                    _tmpForceSsoId = _cursor.getString(_cursorIndexOfForceSsoId);
                }
                final String _tmpEmailSysId;
                if (_cursor.isNull(_cursorIndexOfEmailSysId)) {
                    _tmpEmailSysId = null;
                } else {
                    _tmpEmailSysId = _cursor.getString(_cursorIndexOfEmailSysId);
                }
                final int _tmpInsertOrder;
                _tmpInsertOrder = _cursor.getInt(_cursorIndexOfInsertOrder);
                final boolean _tmpIsMobileHop;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsMobileHop);
                _tmpIsMobileHop = _tmp_2 != 0;
                final boolean _tmpIsReadWriteMode;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadWriteMode);
                _tmpIsReadWriteMode = _tmp_3 != 0;
                final String _tmpHopTaskNumber;
                if (_cursor.isNull(_cursorIndexOfHopTaskNumber)) {
                    _tmpHopTaskNumber = null;
                } else {
                    _tmpHopTaskNumber = _cursor.getString(_cursorIndexOfHopTaskNumber);
                }
                _item = new EnvironmentEntity(_tmpEntityId, _tmpUrl, _tmpName, _tmpType, _tmpMinVersion, _tmpIsForceLocalLogin, _tmpForceSsoId, _tmpEmailSysId, _tmpInsertOrder, _tmpIsMobileHop, _tmpIsReadWriteMode, _tmpHopTaskNumber);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<EnvironmentEntity>> observeAll() {
        final String _sql = "SELECT * FROM EnvironmentEntity ORDER BY insert_order ASC, name COLLATE NOCASE ASC";
        // The query object is acquired once, outside the callable, because every rerun binds and
        // executes this same object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array decides which writes trigger a rerun. The false argument means the
        // query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"EnvironmentEntity"}, false, new Callable<List<EnvironmentEntity>>() {
            @Override
            public List<EnvironmentEntity> call() throws Exception {
                // Each run opens and closes its own cursor. The statement is not released here,
                // because later reruns still need it.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
                    final int _cursorIndexOfForceLocalLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "force_local_login");
                    final int _cursorIndexOfForceSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_sso_id");
                    final int _cursorIndexOfEmailSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sys_id");
                    final int _cursorIndexOfInsertOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_order");
                    final int _cursorIndexOfIsMobileHop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_hop");
                    final int _cursorIndexOfIsReadWriteMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_write_mode");
                    final int _cursorIndexOfHopTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hop_task_number");
                    final List<EnvironmentEntity> _result = new ArrayList<EnvironmentEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EnvironmentEntity _item;
                        final String _tmpEntityId;
                        if (_cursor.isNull(_cursorIndexOfEntityId)) {
                            _tmpEntityId = null;
                        } else {
                            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final EnvironmentType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        _tmpType = converter.typeFromString(_tmp);
                        final String _tmpMinVersion;
                        if (_cursor.isNull(_cursorIndexOfMinVersion)) {
                            _tmpMinVersion = null;
                        } else {
                            _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                        }
                        final boolean _tmpIsForceLocalLogin;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfForceLocalLogin);
                        _tmpIsForceLocalLogin = _tmp_1 != 0;
                        final String _tmpForceSsoId;
                        if (_cursor.isNull(_cursorIndexOfForceSsoId)) {
                            _tmpForceSsoId = null;
                        } else {
                            _tmpForceSsoId = _cursor.getString(_cursorIndexOfForceSsoId);
                        }
                        final String _tmpEmailSysId;
                        if (_cursor.isNull(_cursorIndexOfEmailSysId)) {
                            _tmpEmailSysId = null;
                        } else {
                            _tmpEmailSysId = _cursor.getString(_cursorIndexOfEmailSysId);
                        }
                        final int _tmpInsertOrder;
                        _tmpInsertOrder = _cursor.getInt(_cursorIndexOfInsertOrder);
                        final boolean _tmpIsMobileHop;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMobileHop);
                        _tmpIsMobileHop = _tmp_2 != 0;
                        final boolean _tmpIsReadWriteMode;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadWriteMode);
                        _tmpIsReadWriteMode = _tmp_3 != 0;
                        final String _tmpHopTaskNumber;
                        if (_cursor.isNull(_cursorIndexOfHopTaskNumber)) {
                            _tmpHopTaskNumber = null;
                        } else {
                            _tmpHopTaskNumber = _cursor.getString(_cursorIndexOfHopTaskNumber);
                        }
                        _item = new EnvironmentEntity(_tmpEntityId, _tmpUrl, _tmpName, _tmpType, _tmpMinVersion, _tmpIsForceLocalLogin, _tmpForceSsoId, _tmpEmailSysId, _tmpInsertOrder, _tmpIsMobileHop, _tmpIsReadWriteMode, _tmpHopTaskNumber);
                        _result.add(_item);
                    }
                    // A fresh list is built on every run, so a list handed to observers is not
                    // changed by later runs.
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
    public int size() {
        final String _sql = "SELECT MAX(insert_order) FROM EnvironmentEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // MAX is an aggregate, so there is one result row even on an empty table. The else
            // branch is reached only if the cursor itself has no row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EnvironmentEntity> listPending() {
        final String _sql = "SELECT * FROM EnvironmentEntity WHERE type = 'PREDEFINED' ORDER BY insert_order ASC, name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
            final int _cursorIndexOfForceLocalLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "force_local_login");
            final int _cursorIndexOfForceSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_sso_id");
            final int _cursorIndexOfEmailSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sys_id");
            final int _cursorIndexOfInsertOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_order");
            final int _cursorIndexOfIsMobileHop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_hop");
            final int _cursorIndexOfIsReadWriteMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_write_mode");
            final int _cursorIndexOfHopTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hop_task_number");
            final List<EnvironmentEntity> _result = new ArrayList<EnvironmentEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EnvironmentEntity _item;
                final String _tmpEntityId;
                if (_cursor.isNull(_cursorIndexOfEntityId)) {
                    _tmpEntityId = null;
                } else {
                    _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final EnvironmentType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = converter.typeFromString(_tmp);
                final String _tmpMinVersion;
                if (_cursor.isNull(_cursorIndexOfMinVersion)) {
                    _tmpMinVersion = null;
                } else {
                    _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                }
                final boolean _tmpIsForceLocalLogin;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForceLocalLogin);
                _tmpIsForceLocalLogin = _tmp_1 != 0;
                final String _tmpForceSsoId;
                if (_cursor.isNull(_cursorIndexOfForceSsoId)) {
                    _tmpForceSsoId = null;
                } else {
                    _tmpForceSsoId = _cursor.getString(_cursorIndexOfForceSsoId);
                }
                final String _tmpEmailSysId;
                if (_cursor.isNull(_cursorIndexOfEmailSysId)) {
                    _tmpEmailSysId = null;
                } else {
                    _tmpEmailSysId = _cursor.getString(_cursorIndexOfEmailSysId);
                }
                final int _tmpInsertOrder;
                _tmpInsertOrder = _cursor.getInt(_cursorIndexOfInsertOrder);
                final boolean _tmpIsMobileHop;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsMobileHop);
                _tmpIsMobileHop = _tmp_2 != 0;
                final boolean _tmpIsReadWriteMode;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadWriteMode);
                _tmpIsReadWriteMode = _tmp_3 != 0;
                final String _tmpHopTaskNumber;
                if (_cursor.isNull(_cursorIndexOfHopTaskNumber)) {
                    _tmpHopTaskNumber = null;
                } else {
                    _tmpHopTaskNumber = _cursor.getString(_cursorIndexOfHopTaskNumber);
                }
                _item = new EnvironmentEntity(_tmpEntityId, _tmpUrl, _tmpName, _tmpType, _tmpMinVersion, _tmpIsForceLocalLogin, _tmpForceSsoId, _tmpEmailSysId, _tmpInsertOrder, _tmpIsMobileHop, _tmpIsReadWriteMode, _tmpHopTaskNumber);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertRecord(EnvironmentEntity environment) {
        database.assertNotSuspendingTransaction();
        // The starting 0 is never returned. If the insert throws, the exception leaves through the
        // finally block and the transaction rolls back, so the return line is not reached.
        long rowId = ((long)0);
        database.beginTransaction();
        try {
            // Because of OR REPLACE, a clash on a key replaces the stored row instead of failing.
            // The returned rowid is that of the newly written row.
            rowId = insertAdapter.insertAndReturnId(environment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return rowId;
    }

    @Override
    public void update(String key, String newName) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateNameStatement.acquire();
        // newName fills the first placeholder and key the second, following the SET-then-WHERE
        // order of the statement.
        if (newName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, newName);
        }
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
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
            updateNameStatement.release(_stmt);
        }
    }

    @Override
    public void save(String key, boolean isMobileHop, boolean isReadWriteMode, String hopTaskNumber) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateHopStatement.acquire();
        _stmt.bindLong(1, (isMobileHop?1L:0L));
        _stmt.bindLong(2, (isReadWriteMode?1L:0L));
        if (hopTaskNumber == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, hopTaskNumber);
        }
        if (key == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, key);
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
            updateHopStatement.release(_stmt);
        }
    }

    @Override
    public void remove(String url, String id) {

        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateIdStatement.acquire();
        // A null id stores NULL in the id column. After that, findById, readDefault and readTitle
        // can no longer reach the row by id.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        if (url == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, url);
        }
        try {
            database.beginTransaction();
            try {
                // If no row has this exact url, zero rows are updated and no row is created, so
                // the id is lost unless the row is inserted first through insertRecord.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateIdStatement.release(_stmt);
        }

    }

}
