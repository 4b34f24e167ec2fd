// Stand-in for the indoor-positioning SDK's coordinate (com.alrirex).
package com.alrirex.android.sdk.resources;

public class IALatLng {
    public final double latitude;
    public final double longitude;

    public IALatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
