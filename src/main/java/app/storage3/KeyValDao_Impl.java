/*
 * Implements the key-value DAO over Room, using one KeyValTable with key and value columns. It has
 * three operations. An upsert goes through an insertion adapter and a delete-all through a shared
 * prepared statement. A single-value lookup uses a pooled query. Each write runs in its own
 * transaction, which commits only when setTransactionSuccessful() is reached; an exception instead
 * ends it with a rollback. Every operation first checks that the database is not inside a
 * suspending transaction.
 */
package app.storage3;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class KeyValDao_Impl extends KeyValDao {
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityInsertionAdapter<KeyValueEntry> __insertionAdapterOfKeyValueEntry;

  private final RoomDatabase __db;

  public KeyValDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfKeyValueEntry = new EntityInsertionAdapter<KeyValueEntry>(database) {
        @Override
        protected void bind(SupportSQLiteStatement statement, KeyValueEntry entry) {
          String str = entry.getKey();
          if (str == null) {
            statement.bindNull(1);
          } else {
            str = entry.getKey();
            statement.bindString(1, str);
          } 
          str = entry.getValue();
          if (str == null) {
            statement.bindNull(2);
          } else {
            String value = entry.getValue();
            statement.bindString(2, value);
          } 
        }

        @Override
        protected String createQuery() {
          // Under SQLite's OR REPLACE, a row that clashes on a unique constraint is deleted and
          // the new row is written in its place.
          return "INSERT OR REPLACE INTO `KeyValTable` (`key`,`value`) VALUES (?,?)";
        }
      };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
        @Override
        public String createQuery() {
          return "DELETE FROM KeyValTable";
        }
      };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
    // The statement is borrowed from the shared holder and must be handed back by release() in the
    // outer finally, even when the delete throws.
    SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
    try {
      this.__db.beginTransaction();
      try {
        supportSQLiteStatement.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        // Without a prior setTransactionSuccessful(), ending the transaction rolls the delete
        // back.
        this.__db.endTransaction();
      } 
    } finally {
      sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
      sharedSQLiteStatement.release(supportSQLiteStatement);
    } 
  }

  @Override
  public void insert(KeyValueEntry entry) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      EntityInsertionAdapter<KeyValueEntry> entityInsertionAdapter = this.__insertionAdapterOfKeyValueEntry;
      entityInsertionAdapter.insert(entry);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }

  @Override
  public String getValue(String key) {
    String str = null;
    // The 1 is the number of bind arguments the pooled query is sized for.
    RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT value FROM KeyValTable WHERE key = ?", 1);
    if (key == null) {
      roomSQLiteQuery.bindNull(1);
    } else {
      roomSQLiteQuery.bindString(1, key);
    } 
    this.__db.assertNotSuspendingTransaction();
    RoomDatabase roomDatabase = this.__db;
    Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
    try {
      boolean hasRow = cursor.moveToFirst();
      // Returns null both when no row matches and when the stored value is NULL; only the first
      // row is read.
      if (hasRow && !cursor.isNull(0))
        str = cursor.getString(0); 
      return str;
    } finally {
      cursor.close();
      // The query object goes back to Room's pool after the cursor is closed.
      roomSQLiteQuery.release();
    } 
  }
}
