// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): what the engine offers to the
// location service. The service's settings the engine has no task for are logged through log().
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IAFentelinRequest;
import com.alrirex.android.sdk.IAGeofenceRequest;
import com.alrirex.android.sdk.IALocation;
import com.alrirex.android.sdk.IALocationRequest;
import com.alrirex.android.sdk.IAOrientationRequest;
import com.alrirex.android.sdk._internal.nativesdk.EventUnion;
import com.alrirex.android.sdk._internal.nativesdk.LogLevel;
import com.alrirex.android.sdk._internal.nativesdk.Type;
import com.alrirex.android.sdk.resources.IALatLngFloor;

import java.util.ArrayList;
import java.util.Arrays;

public interface DataProvider {
    void postEvent(Type type, EventUnion event);

    void log(LogLevel level, String msg);

    void stop();

    void updateOrientation(float[] r);

    void updateArTransform(float[] r);

    void requestOrientation(IAOrientationRequest request);

    void setAvailability(boolean wifi, int batteryLevel);

    void setEnabled(boolean enabled);

    void setIds(ArrayList<String> ids);

    void requestLocationUpdates(IALocationRequest request);

    void injectLocation(IALocation location);

    void requestGeofences(IAGeofenceRequest request);

    void requestFentelin(IAFentelinRequest request);

    void requestRoute(IALatLngFloor from, IALatLngFloor to);

    void shutdown(Runnable afterShutdown);

    void close();

    default void setLocation(IALocation location) { injectLocation(location); }

    default void setOrientationRequest(IAOrientationRequest request) { requestOrientation(request); }

    default void addGeofences(IAGeofenceRequest request) { requestGeofences(request); }

    default void setLocationRequest(IALocationRequest request) { requestLocationUpdates(request); }

    default void setArCameraMatrix(float[] matrix) { updateArTransform(matrix); }

    default void removeGeofences(ArrayList<String> ids) { log(LogLevel.INFO, "remove geofences " + ids); }

    default void cancelFentelin() { log(LogLevel.INFO, "cancel wayfinding"); }

    default void setArPlaneData(float[] data) { log(LogLevel.DEBUG, "AR plane data " + Arrays.toString(data)); }

    default void setLockFloor(boolean lock, int floor) { log(LogLevel.INFO, "lock floor " + lock + " " + floor); }

    default void setLockIndoors(boolean lock) { log(LogLevel.INFO, "lock indoors " + lock); }
}
