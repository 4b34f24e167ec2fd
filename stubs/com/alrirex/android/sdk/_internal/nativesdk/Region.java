// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a region the device entered or left.
package com.alrirex.android.sdk._internal.nativesdk;

public class Region {
    public enum Type { FLOOR_PLAN, VENUE, GEOFENCE }

    private final Type type;
    private final FloorPlan floorPlan;
    private final Venue venue;
    private final Geofence geofence;

    public Region(Type type, FloorPlan floorPlan, Venue venue, Geofence geofence) {
        this.type = type;
        this.floorPlan = floorPlan;
        this.venue = venue;
        this.geofence = geofence;
    }

    public Type getType() { return type; }
    public FloorPlan getFloorPlan() { return floorPlan; }
    public Venue getVenue() { return venue; }
    public Geofence getGeofence() { return geofence; }
}
