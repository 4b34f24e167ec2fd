// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: reports that the engine could not start: out of service.
package com.alrirex.android.sdk._internal;

final class SdkInitFailureTask implements Runnable {
    private final SdkEngine.EngineCallbacks callbacks;

    SdkInitFailureTask(SdkEngine.EngineCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.engine.listener.onStatus(new StatusEvent(1, 0, null));
    }
}
