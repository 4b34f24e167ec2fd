// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: closes the engine: positioning stops and the engine is dropped.
package com.alrirex.android.sdk._internal;

final class CloseTask implements Runnable {
    private final SdkEngine engine;

    CloseTask(SdkEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        new SdkEngine.EngineCallbacks(engine).stopLocationListening();
        if (engine.wrapper != null) {
            engine.wrapper.destroy();
            engine.wrapper = null;
            engine.sdk = null;
        }
    }
}
