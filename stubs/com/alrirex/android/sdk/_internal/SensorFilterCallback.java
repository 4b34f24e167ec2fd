// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): one filter on the sensor readings; the base keeps
// the last reading it saw.
package com.alrirex.android.sdk._internal;

public abstract class SensorFilterCallback {
    public volatile SensorEvent lastEvent;

    public void onSensorEvent(SensorEvent event, SensorListener listener) {
        lastEvent = event;
    }
}
