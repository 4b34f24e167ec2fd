// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the filter that feeds location readings to the
// engine as location input events; create() registers it on the engine's sensor listener.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk._internal.nativesdk.EventUnion;
import com.alrirex.android.sdk._internal.nativesdk.Type;

public class ReferenceListActionHandler extends SensorFilterCallback implements SdkEngine.Marker<SdkEngine> {
    private final SdkEngine engine;

    ReferenceListActionHandler(SdkEngine engine) {
        this.engine = engine;
    }

    public static SdkEngine.Marker<SdkEngine> create(SdkEngine engine) {
        ReferenceListActionHandler handler = new ReferenceListActionHandler(engine);
        engine.sensorHub.listener.register(handler);
        return handler;
    }

    @Override
    public void onSensorEvent(SensorEvent event, SensorListener listener) {
        super.onSensorEvent(event, listener);
        if (event.isLocation()) {
            EventUnion eu = new EventUnion();
            eu.setLocation(SdkEngine.toLocationInput((LocationData) event.data));
            engine.postEvent(Type.Location, eu);
        }
    }
}
