/*
 * Room implementation of LocationDao over the Locations table, which has timestamp, latitude and
 * longitude columns. Each write runs on the calling thread inside its own transaction, which
 * commits only if setTransactionSuccessful runs before endTransaction. Reads are wrapped in a
 * Single, so the query runs when it is subscribed. The constructor builds the prepared statements
 * once, and nullable boxed fields map to SQL NULL in both directions.
 */
package app.location;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationDaoImpl extends LocationDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<LocationEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<LocationEntity> deletionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public LocationDaoImpl(RoomDatabase database) {
        this.database = database;
        // OR REPLACE means a row that breaks a unique constraint replaces the existing row instead
        // of failing the insert.
        this.insertionAdapter = new EntityInsertionAdapter<LocationEntity>(database) {

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Locations` (`timestamp`,`latitude`,`longitude`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, LocationEntity locationEntity) {
                // Placeholders are 1-based: 1 is timestamp, 2 is latitude and 3 is longitude. A
                // null field binds SQL NULL, because unboxing it would throw NullPointerException.
                if (locationEntity.timestamp == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, locationEntity.timestamp);
                }
                if (locationEntity.latitude == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindDouble(2, locationEntity.latitude);
                }
                if (locationEntity.longitude == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindDouble(3, locationEntity.longitude);
                }
            }
        };
        // Rows are matched on timestamp alone, so every row that shares an entity's timestamp is
        // removed. A null timestamp binds NULL, and "timestamp = NULL" matches no row in SQL, so
        // such an entity deletes nothing.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LocationEntity>(database) {

            @Override
            protected String createQuery() {
                return "DELETE FROM `Locations` WHERE `timestamp` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, LocationEntity locationEntity) {
                if (locationEntity.timestamp == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, locationEntity.timestamp);
                }
            }
        };
        // Compiled once and reused across calls, so every acquire must be paired with a release.
        this.clearStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE from Locations";
            }
        };
    }

    /**
     * Empty because every column is a plain number or text-free primitive, which needs no type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int deleteAll(List<LocationEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple returns the total rows deleted across the list. For example, two
            // entities whose timestamps each match one row give 2, and an empty list gives 0.
            int handleMultiple = this.deletionAdapter.handleMultiple(list) + 0;
            // Marking success before endTransaction is what commits. If an exception skips this
            // line, the finally block rolls the transaction back.
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in the outer finally even when the transaction throws, so the shared
            // statement is never left checked out.
            this.clearStatement.release(acquire);
        }
    }

    @Override
    public Single<List<LocationEntity>> getAll() {
        // The query has no bound arguments, hence an argument count of 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Locations", 0);
        return RxRoom.createSingle(new Callable<List<LocationEntity>>() {

            @Override
            public List<LocationEntity> call() throws Exception {
                // Runs each time the Single is subscribed, on the subscriber's thread, not when
                // getAll is called.
                Cursor query = DBUtil.query(LocationDaoImpl.this.database, acquire, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, and a missing
                    // column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    // Sized from the row count. An empty table yields an empty list, not an error.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        LocationEntity locationEntity = new LocationEntity();
                        // A NULL column leaves the entity field null; otherwise the primitive is
                        // boxed.
                        if (query.isNull(columnIndexOrThrow)) {
                            locationEntity.timestamp = null;
                        } else {
                            locationEntity.timestamp = Long.valueOf(query.getLong(columnIndexOrThrow));
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            locationEntity.latitude = null;
                        } else {
                            locationEntity.latitude = Double.valueOf(query.getDouble(columnIndexOrThrow2));
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            locationEntity.longitude = null;
                        } else {
                            locationEntity.longitude = Double.valueOf(query.getDouble(columnIndexOrThrow3));
                        }
                        arrayList.add(locationEntity);
                    }
                    return arrayList;
                } finally {
                    // Closed in finally, so the cursor is released even when reading a row throws.
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this callable is garbage collected, not
                // after each run.
                acquire.release();
            }
        });
    }

    @Override
    public void insert(LocationEntity locationEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Single-row insert in its own transaction. A failure leaves setTransactionSuccessful
            // unreached, so endTransaction rolls back.
            this.insertionAdapter.insert(locationEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
