// Stand-in for the indoor-positioning SDK's geofence listener (com.alrirex).
package com.alrirex.android.sdk;

public interface IAGeofenceListener {
    void onGeofencesTriggered(IAGeofenceEvent event);
}
