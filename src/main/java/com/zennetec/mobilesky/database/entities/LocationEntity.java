package com.zennetec.mobilesky.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A row of the Locations table: one tracked device location, keyed by the time it was taken (ms).
 */
@Entity(tableName = "Locations")
public class LocationEntity {
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    public Long timestamp;

    @ColumnInfo(name = "latitude")
    public Double latitude;

    @ColumnInfo(name = "longitude")
    public Double longitude;

    public LocationEntity() {
    }

    @Ignore
    public LocationEntity(long timestamp, Double latitude, Double longitude) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
