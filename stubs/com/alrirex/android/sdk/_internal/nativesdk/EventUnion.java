// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): one event posted to the engine: a location fix or a ground truth.
package com.alrirex.android.sdk._internal.nativesdk;

public class EventUnion {
    private LocationInput location;
    private GroundTruth groundTruth;

    public LocationInput getLocation() { return location; }
    public void setLocation(LocationInput location) { this.location = location; }
    public GroundTruth getGroundTruth() { return groundTruth; }
    public void setGroundTruth(GroundTruth groundTruth) { this.groundTruth = groundTruth; }
}
