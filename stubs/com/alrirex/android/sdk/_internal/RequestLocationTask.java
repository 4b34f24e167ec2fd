// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: starts the location sensors: low power uses the network source, the other modes GPS and network.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IALocationRequest;
import com.alrirex.android.sdk._internal.nativesdk.LocationInput;
import com.alrirex.android.sdk._internal.nativesdk.PositioningMode;

final class RequestLocationTask implements Runnable {
    private final SdkEngine engine;
    private final PositioningMode mode;
    private final IALocationRequest request;

    RequestLocationTask(SdkEngine engine, PositioningMode mode, IALocationRequest request) {
        this.engine = engine;
        this.mode = mode;
        this.request = request;
    }

    @Override
    public void run() {
        new SdkEngine.EngineCallbacks(engine).startLocationListening(mode == PositioningMode.LOW_POWER
                ? LocationInput.Source.platform_network : LocationInput.Source.platform_gps);
    }
}
