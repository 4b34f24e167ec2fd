// Stand-in for the indoor-positioning SDK's "has a coordinate with floor" type (com.alrirex).
package com.alrirex.android.sdk.resources;

public interface IALatLngFloorCompatible {
    IALatLngFloor getLatLngFloor();
}
