// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a position the engine reports.
package com.alrirex.android.sdk._internal.nativesdk;

public class Location {
    private final Wgs84 coordinate;
    private final double bearing;
    private final double accuracy;
    private final int floor;
    private final double floorCertainty;

    public Location(Wgs84 coordinate, double bearing, double accuracy, int floor, double floorCertainty) {
        this.coordinate = coordinate;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.floor = floor;
        this.floorCertainty = floorCertainty;
    }

    public Wgs84 getCoordinate() { return coordinate; }
    public double getBearing() { return bearing; }
    public double getAccuracy() { return accuracy; }
    public int getFloor() { return floor; }
    public double getFloorCertainty() { return floorCertainty; }
}
