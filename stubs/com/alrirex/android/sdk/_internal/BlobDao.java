// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the sensor hub: registry, listener, the engine
// thread's handler and the handles of the sensors present (null when absent).
package com.alrirex.android.sdk._internal;

import android.os.Handler;

public class BlobDao {
    public final SensorRegistry registry;
    public final SensorListener listener;
    public final Handler handler;
    public SensorHandle locationHandle;
    public SensorHandle gpsHandle;
    public SensorHandle networkHandle;
    public SensorHandle wifiHandle;
    public SensorHandle bleHandle;

    public BlobDao(SensorRegistry registry, SensorListener listener, Handler handler) {
        this.registry = registry;
        this.listener = listener;
        this.handler = handler;
    }
}
