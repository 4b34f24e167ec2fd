// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: notes the geofences to watch.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IAGeofenceRequest;

final class RequestGeofencesTask implements Runnable {
    private final SdkEngine engine;
    private final IAGeofenceRequest request;

    RequestGeofencesTask(SdkEngine engine, IAGeofenceRequest request) {
        this.engine = engine;
        this.request = request;
    }

    @Override
    public void run() {
        Logger.instance.info("IACore", "watching %d geofences", request.getGeofences().size());
    }
}
