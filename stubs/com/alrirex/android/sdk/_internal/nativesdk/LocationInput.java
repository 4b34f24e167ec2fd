// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a platform location fix given to the engine.
package com.alrirex.android.sdk._internal.nativesdk;

public class LocationInput {
    public enum Source { platform, platform_gps, platform_network }

    private double accuracy;
    private double bearing;
    private Wgs84 coordinate;
    private long timestamp;
    private OptionalFloat altitude;
    private OptionalInt satelliteCount;
    private Source provider;

    public double getAccuracy() { return accuracy; }
    public void setAccuracy(double accuracy) { this.accuracy = accuracy; }
    public double getBearing() { return bearing; }
    public void setBearing(double bearing) { this.bearing = bearing; }
    public Wgs84 getCoordinate() { return coordinate; }
    public void setCoordinate(Wgs84 coordinate) { this.coordinate = coordinate; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public OptionalFloat getAltitude() { return altitude; }
    public void setAltitude(OptionalFloat altitude) { this.altitude = altitude; }
    public OptionalInt getSatelliteCount() { return satelliteCount; }
    public void setSatelliteCount(OptionalInt satelliteCount) { this.satelliteCount = satelliteCount; }
    public Source getProvider() { return provider; }
    public void setProvider(Source provider) { this.provider = provider; }
}
