// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): one sensor the engine can start, stop and read.
package com.alrirex.android.sdk._internal;

import java.util.List;

public interface SensorSource {
    void start(SensorListener listener, SensorHandle handle, SensorOptions options);

    void stop(SensorListener listener, SensorHandle handle);

    /** The last cached readings, or null. */
    List<SensorEvent> read(SensorHandle handle);
}
