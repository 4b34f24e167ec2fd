// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): makes the sensor hub and the lifecycle receiver.
// The hub has the platform's fused (-302), GPS (-300) and network (-301) location sensors; Wi-Fi and BLE scanning
// are not offered.
package com.alrirex.android.sdk._internal;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

public class DetailedChartDataInfo {
    public BlobDao createSensorHub(Context context, Handler handler) {
        SensorRegistry registry = new SensorRegistry();
        SensorListener listener = new SensorListener();
        registry.register(listener);
        BlobDao hub = new BlobDao(registry, listener, handler);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            hub.gpsHandle = registry.add(-300, new PlatformLocationSensor(lm, LocationManager.GPS_PROVIDER));
            hub.networkHandle = registry.add(-301, new PlatformLocationSensor(lm, LocationManager.NETWORK_PROVIDER));
            hub.locationHandle = registry.add(-302, new PlatformLocationSensor(lm, LocationManager.PASSIVE_PROVIDER));
        }
        return hub;
    }

    public LifecycleReceiver createLifecycle(DataProvider engine, Application application) {
        return new LifecycleReceiver(engine, application);
    }
}
