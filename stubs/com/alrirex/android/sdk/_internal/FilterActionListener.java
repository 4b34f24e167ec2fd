// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): what the engine reports to the location service.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IAGeofenceEvent;
import com.alrirex.android.sdk.IALocation;
import com.alrirex.android.sdk.IARoute;

public interface FilterActionListener {
    void onLocationChanged(IALocation location);

    void onGeofencesTriggered(IAGeofenceEvent event);

    void onHeading(long timestamp, double heading);

    void onOrientationChange(long timestamp, double[] quaternion);

    void onFentelinUpdate(IARoute route);

    void onStatus(StatusEvent status);

    void onTraceId(String traceId);

    void onArData(byte[] data);
}
