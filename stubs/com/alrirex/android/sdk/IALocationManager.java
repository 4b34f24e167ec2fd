// Stand-in for the indoor-positioning SDK's location manager (com.alrirex, no registry serves it): a plain stand-in
// that reports the platform's own location fixes as IALocations and the rotation-vector heading; no indoor
// positioning is done. An API key must be given, as with the SDK.
package com.alrirex.android.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class IALocationManager {
    public static final String EXTRA_API_KEY = "com.alrirex.android.sdk.intent.extras.apiKey";
    public static final String EXTRA_API_SECRET = "com.alrirex.android.sdk.intent.extras.apiSecret";
    public static final int STATUS_OUT_OF_SERVICE = 0;

    private final LocationManager locationManager;
    private final SensorManager sensorManager;
    private final Map<IALocationListener, LocationListener> locationListeners = new HashMap<>();
    private final Map<IAOrientationListener, SensorEventListener> orientationListeners = new HashMap<>();
    private boolean indoorsLocked;

    IALocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static IALocationManager create(Context context, Bundle extras, AlriRexStorage storage) {
        String key = extras != null ? extras.getString(EXTRA_API_KEY) : null;
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("No API key given in " + EXTRA_API_KEY);
        }
        return new IALocationManager(context.getApplicationContext());
    }

    /** Locked indoors, fixes come from the network provider only, never from GPS. */
    public void lockIndoors(boolean lock) {
        indoorsLocked = lock;
    }

    public boolean requestLocationUpdates(IALocationRequest request, final IALocationListener listener) {
        removeLocationUpdates(listener);
        String provider = indoorsLocked || request.getPriority() == IALocationRequest.PRIORITY_LOW_POWER
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        LocationListener platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(IALocation.from(location));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
                listener.onStatusChanged(p, status, extras);
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
                listener.onStatusChanged(p, STATUS_OUT_OF_SERVICE, null);
            }
        };
        try {
            locationManager.requestLocationUpdates(provider, Math.max(request.getFastestInterval(), 0L),
                    Math.max(request.getSmallestDisplacement(), 0f), platformListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            listener.onStatusChanged(provider, STATUS_OUT_OF_SERVICE, null);
            return false;
        }
        locationListeners.put(listener, platformListener);
        return true;
    }

    public boolean removeLocationUpdates(IALocationListener listener) {
        LocationListener platformListener = locationListeners.remove(listener);
        if (platformListener == null) {
            return false;
        }
        locationManager.removeUpdates(platformListener);
        return true;
    }

    /** Heading in degrees from north; reported when it has moved by at least the request's heading sensitivity. */
    public boolean registerOrientationListener(final IAOrientationRequest request, final IAOrientationListener listener) {
        unregisterOrientationListener(listener);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null) {
            return false;
        }
        SensorEventListener sensorListener = new SensorEventListener() {
            private double lastHeading = Double.NaN;
            private final float[] rotation = new float[9];
            private final float[] angles = new float[3];
            private final float[] quaternion = new float[4];

            @Override
            public void onSensorChanged(SensorEvent event) {
                long now = System.currentTimeMillis();
                SensorManager.getRotationMatrixFromVector(rotation, event.values);
                SensorManager.getOrientation(rotation, angles);
                double heading = (Math.toDegrees(angles[0]) + 360.0) % 360.0;
                double change = Math.abs(heading - lastHeading);
                change = Math.min(change, 360.0 - change);
                if (Double.isNaN(lastHeading) || change >= request.getHeadingSensitivity()) {
                    lastHeading = heading;
                    listener.onHeadingChanged(now, heading);
                }
                SensorManager.getQuaternionFromVector(quaternion, event.values);
                listener.onOrientationChange(now, new double[]{quaternion[0], quaternion[1], quaternion[2], quaternion[3]});
            }

            @Override
            public void onAccuracyChanged(Sensor s, int accuracy) {
            }
        };
        orientationListeners.put(listener, sensorListener);
        return sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public boolean unregisterOrientationListener(IAOrientationListener listener) {
        SensorEventListener sensorListener = orientationListeners.remove(listener);
        if (sensorListener == null) {
            return false;
        }
        sensorManager.unregisterListener(sensorListener);
        return true;
    }
}
