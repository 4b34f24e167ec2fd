// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: answers a route request with the straight route from one point to the other.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IARoute;
import com.alrirex.android.sdk.resources.IALatLngFloor;

import java.util.Arrays;

final class RequestRouteTask implements Runnable {
    private final SdkEngine engine;
    private final IALatLngFloor from;
    private final IALatLngFloor to;

    RequestRouteTask(SdkEngine engine, IALatLngFloor from, IALatLngFloor to) {
        this.engine = engine;
        this.from = from;
        this.to = to;
    }

    @Override
    public void run() {
        engine.listener.onFentelinUpdate(new IARoute(Arrays.asList(from, to)));
    }
}
