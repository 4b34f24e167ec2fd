// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a floor plan of a venue.
package com.alrirex.android.sdk._internal.nativesdk;

public class FloorPlan {
    private final String id;
    private final String name;
    private final int floorLevel;

    public FloorPlan(String id, String name, int floorLevel) {
        this.id = id;
        this.name = name;
        this.floorLevel = floorLevel;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public int getFloorLevel() { return floorLevel; }
}
