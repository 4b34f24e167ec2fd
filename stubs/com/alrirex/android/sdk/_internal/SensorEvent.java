// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): one reading from a sensor; data is a LocationData for location sensors.
package com.alrirex.android.sdk._internal;

public class SensorEvent {
    public final SensorHandle handle;
    public final Object data;

    public SensorEvent(SensorHandle handle, Object data) {
        this.handle = handle;
        this.data = data;
    }

    public boolean isLocation() { return data instanceof LocationData; }
}
