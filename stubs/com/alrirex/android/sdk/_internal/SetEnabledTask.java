// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: turns positioning off (the location sensors stop) or back on.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk._internal.nativesdk.LocationInput;

final class SetEnabledTask implements Runnable {
    private final SdkEngine engine;
    private final boolean enabled;

    SetEnabledTask(SdkEngine engine, boolean enabled) {
        this.engine = engine;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        SdkEngine.EngineCallbacks callbacks = new SdkEngine.EngineCallbacks(engine);
        if (enabled) {
            callbacks.startLocationListening(LocationInput.Source.platform);
        } else {
            callbacks.stopLocationListening();
        }
    }
}
