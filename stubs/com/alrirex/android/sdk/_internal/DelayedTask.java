// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: runs a delayed task unless the engine is shutting down by then.
package com.alrirex.android.sdk._internal;

final class DelayedTask implements Runnable {
    private final SdkEngine engine;
    private final Runnable task;

    DelayedTask(SdkEngine engine, Runnable task) {
        this.engine = engine;
        this.task = task;
    }

    @Override
    public void run() {
        if (!engine.shuttingDown) {
            task.run();
        }
    }
}
