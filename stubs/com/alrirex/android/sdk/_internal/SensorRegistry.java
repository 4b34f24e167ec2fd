// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the sensors by handle, and the listeners
// that receive their readings.
package com.alrirex.android.sdk._internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorRegistry {
    static String tag = "IASensor";

    private final Map<Integer, SensorHandle> handles = new HashMap<>();
    private final Map<SensorHandle, SensorSource> sensors = new HashMap<>();
    private final List<SensorListener> listeners = new ArrayList<>();

    public static void setTag(String tag) {
        SensorRegistry.tag = tag;
    }

    public SensorHandle add(int id, SensorSource sensor) {
        SensorHandle handle = new SensorHandle(id);
        handles.put(id, handle);
        sensors.put(handle, sensor);
        return handle;
    }

    public SensorHandle getHandle(int id) { return handles.get(id); }

    public SensorSource getSensor(SensorHandle handle) { return sensors.get(handle); }

    public void register(SensorListener listener) { listeners.add(listener); }

    /** Stops every sensor for the listener and forgets it. */
    public void unregister(SensorListener listener) {
        for (Map.Entry<SensorHandle, SensorSource> e : sensors.entrySet()) {
            e.getValue().stop(listener, e.getKey());
        }
        listeners.remove(listener);
    }
}
