// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: hands cached location readings to the engine, oldest first.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk._internal.nativesdk.EventUnion;
import com.alrirex.android.sdk._internal.nativesdk.Type;

import java.util.List;

final class LocationBatchTask implements Runnable {
    private final SdkEngine engine;
    private final List<LocationData> locations;

    LocationBatchTask(SdkEngine engine, List<LocationData> locations) {
        this.engine = engine;
        this.locations = locations;
    }

    @Override
    public void run() {
        for (LocationData data : locations) {
            EventUnion eu = new EventUnion();
            eu.setLocation(SdkEngine.toLocationInput(data));
            if (engine.wrapper != null) {
                engine.wrapper.put(Type.Location, eu);
            }
        }
    }
}
