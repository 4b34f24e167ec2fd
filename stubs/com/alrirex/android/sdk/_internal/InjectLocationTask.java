// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: hands a location the app injected to the engine as location input.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IALocation;
import com.alrirex.android.sdk._internal.nativesdk.EventUnion;
import com.alrirex.android.sdk._internal.nativesdk.Type;

final class InjectLocationTask implements Runnable {
    private final SdkEngine engine;
    private final IALocation location;
    private final String provider;

    InjectLocationTask(SdkEngine engine, IALocation location, String provider) {
        this.engine = engine;
        this.location = location;
        this.provider = provider;
    }

    @Override
    public void run() {
        LocationData data = new LocationData();
        data.latitude = location.getLatitude();
        data.longitude = location.getLongitude();
        data.accuracy = location.getAccuracy();
        data.bearing = location.getBearing();
        data.timestamp = location.getTime();
        data.provider = "gps".equals(provider) ? -300 : "network".equals(provider) ? -301 : 0;
        EventUnion eu = new EventUnion();
        eu.setLocation(SdkEngine.toLocationInput(data));
        if (engine.wrapper != null) {
            engine.wrapper.put(Type.Location, eu);
        }
    }
}
