/*
 * Contract for stored LocationEntity rows: insert one row, clear the table, read every row as a
 * Single, and delete a given list while reporting the count.
 */
package app.location;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public abstract class LocationDao {
    public abstract void insert(LocationEntity locationEntity);

    public abstract void clearAll();

    public abstract Single<List<LocationEntity>> getAll();

    public abstract int deleteAll(List<LocationEntity> list);
}
