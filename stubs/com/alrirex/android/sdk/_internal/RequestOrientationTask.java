// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: notes the orientation request; heading comes from updateOrientation.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk.IAOrientationRequest;

final class RequestOrientationTask implements Runnable {
    private final SdkEngine engine;
    private final IAOrientationRequest request;

    RequestOrientationTask(SdkEngine engine, IAOrientationRequest request) {
        this.engine = engine;
        this.request = request;
    }

    @Override
    public void run() {
        Logger.instance.debug("IACore", "orientation request: heading %.1f, orientation %.1f", request.getHeadingSensitivity(), request.getOrientationSensitivity());
    }
}
