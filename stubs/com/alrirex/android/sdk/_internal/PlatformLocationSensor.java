// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): a location sensor over the platform
// LocationManager; each fix becomes a SensorEvent carrying a LocationData.
package com.alrirex.android.sdk._internal;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformLocationSensor implements SensorSource {
    private final LocationManager locationManager;
    private final String provider;
    private final Map<SensorListener, LocationListener> active = new HashMap<>();

    public PlatformLocationSensor(LocationManager locationManager, String provider) {
        this.locationManager = locationManager;
        this.provider = provider;
    }

    static LocationData toData(Location location, int handleId) {
        LocationData data = new LocationData();
        data.latitude = location.getLatitude();
        data.longitude = location.getLongitude();
        data.accuracy = location.getAccuracy();
        data.bearing = location.getBearing();
        data.altitude = location.getAltitude();
        data.timestamp = location.getTime();
        Bundle extras = location.getExtras();
        if (extras != null && extras.containsKey("satellites")) {
            data.satelliteCount = extras.getInt("satellites");
        }
        data.provider = handleId;
        return data;
    }

    @Override
    public void start(final SensorListener listener, final SensorHandle handle, SensorOptions options) {
        stop(listener, handle);
        LocationListener platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onSensorEvent(new SensorEvent(handle, toData(location, handle.id)));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        Looper looper = options.handler != null ? options.handler.getLooper() : Looper.getMainLooper();
        try {
            // The interval is given in microseconds.
            locationManager.requestLocationUpdates(provider, Math.max(options.interval, 0) / 1000L, 0f, platformListener, looper);
            active.put(listener, platformListener);
        } catch (SecurityException | IllegalArgumentException e) {
            Logger.instance.warn(SensorRegistry.tag, "cannot start %s: %s", provider, e.getMessage());
        }
    }

    @Override
    public void stop(SensorListener listener, SensorHandle handle) {
        LocationListener platformListener = active.remove(listener);
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
    }

    @Override
    public List<SensorEvent> read(SensorHandle handle) {
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last == null) {
                return Collections.emptyList();
            }
            List<SensorEvent> events = new ArrayList<>(1);
            events.add(new SensorEvent(handle, toData(last, handle.id)));
            return events;
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
