// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a venue with its floor plans and geofences.
package com.alrirex.android.sdk._internal.nativesdk;

public class Venue {
    private final String id;
    private final String name;
    private final FloorPlanList floorplans;
    private final GeofenceList geofences;

    public Venue(String id, String name, FloorPlanList floorplans, GeofenceList geofences) {
        this.id = id;
        this.name = name;
        this.floorplans = floorplans;
        this.geofences = geofences;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public FloorPlanList getFloorplans() { return floorplans; }
    public GeofenceList getGeofences() { return geofences; }
}
