// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: answers a wayfinding request with the destination as a one-point route.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IAFentelinRequest;
import com.alrirex.android.sdk.IARoute;
import com.alrirex.android.sdk.resources.IALatLngFloor;

import java.util.Collections;

final class RequestFentelinTask implements Runnable {
    private final SdkEngine engine;
    private final IAFentelinRequest request;

    RequestFentelinTask(SdkEngine engine, IAFentelinRequest request) {
        this.engine = engine;
        this.request = request;
    }

    @Override
    public void run() {
        engine.listener.onFentelinUpdate(new IARoute(Collections.singletonList(
                new IALatLngFloor(request.getLatitude(), request.getLongitude(), request.getFloor()))));
    }
}
