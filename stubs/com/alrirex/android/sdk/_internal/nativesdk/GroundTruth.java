// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a known true position (coordinate and floor) given to the engine.
package com.alrirex.android.sdk._internal.nativesdk;

public class GroundTruth {
    private int floor;
    private Wgs84 coordinate;

    public int getFloor() { return floor; }
    public void setFloor(int floor) { this.floor = floor; }
    public Wgs84 getCoordinate() { return coordinate; }
    public void setCoordinate(Wgs84 coordinate) { this.coordinate = coordinate; }
}
