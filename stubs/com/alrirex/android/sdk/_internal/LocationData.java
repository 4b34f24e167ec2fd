// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): a platform location fix as the sensors read it.
// provider is the sensor handle id: -300 GPS, -301 network, anything else the fused source.
package com.alrirex.android.sdk._internal;

public class LocationData {
    public double latitude;
    public double longitude;
    public double accuracy;
    public double bearing;
    public double altitude;
    public long timestamp;
    public Integer satelliteCount;
    public int provider;
}
