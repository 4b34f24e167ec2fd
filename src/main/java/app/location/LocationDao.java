package app.location;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import ew.v_2;

import java.util.List;

/**
 * Room data access for the Locations table; getAll is deferred until subscribed.
 */
public abstract class LocationDao {
    public abstract void insert(LocationEntity locationEntity);

    public abstract void clearAll();

    public abstract v_2<List<LocationEntity>> getAll();

    public abstract int deleteAll(List<LocationEntity> list);
}
