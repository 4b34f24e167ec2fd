/*
 * Stores typed preference values, grouped by namespace and key, in six SQLite tables (int, long,
 * float, boolean, string and string set) through a Room database. Each type has four parts: an
 * insert adapter that writes a (nameSpace, key, value) row, a getter for a single value, a delete
 * statement, and a getAll method that returns a Flowable. The Flowable runs its query again
 * whenever that type's table changes. Booleans are stored as integers 1 and 0, and string sets are
 * turned into one text column by a StringSetConverter and decoded on the way back. Each insert,
 * single-value getter and remove method checks that it is not inside a suspending transaction
 * before it touches the database. Inserts and removes run in their own transaction.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implementation of Preference dao that is backed by a Room database.
 */
public final class RoomPreferenceDao implements PreferenceDao {
    /**
     * The Room database shared by every adapter, delete statement and query in this class; all
     * transactions, cursors and Flowable invalidation go through it.
     */
    private final RoomDatabase database;

    /**
     * Writes one IntPreference row per insert; its bind method below copies the entity's fields
     * into the prepared statement on each call.
     */
    private final EntityInsertionAdapter<IntPreference> intInsertionAdapter;

    /**
     * Writes LongPreferenceEntity rows with the same three-column layout as the int adapter.
     */
    private final EntityInsertionAdapter<LongPreferenceEntity> longInsertionAdapter;

    /**
     * Writes FloatPreference rows; the value is bound as a double, so SQLite holds it as a REAL.
     */
    private final EntityInsertionAdapter<FloatPreference> floatInsertionAdapter;

    /**
     * Booleans go into an integer column, so this adapter turns true into 1 and false into 0
     * before binding.
     */
    private final EntityInsertionAdapter<BooleanPreferenceEntity>
            booleanInsertionAdapter;

    /**
     * Writes StringPreferenceEntity rows, binding the value as text.
     */
    private final EntityInsertionAdapter<StringPreferenceEntity>
            stringInsertionAdapter;

    /**
     * A string set has no native SQLite column type, so this adapter stores it as the single text
     * value produced by converter.
     */
    private final EntityInsertionAdapter<StringSetPreference>
            stringSetInsertionAdapter;

    /**
     * Shared by the string-set insert adapter and both string-set readers, so a set is decoded by
     * the same converter that encoded it; it is assigned first in the constructor.
     */
    private final StringSetConverter converter;

    /**
     * Each delete is a SharedSQLiteStatement, so its compiled DELETE can be reused across calls;
     * every acquire must be matched by a release, which each remove method does in a finally
     * block.
     */
    private final SharedSQLiteStatement booleanDeleteStatement;
    private final SharedSQLiteStatement longDeleteStatement;
    private final SharedSQLiteStatement intDeleteStatement;
    private final SharedSQLiteStatement stringDeleteStatement;
    private final SharedSQLiteStatement stringSetDeleteStatement;
    private final SharedSQLiteStatement floatDeleteStatement;

    /**
     * Builds one insert adapter and one delete statement per preference type against the given
     * database; these objects only supply SQL text and binding code, so nothing is executed
     * against the database here.
     */
    public RoomPreferenceDao(RoomDatabase database) {
        this.converter = new StringSetConverter();
        this.database = database;


        // The binding order must match the column list in createQuery: index 1 is nameSpace, 2 is
        // key and 3 is value.
        this.intInsertionAdapter =
                new EntityInsertionAdapter<IntPreference>(database) {
                    @Override
                    protected void bind(SupportSQLiteStatement stmt,
                                        IntPreference value) {
                        // A null field is bound as SQL NULL with bindNull instead of being passed
                        // to bindString.
                        if (value.getNameSpace() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getNameSpace());
                        }
                        if (value.getKey() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.getKey());
                        }
                        if (value.getValue() == null) {
                            stmt.bindNull(3);
                        } else {
                            // The boxed Integer is unboxed and widened to long, because integer
                            // binding on the statement takes a long.
                            stmt.bindLong(3, value.getValue());
                        }
                    }

                    @Override
                    protected String createQuery() {
                        // INSERT OR REPLACE deletes any existing row that conflicts with a
                        // primary-key or unique constraint and writes the new one, so a conflict
                        // replaces the old value instead of failing the insert.
                        return
                                "INSERT OR REPLACE INTO" +
                                        " `IntPreferenceEntity`" +
                                        " (`nameSpace`,`key`,`value`)" +
                                        " VALUES (?,?,?)";
                    }
                };

        // Same three-column binding as the int adapter, pointed at LongPreferenceEntity; the Long
        // value is bound directly without widening.
        this.longInsertionAdapter =
                new EntityInsertionAdapter<LongPreferenceEntity>(database) {
                    @Override
                    protected void bind(SupportSQLiteStatement stmt,
                                        LongPreferenceEntity value) {
                        if (value.getNameSpace() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getNameSpace());
                        }
                        if (value.getKey() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.getKey());
                        }
                        if (value.getValue() == null) {
                            stmt.bindNull(3);
                        } else {
                            // The Long is unboxed here; the null case was handled just above, so
                            // unboxing cannot see a null.
                            stmt.bindLong(3, value.getValue());
                        }
                    }

                    @Override
                    protected String createQuery() {
                        return
                                "INSERT OR REPLACE INTO" +
                                        " `LongPreferenceEntity`" +
                                        " (`nameSpace`,`key`,`value`)" +
                                        " VALUES (?,?,?)";
                    }
                };

        // Same column layout as the other adapters, with the value bound as a floating-point
        // number.
        this.floatInsertionAdapter =
                new EntityInsertionAdapter<FloatPreference>(database) {
                    @Override
                    protected void bind(SupportSQLiteStatement stmt,
                                        FloatPreference value) {
                        if (value.getNameSpace() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getNameSpace());
                        }
                        if (value.getKey() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.getKey());
                        }
                        if (value.getValue() == null) {
                            stmt.bindNull(3);
                        } else {
                            // The float is widened to double for binding, and readers narrow it
                            // back with getFloat, so the stored float comes back unchanged; for
                            // example, 0.1f is stored as 0.10000000149011612 and read back as
                            // 0.1f.
                            stmt.bindDouble(3, value.getValue());
                        }
                    }

                    @Override
                    protected String createQuery() {
                        return
                                "INSERT OR REPLACE INTO" +
                                        " `FloatPreferenceEntity`" +
                                        " (`nameSpace`,`key`,`value`)" +
                                        " VALUES (?,?,?)";
                    }
                };

        // Maps a nullable Boolean onto the integer value column before binding.
        this.booleanInsertionAdapter =
                new EntityInsertionAdapter<BooleanPreferenceEntity>(database) {
                    @Override
                    protected void bind(SupportSQLiteStatement stmt,
                                        BooleanPreferenceEntity value) {
                        if (value.getNameSpace() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getNameSpace());
                        }
                        if (value.getKey() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.getKey());
                        }
                        // The conversion is done in two steps so that null stays null and is bound
                        // as SQL NULL, while true and false become 1 and 0.
                        final Integer _tmp;
                        if (value.getValue() == null) {
                            _tmp = null;
                        } else {
                            // true becomes 1 and false becomes 0; the boolean readers treat any
                            // nonzero integer as true, so this round-trips.
                            _tmp = value.getValue() ? 1 : 0;
                        }
                        if (_tmp == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindLong(3, _tmp);
                        }
                    }

                    @Override
                    protected String createQuery() {
                        return
                                "INSERT OR REPLACE INTO" +
                                        " `BooleanPreferenceEntity`" +
                                        " (`nameSpace`,`key`,`value`)" +
                                        " VALUES (?,?,?)";
                    }
                };

        // String values bind as text directly; a null value is stored as NULL, and getString later
        // reports it as null.
        this.stringInsertionAdapter =
                new EntityInsertionAdapter<StringPreferenceEntity>(database) {
                    @Override
                    protected void bind(SupportSQLiteStatement stmt,
                                        StringPreferenceEntity value) {
                        if (value.getNameSpace() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getNameSpace());
                        }
                        if (value.getKey() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.getKey());
                        }
                        if (value.getValue() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.getValue());
                        }
                    }

                    @Override
                    protected String createQuery() {
                        return
                                "INSERT OR REPLACE INTO " +
                                        "`StringPreferenceEntity`" +
                                        " (`nameSpace`,`key`,`value`)" +
                                        " VALUES (?,?,?)";
                    }
                };

        // The only adapter whose value needs a conversion step that can yield null or fail,
        // because it calls converter while binding.
        this.stringSetInsertionAdapter =
                new EntityInsertionAdapter<StringSetPreference>(database) {
                    @Override
                    protected void bind(SupportSQLiteStatement stmt,
                                        StringSetPreference value) {
                        if (value.getNameSpace() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getNameSpace());
                        }
                        if (value.getKey() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.getKey());
                        }
                        // The whole set is encoded into one string by converter; if the encoder
                        // returns null, the value column is set to NULL.
                        final String _tmp =
                                converter.encodeStringSet(value.getValue());
                        if (_tmp == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, _tmp);
                        }
                    }

                    @Override
                    protected String createQuery() {
                        return
                                "INSERT OR REPLACE INTO" +
                                        " `StringSetPreferenceEntity`" +
                                        " (`nameSpace`,`key`,`value`)" +
                                        " VALUES (?,?,?)";
                    }
                };

        // Deletes every row whose nameSpace and key both equal the bound arguments; because `=
        // NULL` is never true in SQL, a null argument deletes nothing.
        this.booleanDeleteStatement =
                new SharedSQLiteStatement(database) {
                    @Override
                    public String createQuery() {
                        final String query =
                                "Delete FROM BooleanPreferenceEntity" +
                                        " where nameSpace = ?" +
                                        " AND `key` = ?";
                        return query;
                    }
                };

        // Same two-argument delete for the long table; argument 1 is nameSpace and argument 2 is
        // key, matching the bind order in removeLong.
        this.longDeleteStatement =
                new SharedSQLiteStatement(database) {
                    @Override
                    public String createQuery() {
                        return
                                "Delete FROM LongPreferenceEntity" +
                                        " where nameSpace = ? and `key` = ?";
                    }
                };

        // Two-argument delete for the int table, used by removeInt.
        this.intDeleteStatement =
                new SharedSQLiteStatement(database) {
                    @Override
                    public String createQuery() {
                        return
                                "Delete FROM IntPreferenceEntity" +
                                        " where nameSpace = ? and `key` = ?";
                    }
                };

        // Two-argument delete for the string table, used by removeString.
        this.stringDeleteStatement =
                new SharedSQLiteStatement(database) {
                    @Override
                    public String createQuery() {
                        return
                                "Delete FROM StringPreferenceEntity" +
                                        " where nameSpace = ? and `key` = ?";
                    }
                };

        // Two-argument delete for the string-set table, used by removeStringSet.
        this.stringSetDeleteStatement =
                new SharedSQLiteStatement(database) {
                    @Override
                    public String createQuery() {
                        return
                                "Delete FROM StringSetPreferenceEntity" +
                                        " where nameSpace = ? and `key` = ?";
                    }
                };

        // Two-argument delete for the float table, used by removeFloat.
        this.floatDeleteStatement =
                new SharedSQLiteStatement(database) {
                    @Override
                    public String createQuery() {
                        return "Delete FROM FloatPreferenceEntity" +
                                " where nameSpace = ? and `key` = ?";
                    }
                };
    }

    /**
     * Returns an empty list of classes without touching the database or any instance state; the
     * list comes from Collections.emptyList, so it cannot be modified.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Returns the row id that insertAndReturnId reports for the written row. A replace also yields
     * the id of the newly written row.
     */
    @Override
    public long insertInt(IntPreference preference) {
        // Throws if the caller is inside a suspending transaction; the check comes before
        // beginTransaction, so nothing is opened when it fails.
        database.assertNotSuspendingTransaction();
        // Opens a transaction around the single insert; the transaction must be closed by the
        // endTransaction in the finally block.
        database.beginTransaction();

        try {
            long result = this.intInsertionAdapter.insertAndReturnId(preference);
            // Marking the transaction successful before endTransaction is what commits it; if
            // insertAndReturnId throws, this line is skipped and endTransaction rolls the insert
            // back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            // Runs on both success and failure, so the transaction begun above is always ended.
            database.endTransaction();
        }
    }

    /**
     * Same check, transaction and commit order as insertInt, applied to the long table; returns
     * the inserted row id.
     */
    @Override
    public long insertLong(LongPreferenceEntity longpref) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            long result = this.longInsertionAdapter.insertAndReturnId(longpref);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Same transactional insert pattern for floats; returns the row id from insertAndReturnId, or
     * propagates the failure after rolling back.
     */
    @Override
    public long insertFloat(FloatPreference floatpref) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            long result = this.floatInsertionAdapter.insertAndReturnId(floatpref);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Builds and binds the query once per call, then returns a Flowable that runs it again on each
     * table change; every run uses the namespace bound here.
     */
    @Override
    public Flowable<List<FloatPreference>> getAllFloat(final String namespaceParam) {
        // SELECT * returns every column, so the callable below finds each column's position by
        // name.
        final String _sql =
                "SELECT * FROM FloatPreferenceEntity where nameSpace = ?";

        // Takes a pooled query object with room for one argument; because the Flowable may run it
        // many times, it is returned to the pool only in the callable's finalize.
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex = 1;
        // A null namespace binds NULL; `nameSpace = NULL` never matches in SQL, so the stream then
        // emits only empty lists.
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        final Callable<List<FloatPreference>> _callable =
                new Callable<List<FloatPreference>>() {
                    @Override
                    public List<FloatPreference> call() throws Exception {
                        // Runs the bound select on the shared database. The false argument means
                        // the cursor is not first copied into memory, and the null argument means
                        // no cancellation signal is used.
                        final Cursor _cursor =
                                DBUtil.query(database, _statement, false, null);

                        try {
                            // Column positions are looked up by name, so the order of the SELECT *
                            // columns does not matter; a missing column throws instead of reading
                            // the wrong field.
                            final int _cursorIndexOfNamespace =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                            final int _cursorIndexOfKey =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                            final int _cursorIndexOfValue =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                            // The list is presized to the cursor's row count, so adding each row
                            // never has to grow it.
                            final List<FloatPreference> _result =
                                    new ArrayList<FloatPreference>(_cursor.getCount());
                            // Maps every matching row, in cursor order, to a new FloatPreference;
                            // with no rows the result is an empty list, not null.
                            while (_cursor.moveToNext()) {
                                final String _tmpNamespace;
                                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                                    _tmpNamespace = null;
                                } else {
                                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                                }
                                final String _tmpKey;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                                }
                                final float _tmpValue;
                                _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                                final FloatPreference _item;
                                _item = new FloatPreference(_tmpNamespace, _tmpKey, _tmpValue);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closed after every run, including when mapping throws, so each
                            // emission of the Flowable frees its own cursor.
                            _cursor.close();
                        }
                    }

                    // The query object outlives each call() run, so it is released to the pool
                    // only when the callable itself is garbage-collected.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                };
        // RxRoom runs the callable again whenever FloatPreferenceEntity is reported changed, so
        // writes through insertFloat or removeFloat produce a fresh list; false means the query is
        // not wrapped in a transaction.
        return RxRoom.createFlowable(database, false,
                new String[]{"FloatPreferenceEntity"}, _callable);
    }

    /**
     * Same observable pattern as getAllFloat for text values, returning every string preference in
     * the namespace.
     */
    @Override
    public Flowable<List<StringPreferenceEntity>>
    getAllString(final String namespaceParam) {
        final String _sql =
                "SELECT * FROM StringPreferenceEntity where nameSpace = ?";

        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        final Callable<List<StringPreferenceEntity>> _callable =
                new Callable<List<StringPreferenceEntity>>() {
                    @Override
                    public List<StringPreferenceEntity> call()
                            throws Exception {
                        final Cursor _cursor =
                                DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfNamespace =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                            final int _cursorIndexOfKey =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                            final int _cursorIndexOfValue =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                            final List<StringPreferenceEntity> _result =
                                    new ArrayList<StringPreferenceEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpNamespace;
                                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                                    _tmpNamespace = null;
                                } else {
                                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                                }
                                final String _tmpKey;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                                }
                                // Unlike the numeric readers, a NULL value column is checked for
                                // and mapped to a null string.
                                final String _tmpValue;
                                if (_cursor.isNull(_cursorIndexOfValue)) {
                                    _tmpValue = null;
                                } else {
                                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                                }
                                final StringPreferenceEntity _item;
                                _item =
                                        new StringPreferenceEntity(_tmpNamespace, _tmpKey,
                                                _tmpValue);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed in finally on every run; the pooled query stays
                            // alive for later runs.
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                };
        // Only changes to StringPreferenceEntity cause the query to run again; writes to the other
        // preference tables do not.
        return RxRoom.createFlowable(database, false,
                new String[]{"StringPreferenceEntity"}, _callable);

    }

    /**
     * Same as getAllFloat, except the callable is passed inline to createFlowable; the pooled
     * query is still released only by that callable's finalize.
     */
    @Override
    public Flowable<List<IntPreference>> getAllInt(final String namespaceParam) {
        final String _sql =
                "SELECT * FROM IntPreferenceEntity where nameSpace = ?";
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }
        // Watches IntPreferenceEntity only, so each insertInt or removeInt on this database leads
        // to a new emission.
        return RxRoom.createFlowable(database, false,
                new String[]{"IntPreferenceEntity"},
                new Callable<List<IntPreference>>() {
                    @Override
                    public List<IntPreference> call() throws Exception {
                        final Cursor _cursor =
                                DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfNamespace =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                            final int _cursorIndexOfKey =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                            final int _cursorIndexOfValue =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                            final List<IntPreference> _result =
                                    new ArrayList<IntPreference>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpNamespace;
                                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                                    _tmpNamespace = null;
                                } else {
                                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                                }
                                final String _tmpKey;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                                }
                                final int _tmpValue;
                                // The value column is read with getInt and passed straight into
                                // the IntPreference constructor.
                                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                                final IntPreference _item;
                                _item = new IntPreference(_tmpNamespace, _tmpKey, _tmpValue);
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
     * Long counterpart of getAllInt: one bound namespace argument and a Flowable over
     * LongPreferenceEntity that maps each row to a LongPreferenceEntity.
     */
    @Override
    public Flowable<List<LongPreferenceEntity>> getAllLong(final String namespaceParam) {
        final String _sql =
                "SELECT * FROM LongPreferenceEntity where nameSpace = ?";

        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        return RxRoom.createFlowable(database, false,
                new String[]{"LongPreferenceEntity"},
                new Callable<List<LongPreferenceEntity>>() {
                    @Override
                    public List<LongPreferenceEntity> call() throws Exception {
                        final Cursor _cursor =
                                DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfNamespace =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                            final int _cursorIndexOfKey =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                            final int _cursorIndexOfValue =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                            final List<LongPreferenceEntity> _result =
                                    new ArrayList<LongPreferenceEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpNamespace;
                                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                                    _tmpNamespace = null;
                                } else {
                                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                                }
                                final String _tmpKey;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                                }
                                final long _tmpValue;
                                // Read with getLong, so the full 64-bit value written by the long
                                // adapter comes back unchanged.
                                _tmpValue = _cursor.getLong(_cursorIndexOfValue);
                                final LongPreferenceEntity _item;
                                _item = new LongPreferenceEntity(_tmpNamespace, _tmpKey, _tmpValue);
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
     * Streams every string set in the namespace; each row's text is decoded back into a Set
     * through converter before it is emitted.
     */
    @Override
    public Flowable<List<StringSetPreference>> getAllStringSet(final String namespaceParam) {
        final String _sql =
                "SELECT * FROM StringSetPreferenceEntity where nameSpace = ?";
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        return RxRoom.createFlowable(database, false,
                new String[]{"StringSetPreferenceEntity"},
                new Callable<List<StringSetPreference>>() {
                    @Override
                    public List<StringSetPreference> call() throws Exception {
                        final Cursor _cursor =
                                DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfNamespace =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                            final int _cursorIndexOfKey =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                            final int _cursorIndexOfValue =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                            final List<StringSetPreference> _result =
                                    new ArrayList<StringSetPreference>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpNamespace;
                                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                                    _tmpNamespace = null;
                                } else {
                                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                                }
                                final String _tmpKey;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                                }
                                // The raw text is null when the column is NULL, and it is passed
                                // to the decoder either way.
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfValue)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfValue);
                                }
                                final Set<String> _tmpValue;
                                // Decoded by the same converter instance that encoded the value on
                                // insert, so the text layout matches.
                                _tmpValue = converter.decodeStringSet(_tmp);
                                final StringSetPreference _item;
                                _item = new StringSetPreference(_tmpNamespace, _tmpKey, _tmpValue);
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
     * Streams every boolean preference in the namespace, turning the stored integer back into a
     * boolean for each row.
     */
    @Override
    public Flowable<List<BooleanPreferenceEntity>> getAllBoolean(final String namespaceParam) {

        final String _sql =
                "SELECT * FROM BooleanPreferenceEntity " +
                        " where nameSpace = ?";

        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        return RxRoom.createFlowable(database, false,
                new String[]{"BooleanPreferenceEntity"},
                new Callable<List<BooleanPreferenceEntity>>() {
                    @Override
                    public List<BooleanPreferenceEntity> call()
                            throws Exception {
                        final Cursor _cursor =
                                DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfNamespace =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                            final int _cursorIndexOfKey =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                            final int _cursorIndexOfValue =
                                    CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                            final List<BooleanPreferenceEntity> _result =
                                    new ArrayList<BooleanPreferenceEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpNamespace;
                                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                                    _tmpNamespace = null;
                                } else {
                                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                                }
                                final String _tmpKey;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpKey = null;
                                } else {
                                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                                }
                                final boolean _tmpValue;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfValue);
                                // Any nonzero integer reads as true, so the 1 written by the
                                // insert adapter becomes true and 0 becomes false.
                                _tmpValue = _tmp != 0;
                                final BooleanPreferenceEntity _item;
                                _item =
                                        new BooleanPreferenceEntity(_tmpNamespace, _tmpKey,
                                                _tmpValue);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Released when the callable is garbage-collected, the same lifetime as in
                        // the other getAll methods.
                        _statement.release();
                    }
                });
    }

    /**
     * Transactional insert for booleans; the 1 or 0 mapping happens inside the adapter's bind
     * while the transaction is open.
     */
    @Override
    public long insertBoolean(BooleanPreferenceEntity booleanPref) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            long result =
                    this.booleanInsertionAdapter.insertAndReturnId(booleanPref);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Transactional insert for strings; returns the row id, and a failure rolls back before the
     * exception propagates.
     */
    @Override
    public long insertString(StringPreferenceEntity stringPref) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            long result = this.stringInsertionAdapter.insertAndReturnId(stringPref);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The set is encoded inside the adapter's bind, so an exception from converter is thrown
     * within the transaction and rolls it back.
     */
    @Override
    public long insertStringSet(StringSetPreference stringSetPref) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            long result = this.stringSetInsertionAdapter.insertAndReturnId(stringSetPref);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs a blocking one-shot query on the calling thread and returns the value of the first
     * matching row, or null when no row matches.
     */
    @Override
    public Integer getInt(final String namespaceParam,
                              final String keyParam) {

        // Only the value column is selected, so the result is read at cursor index 0 below.
        final String _sql =
                "SELECT value FROM IntPreferenceEntity " +
                        "where nameSpace = ? " +
                        "AND `key` = ?";

        // Pooled query with two arguments: index 1 is nameSpace and 2 is key, in the order of the
        // placeholders in the SQL.
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 2);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        _argIndex = 2;
        if (keyParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyParam);
        }

        // The suspending-transaction check comes after binding but before any query runs on this
        // thread.
        database.assertNotSuspendingTransaction();
        final Cursor cursor =
                DBUtil.query(database, _statement, false, null);

        try {
            // Only the first row is read; when nothing matches, moveToFirst returns false and the
            // result is null rather than zero.
            final Integer value =
                    cursor.moveToFirst() ?
                            cursor.getInt(0) : null;
            return value;
        } finally {
            // Unlike in the Flowable readers, the query object is released right away along with
            // the cursor, because it is used only once.
            cursor.close();
            _statement.release();
        }
    }


    /**
     * Returns null both when no row matches and when the stored value is NULL, so a caller cannot
     * tell the two apart.
     */
    @Override
    public String getString(final String namespaceParam,
                            final String keyParam) {

        final String _sql =
                "SELECT value FROM " +
                        "StringPreferenceEntity where nameSpace = ? AND `key` = ?";
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 2);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        _argIndex = 2;
        if (keyParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyParam);
        }

        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // isNull is checked before getString, so a NULL column gives null; the first row wins
            // when several match.
            return (cursor.moveToFirst()  && !cursor.isNull(0)? cursor.getString(0) : null);
        } finally {
            cursor.close();
            _statement.release();
        }
    }




    /**
     * One-shot lookup of a long value by namespace and key; null means no matching row.
     */
    @Override
    public Long getLong(final String namespaceParam,
                                  final String keyParam) {

        final String _sql =
                "SELECT value FROM " +
                        "LongPreferenceEntity where nameSpace = ?" +
                        " AND `key` = ?";
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 2);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        _argIndex = 2;
        if (keyParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyParam);
        }

        database.assertNotSuspendingTransaction();
        final Cursor cursor =
                DBUtil.query(database, _statement, false, null);

        try {
            // One branch is a long and the other is null, so the result is boxed to Long; no row
            // gives null instead of throwing.
            return cursor.moveToFirst() ?
                    cursor.getLong(0) : null;
        } finally {
            // Cursor and query object are both freed in finally, whether or not a row was found.
            cursor.close();
            _statement.release();
        }
    }

    /**
     * One-shot lookup of a float value; the REAL stored by the float adapter is narrowed back with
     * getFloat.
     */
    @Override
    public Float getFloat(final String namespaceParam,
                                final String keyParam) {

        final String _sql =
                "SELECT value" +
                        " FROM FloatPreferenceEntity where nameSpace = ?" +
                        " AND `key` = ?";

        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 2);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        _argIndex = 2;
        if (keyParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyParam);
        }

        database.assertNotSuspendingTransaction();
        final Cursor cursor =
                DBUtil.query(database, _statement, false, null);

        try {
            // The float from getFloat is boxed to Float, and no match returns null.
            return cursor.moveToFirst() ?
                    cursor.getFloat(0) : null;
        } finally {
            cursor.close();
            _statement.release();
        }
    }


    /**
     * Returns the whole row as a StringSetPreference rather than just the value, decoding the
     * stored text with converter; returns null when nothing matches.
     */
    @Override
    public StringSetPreference getStringSet(final String namespaceParam,
                                            final String keyParam) {

        final String _sql =
                "SELECT * FROM StringSetPreferenceEntity " +
                        "where nameSpace = ? AND `key` = ?";
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 2);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        _argIndex = 2;
        if (keyParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyParam);
        }

        database.assertNotSuspendingTransaction();
        final Cursor _cursor =
                DBUtil.query(database, _statement, false, null);
        try {
            // SELECT * is used here, so the three columns are looked up by name, as in the
            // Flowable readers.
            final int _cursorIndexOfNamespace =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
            final int _cursorIndexOfKey =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValue =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Stays null unless moveToFirst finds a row; only the first matching row is turned
            // into a result.
            StringSetPreference _result = null;
            if (_cursor.moveToFirst()) {
                final String _tmpNamespace;
                if (_cursor.isNull(_cursorIndexOfNamespace)) {
                    _tmpNamespace = null;
                } else {
                    _tmpNamespace = _cursor.getString(_cursorIndexOfNamespace);
                }
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfValue);
                }
                final Set<String> _tmpValue;
                // A NULL value column gives a null text, which is still handed to the decoder;
                // what that yields depends on StringSetConverter.
                _tmpValue = converter.decodeStringSet(_tmp);
                _result = new StringSetPreference(_tmpNamespace, _tmpKey, _tmpValue);
            }


            return _result;
        } finally {
            _cursor.close();
            // Freed in finally, so a decoding failure still closes the cursor and returns the
            // query object to the pool.
            _statement.release();
        }
    }

    /**
     * One-shot boolean lookup; returns null when no row matches, otherwise the stored integer read
     * as a boolean.
     */
    @Override
    public Boolean getBoolean(final String namespaceParam,
                                final String keyParam) {

        final String _sql =
                "SELECT value FROM BooleanPreferenceEntity where nameSpace = ?" +
                        " AND `key` = ?";
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire(_sql, 2);

        int _argIndex = 1;
        if (namespaceParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, namespaceParam);
        }

        _argIndex = 2;
        if (keyParam == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyParam);
        }

        database.assertNotSuspendingTransaction();
        final Cursor cursor =
                DBUtil.query(database, _statement, false, null);

        try {
            // Nonzero means true, matching the 1 and 0 encoding of the insert adapter; the boolean
            // result is boxed to Boolean, and no row gives null.
            return cursor.moveToFirst() ?
                    cursor.getInt(0) != 0 : null;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the int preference for the namespace and key inside a transaction; removing an entry
     * that does not exist deletes nothing and does not fail.
     */
    @Override
    public void removeInt(String namespace, String key) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; it must be given back with release,
        // which the outer finally does.
        final SupportSQLiteStatement stmt = intDeleteStatement.acquire();

        // Index 1 is nameSpace and index 2 is key, matching the placeholders in
        // intDeleteStatement's SQL.
        if (namespace == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, namespace);
        }

        if (key == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, key);
        }


        // Nested finally blocks: the inner one ends the transaction, and the outer one then
        // returns the statement, even if the delete throws.
        try {
            database.beginTransaction();

            try {
                // The count of deleted rows is discarded, so callers do not learn whether a row
                // existed.
                stmt.executeUpdateDelete();
                // Committing after the delete means the IntPreferenceEntity change is published,
                // so any getAllInt Flowable runs its query again.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            intDeleteStatement.release(stmt);
        }
    }

    /**
     * Same acquire, bind, transaction and release sequence as removeInt, run against the long
     * table.
     */
    @Override
    public void removeLong(String namespace, String key) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = longDeleteStatement.acquire();

        if (namespace == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, namespace);
        }

        if (key == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, key);
        }

        try {
            database.beginTransaction();

            try {
                // Every row matching both the namespace and the key is removed in this single
                // statement.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            longDeleteStatement.release(stmt);
        }
    }

    /**
     * Deletes the float preference for the namespace and key; a null namespace or key matches
     * nothing.
     */
    @Override
    public void removeFloat(String namespace, String key) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = floatDeleteStatement.acquire();

        if (namespace == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, namespace);
        }

        if (key == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, key);
        }

        try {
            database.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released only after endTransaction, so the statement is not reused while its
            // transaction is still open.
            floatDeleteStatement.release(stmt);
        }
    }

    /**
     * Deletes the string preference for the namespace and key using the shared string delete
     * statement.
     */
    @Override
    public void removeString(String namespace, String key) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = stringDeleteStatement.acquire();

        if (namespace == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, namespace);
        }

        if (key == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, key);
        }

        try {
            database.beginTransaction();

            try {
                // Runs inside the transaction opened just above; if it throws,
                // setTransactionSuccessful is skipped and the delete is rolled back.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            stringDeleteStatement.release(stmt);
        }
    }

    /**
     * Deletes the stored string set for the namespace and key; the set is removed as one row, so
     * no decoding is needed.
     */
    @Override
    public void removeStringSet(String namespace, String key) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = stringSetDeleteStatement.acquire();

        if (namespace == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, namespace);
        }

        if (key == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, key);
        }

        try {
            database.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            stringSetDeleteStatement.release(stmt);
        }
    }

    /**
     * Deletes the boolean preference for the namespace and key, following the same order as the
     * other remove methods: check, acquire, bind, transaction, release.
     */
    @Override
    public void removeBoolean(String namespace, String key) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = booleanDeleteStatement.acquire();

        if (namespace == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, namespace);
        }

        if (key == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, key);
        }

        try {
            database.beginTransaction();

            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returns the statement for reuse by later removeBoolean calls, whether or not the
            // delete succeeded.
            booleanDeleteStatement.release(stmt);
        }
    }

}
