/*
 * Persists and reads favorite-application rows through Room's low-level statement and query APIs,
 * implementing the operations declared by FavoriteApplicationBase. The constructor builds one
 * reusable insert adapter and one shared delete statement, both tied to the given database. Each
 * write method wraps its work in a transaction that commits only if the work returns without
 * throwing. observeAll hands a query to the invalidation tracker, which re-runs it whenever the
 * FavoriteApplications table changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteApplicationDao extends FavoriteApplicationBase {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<FavoriteApplication> insertionAdapter;
    private final SharedSQLiteStatement deleteByApplicationIdStatement;

    public FavoriteApplicationDao(RoomDatabase database) {
        this.database = database;
        // Binds id to the first placeholder and applicationId to the second, using NULL when
        // applicationId is missing.
        insertionAdapter = new EntityInsertionAdapter<FavoriteApplication>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteApplication favoriteApplication) {
                statement.bindLong(1, favoriteApplication.getId());
                if (favoriteApplication.getApplicationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, favoriteApplication.getApplicationId());
                }
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a not-yet-saved entity lets the
                // database choose the key; OR REPLACE makes an insert that conflicts with an
                // existing row replace that row instead of failing.
                return "INSERT OR REPLACE INTO `FavoriteApplications` (`FavoriteApplications_id`,`applicationId`) VALUES (nullif(?, 0),?)";
            }
        };
        // The SQL is compiled once and reused through acquire and release, so repeated deletes
        // don't rebuild the statement.
        deleteByApplicationIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM FavoriteApplications WHERE applicationId = ?";
            }
        };
    }

    /**
     * No type converters are needed because both columns bind as a plain long and a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    void deleteByApplicationId(String applicationId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByApplicationIdStatement.acquire();
        // A null applicationId is bound as NULL, and since "= NULL" never matches in SQL, such a
        // call deletes nothing.
        if (applicationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, applicationId);
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement for reuse even when the
            // transaction throws, so the next call can acquire it.
            deleteByApplicationIdStatement.release(statement);
        }
    }

    @Override
    public LiveData<List<FavoriteApplication>> observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteApplications", 0);
        // The false argument marks the query as not run inside a transaction; while the LiveData
        // is observed, the callable runs again on each table invalidation and builds a fresh list
        // from the cursor.
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"FavoriteApplications"}, false, new Callable<List<FavoriteApplication>>() {
            @Override
            public List<FavoriteApplication> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<FavoriteApplication> list;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "FavoriteApplications_id");
                    int applicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // NULL applicationId cells stay null; the row id is set after construction
                        // because the constructor takes only the application id.
                        String applicationId = cursor.isNull(applicationIdColumn) ? null : cursor.getString(applicationIdColumn);
                        FavoriteApplication favoriteApplication = new FavoriteApplication(applicationId);
                        favoriteApplication.setId(cursor.getLong(idColumn));
                        list.add(favoriteApplication);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // The query is reused on every re-run, so it is released only when the callable
                // itself is garbage-collected.
                query.release();
            }
        });
    }

    @Override
    void insert(FavoriteApplication favoriteApplication) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(favoriteApplication);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateApplication(String applicationId, boolean isFavorite) {
        // The base implementation runs inside one transaction, so all of its database changes
        // commit together or, if it throws, roll back together.
        database.beginTransaction();
        try {
            super.updateApplication(applicationId, isFavorite);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
