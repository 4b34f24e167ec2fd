// Stand-in for the indoor-positioning SDK's venue (com.alrirex): its floor plans, geofences and points of interest.
package com.alrirex.android.sdk.resources;

import com.alrirex.android.sdk.IAGeofence;
import com.alrirex.android.sdk.IAPOI;

import java.util.List;

public class IAVenue {
    private final String name;
    private final String id;
    private final List<IAFloorPlan> floorPlans;
    private final List<IAGeofence> geofences;
    private final List<IAPOI> pois;

    public IAVenue(String name, String id, List<IAFloorPlan> floorPlans, List<IAGeofence> geofences, List<IAPOI> pois) {
        this.name = name;
        this.id = id;
        this.floorPlans = floorPlans;
        this.geofences = geofences;
        this.pois = pois;
    }

    public String getName() { return name; }
    public String getId() { return id; }
    public List<IAFloorPlan> getFloorPlans() { return floorPlans; }
    public List<IAGeofence> getGeofences() { return geofences; }
    public List<IAPOI> getPOIs() { return pois; }
}
