// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a WGS84 coordinate.
package com.alrirex.android.sdk._internal.nativesdk;

public class Wgs84 {
    private double lat;
    private double lon;

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
}
