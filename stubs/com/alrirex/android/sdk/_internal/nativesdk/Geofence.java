// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a geofence or point of interest of a venue.
package com.alrirex.android.sdk._internal.nativesdk;

public class Geofence {
    private final String id;
    private final String name;
    private final boolean poi;
    private final OptionalInt floorNumber;
    private final Wgs84 coordinate;
    private final String payload;

    public Geofence(String id, String name, boolean poi, OptionalInt floorNumber, Wgs84 coordinate, String payload) {
        this.id = id;
        this.name = name;
        this.poi = poi;
        this.floorNumber = floorNumber;
        this.coordinate = coordinate;
        this.payload = payload;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean getPoi() { return poi; }
    public OptionalInt getFloorNumber() { return floorNumber; }
    public Wgs84 getCoordinate() { return coordinate; }
    public String getPayload() { return payload; }
}
