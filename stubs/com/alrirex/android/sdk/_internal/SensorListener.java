// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): receives sensor readings and passes each
// through its filters, in the order they were registered.
package com.alrirex.android.sdk._internal;

import java.util.concurrent.CopyOnWriteArrayList;

public class SensorListener {
    private final CopyOnWriteArrayList<SensorFilterCallback> filters = new CopyOnWriteArrayList<>();

    public void register(SensorFilterCallback filter) { filters.add(filter); }

    public void onSensorEvent(SensorEvent event) {
        for (SensorFilterCallback filter : filters) {
            filter.onSensorEvent(event, this);
        }
    }
}
