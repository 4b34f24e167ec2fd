// Stand-in for the indoor-positioning SDK's floor plan (com.alrirex): id, name and floor level.
package com.alrirex.android.sdk.resources;

public class IAFloorPlan {
    private final String id;
    private final String name;
    private final int floorLevel;

    public IAFloorPlan(String id, String name, int floorLevel) {
        this.id = id;
        this.name = name;
        this.floorLevel = floorLevel;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public int getFloorLevel() { return floorLevel; }
}
