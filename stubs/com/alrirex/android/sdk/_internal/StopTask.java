// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: stops positioning: the location sensors stop.
package com.alrirex.android.sdk._internal;

final class StopTask implements Runnable {
    private final SdkEngine engine;

    StopTask(SdkEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        new SdkEngine.EngineCallbacks(engine).stopLocationListening();
    }
}
