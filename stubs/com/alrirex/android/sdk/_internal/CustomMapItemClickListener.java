// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the engine's helpers: feature settings,
// converting engine results to SDK types, payload parsing, stream reading and permission checks.
package com.alrirex.android.sdk._internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alrirex.android.sdk.IAGeofence;
import com.alrirex.android.sdk.IARoute;
import com.alrirex.android.sdk._internal.nativesdk.FloorPlan;
import com.alrirex.android.sdk._internal.nativesdk.Geofence;
import com.alrirex.android.sdk._internal.nativesdk.GroundTruth;
import com.alrirex.android.sdk._internal.nativesdk.Route;
import com.alrirex.android.sdk.resources.IAFloorPlan;
import com.alrirex.android.sdk.resources.IALatLngFloor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomMapItemClickListener {
    public static final CalendarViewModel settings = new CalendarViewModel();

    private CustomMapItemClickListener() {
    }

    public static IAFloorPlan toFloorPlan(FloorPlan floorPlan) {
        return new IAFloorPlan(floorPlan.getId(), floorPlan.getName(), floorPlan.getFloorLevel());
    }

    /** Null for a geofence without a floor number. */
    public static IAGeofence toGeofence(Geofence geofence) {
        if (geofence == null || !geofence.getFloorNumber().getHasValue()) {
            return null;
        }
        return new IAGeofence(geofence.getId(), geofence.getName(), geofence.getFloorNumber().getValue(), geofence.getPayload());
    }

    /** An empty object for a missing or malformed payload. */
    public static JSONObject parsePayload(String payload) {
        if (payload == null || payload.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(payload);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static IARoute toFentelinRoute(Route route) {
        ArrayList<IALatLngFloor> points = new ArrayList<>();
        for (int i = 0; i < route.size(); i++) {
            GroundTruth p = route.get(i);
            points.add(new IALatLngFloor(p.getCoordinate().getLat(), p.getCoordinate().getLon(), p.getFloor()));
        }
        return new IARoute(points);
    }

    public static byte[] readFully(InputStream in, int sizeHint) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(sizeHint, 32));
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static JSONObject platformInfo(Context context) throws JSONException {
        return new JSONObject().put("os", "Android").put("osVersion", Build.VERSION.RELEASE)
                .put("sdkInt", Build.VERSION.SDK_INT).put("model", Build.MODEL).put("manufacturer", Build.MANUFACTURER);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Android 12 and later need the scan permission; before that BLUETOOTH, BLUETOOTH_ADMIN and a location permission. */
    public static boolean hasBluetoothPermissions(Context context, int sdkInt) {
        if (sdkInt >= 31) {
            return granted(context, "android.permission.BLUETOOTH_SCAN");
        }
        return granted(context, "android.permission.BLUETOOTH") && granted(context, "android.permission.BLUETOOTH_ADMIN")
                && (granted(context, "android.permission.ACCESS_FINE_LOCATION") || granted(context, "android.permission.ACCESS_COARSE_LOCATION"));
    }

    private static boolean granted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void fail(String message) throws SdkException {
        throw new SdkException(message);
    }
}
